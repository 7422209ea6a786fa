/*
 * Binds the item_addon layout, a LinearLayout root holding a CheckBox and four TextViews. inflate
 * builds the view tree, and bind resolves the five descendants in order. It constructs the binding
 * only when each one is present and otherwise throws with the first absent id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemAddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddon;

  @NonNull
  public final TextView tvAddon;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this constructor, once all five lookups have succeeded, so every argument is
   * non-null.
   */
  private ItemAddonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAddon,
      @NonNull TextView tvAddon, @NonNull TextView tvDuration, @NonNull TextView tvMessage,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.cbAddon = cbAddon;
    this.tvAddon = tvAddon;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // The lookups run from cbAddon first to tvPrice last. If both cbAddon and tvPrice are absent,
    // only cbAddon is reported, because the block exits at the first null.
    missingId: {
      id = R.id.cbAddon;
      // A view with the cbAddon id that is not a CheckBox fails the implicit cast at this
      // assignment with ClassCastException, rather than producing the missing-view error.
      CheckBox cbAddon = ViewBindings.findChildViewById(rootView, id);
      if (cbAddon == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAddonBinding((LinearLayout) rootView, cbAddon, tvAddon, tvDuration, tvMessage,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
