/*
 * Binds the item_specific_time_slot layout: a MaterialCardView root containing a RadioButton, a
 * RelativeLayout and three TextViews for time, price and provider name. Callers get an instance
 * either from inflate, which inflates the layout and delegates to bind, or from bind directly when
 * a root view already exists. bind resolves the five children by id in declaration order and
 * throws, naming the first missing one. A constructed instance therefore has every field set.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.altetia.R;

public final class ItemSpecificTimeSlotBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvTime;

  private ItemSpecificTimeSlotBinding(@NonNull MaterialCardView rootView,
      @NonNull RadioButton rbTime, @NonNull RelativeLayout rlRoot, @NonNull TextView tvPrice,
      @NonNull TextView tvProviderName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rbTime = rbTime;
    this.rlRoot = rlRoot;
    this.tvPrice = tvPrice;
    this.tvProviderName = tvProviderName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params declared on the root element are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static ItemSpecificTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. Attachment happens through addView when attachToParent
   * is true, which then requires a non-null parent.
   */
  @NonNull
  public static ItemSpecificTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_specific_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rbTime and rlRoot resolve but tvPrice is absent, the break leaves id at
   * R.id.tvPrice and the exception message carries that resource name. tvProviderName and tvTime
   * are then never looked up.
   */
  @NonNull
  public static ItemSpecificTimeSlotBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.rbTime;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException instead of the missing-view error when the top
      // element is not a MaterialCardView.
      return new ItemSpecificTimeSlotBinding((MaterialCardView) rootView, rbTime, rlRoot, tvPrice,
          tvProviderName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
