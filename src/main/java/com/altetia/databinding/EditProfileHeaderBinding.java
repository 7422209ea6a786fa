/*
 * Binds the edit_profile_header layout, which holds two shaped images, a coin image and a loyalty
 * points text, to typed fields under a RelativeLayout root. inflate creates the tree and passes
 * the root to bind, and callers can also bind a root inflated elsewhere. bind checks each child by
 * id and builds the holder only when all are found. A missing child stops binding with a
 * NullPointerException naming its resource, and a root of another class fails at the
 * RelativeLayout cast.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class EditProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is filled from the id ic_changeProfile, and imUserImage from im_user_image, so
   * field names and layout ids do not match letter for letter.
   */
  @NonNull
  public final ShapeableImageView icChangeProfile;

  @NonNull
  public final ShapeableImageView imUserImage;

  @NonNull
  public final ImageView ivCoinImage;

  @NonNull
  public final TextView tvLoyaltyPoints;

  private EditProfileHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView icChangeProfile, @NonNull ShapeableImageView imUserImage,
      @NonNull ImageView ivCoinImage, @NonNull TextView tvLoyaltyPoints) {
    this.rootView = rootView;
    this.icChangeProfile = icChangeProfile;
    this.imUserImage = imUserImage;
    this.ivCoinImage = ivCoinImage;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the layout root, not the parent, comes back. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ic_changeProfile;
      // The target type is ShapeableImageView, so a plain ImageView under this id causes a
      // ClassCastException on assignment rather than a null.
      ShapeableImageView icChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (icChangeProfile == null) {
        break missingId;
      }

      id = R.id.im_user_image;
      ShapeableImageView imUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imUserImage == null) {
        break missingId;
      }

      id = R.id.ivCoinImage;
      ImageView ivCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinImage == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here. Any other root class throws a
      // ClassCastException after all children have been found.
      return new EditProfileHeaderBinding((RelativeLayout) rootView, icChangeProfile, imUserImage,
          ivCoinImage, tvLoyaltyPoints);
    }
    // id holds the failed lookup, so a layout lacking ivCoinImage, for example, reports
    // id/ivCoinImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
