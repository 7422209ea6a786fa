/*
 * Keeps typed references to the eight child views of the item_complex_time_slot layout, whose root
 * is a MaterialCardView. Both inflate overloads produce the view and pass it to bind, and bind can
 * also wrap an existing view. Each child is looked up in turn, and the first missing one ends
 * binding with a NullPointerException naming its resource. As a result, every field of a built
 * instance is non-null.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.altetia.R;

public final class ItemComplexTimeSlotBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the view it was given, so it is the same view
   * that callers passed in or inflated.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextView tvProviderCount;

  @NonNull
  public final TextView tvTotalPrice;

  private ItemComplexTimeSlotBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivExpand,
      @NonNull ImageView ivProvider, @NonNull LinearLayout llPrice, @NonNull RadioButton rbTime,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvServices,
      @NonNull TextView tvProviderCount, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.ivProvider = ivProvider;
    this.llPrice = llPrice;
    this.rbTime = rbTime;
    this.rlHeader = rlHeader;
    this.rvServices = rvServices;
    this.tvProviderCount = tvProviderCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ItemComplexTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComplexTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though the inflater itself never
    // attaches the view.
    View root = inflater.inflate(R.layout.item_complex_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplexTimeSlotBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, the code below can report which
    // view was missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared; for example, with both ivExpand and
      // tvTotalPrice absent, only ivExpand is reported.
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rbTime;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.tvProviderCount;
      TextView tvProviderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after all eight lookups succeed; a root of
      // another type throws ClassCastException at this point.
      return new ItemComplexTimeSlotBinding((MaterialCardView) rootView, ivExpand, ivProvider,
          llPrice, rbTime, rlHeader, rvServices, tvProviderCount, tvTotalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
