/*
 * Binds R.layout.nav_header_dashboard: a RelativeLayout root holding a LinearLayout, a
 * ShapeableImageView and three TextViews. The inflate overloads build the tree and pass its root
 * to bind(). bind() checks the five children in declaration order and stops at the first absent
 * one with a NullPointerException naming its resource. A binding is built only once all five are
 * found, so its public fields are all non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class NavHeaderDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout UserNameLL;

  /**
   * Bound from R.id.im_user_image; the field name differs from the id's spelling.
   */
  @NonNull
  public final ShapeableImageView imUserImage;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvUserName;

  private NavHeaderDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout UserNameLL, @NonNull ShapeableImageView imUserImage,
      @NonNull TextView tvEditProfile, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.UserNameLL = UserNameLL;
    this.imUserImage = imUserImage;
    this.tvEditProfile = tvEditProfile;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. Attaching goes through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is set just before its lookup. For example, if UserNameLL and im_user_image exist
      // but tvEditProfile does not, id ends as R.id.tvEditProfile.
      id = R.id.UserNameLL;
      LinearLayout UserNameLL = ViewBindings.findChildViewById(rootView, id);
      if (UserNameLL == null) {
        break missingId;
      }

      id = R.id.im_user_image;
      // The generic lookup is assigned to a ShapeableImageView, so a view of another class under
      // this id throws ClassCastException.
      ShapeableImageView imUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imUserImage == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException only when every child exists.
      return new NavHeaderDashboardBinding((RelativeLayout) rootView, UserNameLL, imUserImage,
          tvEditProfile, tvLoyaltyPoints, tvUserName);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
