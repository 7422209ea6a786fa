/*
 * Wraps the item_review layout so callers reach its fourteen public child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands the root to bind. bind resolves every required view once and passes them all to the
 * private constructor. A caller that already holds an inflated item_review view can call bind
 * directly. The fields never change after construction, so a binding stays tied to the single tree
 * it was built from.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class ItemReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child, so both references point at one view.
   */
  @NonNull
  public final ConstraintLayout clMainReview;

  @NonNull
  public final ShapeableImageView imUserImage;

  @NonNull
  public final RelativeLayout llAbove;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RatingBar rbBio;

  @NonNull
  public final RecyclerView rcvMultipleRating;

  @NonNull
  public final RelativeLayout rlEmp2;

  @NonNull
  public final ConstraintLayout rlReview1;

  @NonNull
  public final RelativeLayout rlSingleRating;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvNameReview;

  @NonNull
  public final TextView tvRatingOutOf;

  @NonNull
  public final TextView tvUsernameImage;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainReview, @NonNull ShapeableImageView imUserImage,
      @NonNull RelativeLayout llAbove, @NonNull ConstraintLayout llTop,
      @NonNull ProgressBar progressBar, @NonNull RatingBar rbBio,
      @NonNull RecyclerView rcvMultipleRating, @NonNull RelativeLayout rlEmp2,
      @NonNull ConstraintLayout rlReview1, @NonNull RelativeLayout rlSingleRating,
      @NonNull TextView tvAbout, @NonNull TextView tvNameReview, @NonNull TextView tvRatingOutOf,
      @NonNull TextView tvUsernameImage) {
    this.rootView = rootView;
    this.clMainReview = clMainReview;
    this.imUserImage = imUserImage;
    this.llAbove = llAbove;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rbBio = rbBio;
    this.rcvMultipleRating = rcvMultipleRating;
    this.rlEmp2 = rlEmp2;
    this.rlReview1 = rlReview1;
    this.rlSingleRating = rlSingleRating;
    this.tvAbout = tvAbout;
    this.tvNameReview = tvNameReview;
    this.tvRatingOutOf = tvRatingOutOf;
    this.tvUsernameImage = tvUsernameImage;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's layout_ attributes have no
   * parent type to be resolved against.
   */
  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding the root to it; adding is done separately below.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; if several
    // views are missing, the earliest in this order is reported, e.g. with both llAbove and
    // tvAbout absent the message names llAbove.
    missingId: {
      ConstraintLayout clMainReview = (ConstraintLayout) rootView;

      id = R.id.im_user_image;
      // findChildViewById searches below rootView, and its result is cast to the declared type, so
      // a view with this id but another class throws ClassCastException instead of breaking out.
      ShapeableImageView imUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imUserImage == null) {
        break missingId;
      }

      id = R.id.llAbove;
      RelativeLayout llAbove = ViewBindings.findChildViewById(rootView, id);
      if (llAbove == null) {
        break missingId;
      }

      id = R.id.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbBio;
      RatingBar rbBio = ViewBindings.findChildViewById(rootView, id);
      if (rbBio == null) {
        break missingId;
      }

      id = R.id.rcvMultipleRating;
      RecyclerView rcvMultipleRating = ViewBindings.findChildViewById(rootView, id);
      if (rcvMultipleRating == null) {
        break missingId;
      }

      id = R.id.rlEmp2;
      RelativeLayout rlEmp2 = ViewBindings.findChildViewById(rootView, id);
      if (rlEmp2 == null) {
        break missingId;
      }

      id = R.id.rlReview1;
      ConstraintLayout rlReview1 = ViewBindings.findChildViewById(rootView, id);
      if (rlReview1 == null) {
        break missingId;
      }

      id = R.id.rlSingleRating;
      RelativeLayout rlSingleRating = ViewBindings.findChildViewById(rootView, id);
      if (rlSingleRating == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvNameReview;
      TextView tvNameReview = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReview == null) {
        break missingId;
      }

      id = R.id.tvRatingOutOf;
      TextView tvRatingOutOf = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOutOf == null) {
        break missingId;
      }

      id = R.id.tvUsernameImage;
      TextView tvUsernameImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameImage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new ItemReviewBinding((ConstraintLayout) rootView, clMainReview, imUserImage, llAbove,
          llTop, progressBar, rbBio, rcvMultipleRating, rlEmp2, rlReview1, rlSingleRating, tvAbout,
          tvNameReview, tvRatingOutOf, tvUsernameImage);
    }
    // Turns the numeric id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
