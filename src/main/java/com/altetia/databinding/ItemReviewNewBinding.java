/*
 * Wraps the item_review_new layout, giving callers typed final fields for its views. inflate
 * builds the tree and hands its root to bind, which looks up each required child in turn and fills
 * the private constructor. If any lookup fails, bind throws with the missing view's resource name,
 * so a caller never receives a partly filled binding.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.others.ExpandableTextView;

public final class ItemReviewNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout clMiniReview;

  @NonNull
  public final RatingBar rbBio;

  @NonNull
  public final RelativeLayout reviewRL;

  @NonNull
  public final RelativeLayout rlEmp2;

  @NonNull
  public final TextView serviceTV;

  /**
   * Typed as the app's ExpandableTextView, so the view with id tvAbout in the layout must be of
   * that class.
   */
  @NonNull
  public final ExpandableTextView tvAbout;

  @NonNull
  public final TextView tvAvgBio;

  private ItemReviewNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clMiniReview, @NonNull RatingBar rbBio,
      @NonNull RelativeLayout reviewRL, @NonNull RelativeLayout rlEmp2,
      @NonNull TextView serviceTV, @NonNull ExpandableTextView tvAbout,
      @NonNull TextView tvAvgBio) {
    this.rootView = rootView;
    this.clMiniReview = clMiniReview;
    this.rbBio = rbBio;
    this.reviewRL = reviewRL;
    this.rlEmp2 = rlEmp2;
    this.serviceTV = serviceTV;
    this.tvAbout = tvAbout;
    this.tvAvgBio = tvAvgBio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below, and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast both at the start and at construction.
   */
  @NonNull
  public static ItemReviewNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is recorded before its lookup, so the break leaves the failing id for the message;
    // the first missing view in this order is the one reported.
    missingId: {
      RelativeLayout clMiniReview = (RelativeLayout) rootView;

      id = R.id.rbBio;
      RatingBar rbBio = ViewBindings.findChildViewById(rootView, id);
      if (rbBio == null) {
        break missingId;
      }

      id = R.id.reviewRL;
      RelativeLayout reviewRL = ViewBindings.findChildViewById(rootView, id);
      if (reviewRL == null) {
        break missingId;
      }

      id = R.id.rlEmp2;
      RelativeLayout rlEmp2 = ViewBindings.findChildViewById(rootView, id);
      if (rlEmp2 == null) {
        break missingId;
      }

      id = R.id.serviceTV;
      TextView serviceTV = ViewBindings.findChildViewById(rootView, id);
      if (serviceTV == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      // A view with this id that is not an ExpandableTextView fails the cast with
      // ClassCastException rather than yielding null.
      ExpandableTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAvgBio;
      TextView tvAvgBio = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBio == null) {
        break missingId;
      }

      // Reached only after all six child lookups succeeded.
      return new ItemReviewNewBinding((RelativeLayout) rootView, clMiniReview, rbBio, reviewRL,
          rlEmp2, serviceTV, tvAbout, tvAvgBio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
