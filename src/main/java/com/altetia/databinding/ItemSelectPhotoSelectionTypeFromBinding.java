/*
 * Wraps the item_select_photo_selection_type_from layout, whose CardView root holds a camera
 * choice and a gallery choice as LinearLayouts. inflate builds the tree and passes the root to
 * bind. bind finds both children and returns the binding, or throws naming the first missing id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Root view returned by getRoot; it has no separate public field.
 */
public final class ItemSelectPhotoSelectionTypeFromBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout choosesCamera;

  @NonNull
  public final LinearLayout choosesGallery;

  private ItemSelectPhotoSelectionTypeFromBinding(@NonNull CardView rootView,
      @NonNull LinearLayout choosesCamera, @NonNull LinearLayout choosesGallery) {
    this.rootView = rootView;
    this.choosesCamera = choosesCamera;
    this.choosesGallery = choosesGallery;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoSelectionTypeFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoSelectionTypeFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because the root is added to it below.
    View root = inflater.inflate(R.layout.item_select_photo_selection_type_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoSelectionTypeFromBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The camera option is looked up first, so if both options are absent the message names
    // chooses_camera.
    missingId: {
      id = R.id.chooses_camera;
      LinearLayout choosesCamera = ViewBindings.findChildViewById(rootView, id);
      if (choosesCamera == null) {
        break missingId;
      }

      id = R.id.chooses_gallery;
      LinearLayout choosesGallery = ViewBindings.findChildViewById(rootView, id);
      if (choosesGallery == null) {
        break missingId;
      }

      // The CardView cast happens only here, so a root of another type throws ClassCastException
      // only once both children have been found.
      return new ItemSelectPhotoSelectionTypeFromBinding((CardView) rootView, choosesCamera,
          choosesGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
