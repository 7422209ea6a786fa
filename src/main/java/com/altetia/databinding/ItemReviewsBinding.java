/*
 * Wraps the item_reviews layout, exposing its rating text, rating bar and expandable review text
 * as typed final fields. inflate creates the tree and passes the root to bind; bind resolves the
 * three children in a fixed order and throws a NullPointerException naming the first one missing.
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

/**
 * The root has no id field of its own and is reached only through getRoot.
 */
public final class ItemReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ratingtext;

  @NonNull
  public final RatingBar rbReview;

  @NonNull
  public final ExpandableTextView review;

  private ItemReviewsBinding(@NonNull RelativeLayout rootView, @NonNull TextView ratingtext,
      @NonNull RatingBar rbReview, @NonNull ExpandableTextView review) {
    this.rootView = rootView;
    this.ratingtext = ratingtext;
    this.rbReview = rbReview;
    this.review = review;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id holds the lookup in progress, so a break reports exactly the first missing view, e.g.
    // ratingtext before review.
    missingId: {
      id = R.id.ratingtext;
      TextView ratingtext = ViewBindings.findChildViewById(rootView, id);
      if (ratingtext == null) {
        break missingId;
      }

      id = R.id.rbReview;
      RatingBar rbReview = ViewBindings.findChildViewById(rootView, id);
      if (rbReview == null) {
        break missingId;
      }

      id = R.id.review;
      ExpandableTextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a RelativeLayout
      // fails with ClassCastException only when every child is present.
      return new ItemReviewsBinding((RelativeLayout) rootView, ratingtext, rbReview, review);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
