/*
 * Binds the item_spot layout: a CardView root with a TextView, held in field itemImage under id
 * item_image, and a RelativeLayout rl1. inflate creates the views and calls bind. bind resolves
 * both children by id and throws with the missing id's resource name if either is absent.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemSpotBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemImage;

  @NonNull
  public final RelativeLayout rl1;

  private ItemSpotBinding(@NonNull CardView rootView, @NonNull TextView itemImage,
      @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added with addView after
   * an unattached inflate.
   */
  @NonNull
  public static ItemSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // The resource id is item_image while the field is itemImage. The lookup result is assigned
      // to a TextView, so the layout element must be one.
      id = R.id.item_image;
      TextView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      // ClassCastException, not the missing-view error, results when the root is not a CardView.
      return new ItemSpotBinding((CardView) rootView, itemImage, rl1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
