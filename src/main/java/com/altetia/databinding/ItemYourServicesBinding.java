/*
 * Binds the item_your_services layout: a CardView root showing a service row with an image,
 * add-on, duration, price, provider and service texts, plus a view named viewLine. Construction
 * starts either from inflate, which inflates the layout and calls bind, or from bind on an
 * existing root. bind looks up eight children by id in field order and takes layoutContainer from
 * the root itself. It calls the private constructor only after all of these steps; the first
 * missing id aborts with an exception naming it.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemYourServicesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivService;

  /**
   * The same object as the root, since bind casts rootView instead of searching for a child.
   */
  @NonNull
  public final CardView layoutContainer;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final TextView tvAddon;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvService;

  /**
   * Typed only as View, so any view class carrying id viewLine satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Receives layoutContainer and rootView as the same CardView, because bind passes the one root
   * for both.
   */
  private ItemYourServicesBinding(@NonNull CardView rootView, @NonNull ImageView ivService,
      @NonNull CardView layoutContainer, @NonNull LinearLayout layoutService,
      @NonNull TextView tvAddon, @NonNull TextView tvDuration, @NonNull TextView tvPrice,
      @NonNull TextView tvProvider, @NonNull TextView tvService, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.layoutContainer = layoutContainer;
    this.layoutService = layoutService;
    this.tvAddon = tvAddon;
    this.tvDuration = tvDuration;
    this.tvPrice = tvPrice;
    this.tvProvider = tvProvider;
    this.tvService = tvService;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYourServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params only. A true attachToParent adds the root afterwards
   * and requires a non-null parent.
   */
  @NonNull
  public static ItemYourServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_your_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYourServicesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Any null lookup breaks past the return with id set to that lookup. Views after it in this
    // block are never searched.
    missingId: {
      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      // Cast before the remaining lookups. A non-CardView root fails here with ClassCastException,
      // not with the missing-view error.
      CardView layoutContainer = (CardView) rootView;

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.tvAddon;
      TextView tvAddon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemYourServicesBinding((CardView) rootView, ivService, layoutContainer,
          layoutService, tvAddon, tvDuration, tvPrice, tvProvider, tvService, viewLine);
    }
    // Example: if ivService, layoutService and tvAddon resolve but tvDuration is missing, id is
    // R.id.tvDuration when the block breaks, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
