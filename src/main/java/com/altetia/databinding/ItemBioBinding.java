/*
 * Holds direct references to the views of the item_bio layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind can
 * also wrap a view that is already inflated; it looks up each required child by ID and only then
 * calls the private constructor. An absent view stops binding with an exception naming its
 * resource, so every instance has all of its fields set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class ItemBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts the root to ConstraintLayout both for this field and
   * for rootView.
   */
  @NonNull
  public final ConstraintLayout clMainEmpBio;

  @NonNull
  public final ShapeableImageView imUserImage;

  @NonNull
  public final TextView ratingtext;

  @NonNull
  public final RatingBar rbBio;

  @NonNull
  public final RelativeLayout rlEmp1;

  @NonNull
  public final RelativeLayout rlImageNam;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameImage;

  private ItemBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainEmpBio, @NonNull ShapeableImageView imUserImage,
      @NonNull TextView ratingtext, @NonNull RatingBar rbBio, @NonNull RelativeLayout rlEmp1,
      @NonNull RelativeLayout rlImageNam, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvUsernameImage) {
    this.rootView = rootView;
    this.clMainEmpBio = clMainEmpBio;
    this.imUserImage = imUserImage;
    this.ratingtext = ratingtext;
    this.rbBio = rbBio;
    this.rlEmp1 = rlEmp1;
    this.rlImageNam = rlImageNam;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUsernameImage = tvUsernameImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the view
   * itself when asked; a caller passing true for attachToParent must also pass a non-null parent.
   */
  @NonNull
  public static ItemBioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBioBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the first view that was not
    // found.
    int id;
    missingId: {
      // The root itself fills this field, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException before any child lookup.
      ConstraintLayout clMainEmpBio = (ConstraintLayout) rootView;

      id = R.id.im_user_image;
      // Each lookup searches beneath rootView and returns null when no view carries the ID; the
      // first null breaks out, so the later views are never searched.
      ShapeableImageView imUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imUserImage == null) {
        break missingId;
      }

      id = R.id.ratingtext;
      TextView ratingtext = ViewBindings.findChildViewById(rootView, id);
      if (ratingtext == null) {
        break missingId;
      }

      id = R.id.rbBio;
      RatingBar rbBio = ViewBindings.findChildViewById(rootView, id);
      if (rbBio == null) {
        break missingId;
      }

      id = R.id.rlEmp1;
      RelativeLayout rlEmp1 = ViewBindings.findChildViewById(rootView, id);
      if (rlEmp1 == null) {
        break missingId;
      }

      id = R.id.rlImageNam;
      RelativeLayout rlImageNam = ViewBindings.findChildViewById(rootView, id);
      if (rlImageNam == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsernameImage;
      TextView tvUsernameImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameImage == null) {
        break missingId;
      }

      return new ItemBioBinding((ConstraintLayout) rootView, clMainEmpBio, imUserImage, ratingtext,
          rbBio, rlEmp1, rlImageNam, tvName, tvTitle, tvUsernameImage);
    }
    // Reached only through a break; for example, a missing rbBio leaves id at R.id.rbBio, and
    // getResourceName gives its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
