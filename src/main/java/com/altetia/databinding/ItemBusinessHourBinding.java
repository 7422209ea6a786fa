/*
 * Gives typed access to the views of the item_business_hour layout, whose root is a LinearLayout.
 * Callers either inflate through one of the two overloads, which defer to bind, or call bind on an
 * existing root. bind fills three children by ID plus the root itself, and throws if any child is
 * missing.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemBusinessHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final ConstraintLayout rltvTT;

  @NonNull
  public final TextView tvDayBusinessHours;

  @NonNull
  public final TextView tvTimeBusinessHours;

  private ItemBusinessHourBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlMain,
      @NonNull ConstraintLayout rltvTT, @NonNull TextView tvDayBusinessHours,
      @NonNull TextView tvTimeBusinessHours) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.rltvTT = rltvTT;
    this.tvDayBusinessHours = tvDayBusinessHours;
    this.tvTimeBusinessHours = tvTimeBusinessHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the root the parent's
    // layout params, while keeping the inflater from returning the parent instead of the root.
    View root = inflater.inflate(R.layout.item_business_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails before any lookup.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.rltvTT;
      ConstraintLayout rltvTT = ViewBindings.findChildViewById(rootView, id);
      if (rltvTT == null) {
        break missingId;
      }

      // Lookups run in field order; if tvDayBusinessHours is the first absent view, the break
      // leaves id at its ID and the later lookup never runs.
      id = R.id.tvDayBusinessHours;
      TextView tvDayBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBusinessHours == null) {
        break missingId;
      }

      id = R.id.tvTimeBusinessHours;
      TextView tvTimeBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBusinessHours == null) {
        break missingId;
      }

      return new ItemBusinessHourBinding((LinearLayout) rootView, rlMain, rltvTT,
          tvDayBusinessHours, tvTimeBusinessHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
