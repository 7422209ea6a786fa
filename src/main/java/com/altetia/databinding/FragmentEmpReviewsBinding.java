/*
 * Binds the seven required children of the employee-reviews layout, rooted at a RelativeLayout,
 * into final fields. inflate creates the layout unattached, adds it to the parent only when asked,
 * and then calls bind. bind checks each child in order and throws for the first one it cannot
 * find, so a returned object has every field non-null.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class FragmentEmpReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the field of the same name in FragmentEmpBioBinding, this one is a LinearLayout, so the
   * view under R.id.empbioRL in this layout must be of that class.
   */
  @NonNull
  public final LinearLayout empbioRL;

  /**
   * The view under R.id.im_user_image must be a ShapeableImageView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imUserImage;

  @NonNull
  public final TextView reviewNotPermitted;

  @NonNull
  public final RelativeLayout rlImageNam;

  @NonNull
  public final RecyclerView rvFutureAppointments;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvUsernameImage;

  private FragmentEmpReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout empbioRL, @NonNull ShapeableImageView imUserImage,
      @NonNull TextView reviewNotPermitted, @NonNull RelativeLayout rlImageNam,
      @NonNull RecyclerView rvFutureAppointments, @NonNull TextView tvNoData,
      @NonNull TextView tvUsernameImage) {
    this.rootView = rootView;
    this.empbioRL = empbioRL;
    this.imUserImage = imUserImage;
    this.reviewNotPermitted = reviewNotPermitted;
    this.rlImageNam = rlImageNam;
    this.rvFutureAppointments = rvFutureAppointments;
    this.tvNoData = tvNoData;
    this.tvUsernameImage = tvUsernameImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmpReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmpReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only shapes the layout params; addView then
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_emp_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmpReviewsBinding bind(@NonNull View rootView) {
    // On any missing view, id holds the ID of the first one not found.
    int id;
    // Each ID is stored before its lookup so that, on a break, id names the child that failed; the
    // children after it are not searched.
    missingId: {
      id = R.id.empbioRL;
      LinearLayout empbioRL = ViewBindings.findChildViewById(rootView, id);
      if (empbioRL == null) {
        break missingId;
      }

      id = R.id.im_user_image;
      ShapeableImageView imUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imUserImage == null) {
        break missingId;
      }

      id = R.id.reviewNotPermitted;
      TextView reviewNotPermitted = ViewBindings.findChildViewById(rootView, id);
      if (reviewNotPermitted == null) {
        break missingId;
      }

      id = R.id.rlImageNam;
      RelativeLayout rlImageNam = ViewBindings.findChildViewById(rootView, id);
      if (rlImageNam == null) {
        break missingId;
      }

      id = R.id.rvFutureAppointments;
      RecyclerView rvFutureAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureAppointments == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvUsernameImage;
      TextView tvUsernameImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentEmpReviewsBinding((RelativeLayout) rootView, empbioRL, imUserImage,
          reviewNotPermitted, rlImageNam, rvFutureAppointments, tvNoData, tvUsernameImage);
    }
    // For example, a layout that lacks tvUsernameImage but has the other six children yields a
    // message naming that ID's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
