/*
 * Binds the future_appointment_item_list layout, whose ConstraintLayout root also serves as the
 * cvMain field. Two descendants are required: rlMain and rvInnerAppointments. inflate produces the
 * view tree, and bind checks the two lookups in order before constructing the binding. rootView
 * and cvMain therefore always refer to the same object.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FutureAppointmentItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is always the same object as rootView, so getRoot and this field reach the same view.
   */
  @NonNull
  public final ConstraintLayout cvMain;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvInnerAppointments;

  private FutureAppointmentItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMain, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvInnerAppointments) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.rlMain = rlMain;
    this.rvInnerAppointments = rvInnerAppointments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureAppointmentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureAppointmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.future_appointment_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureAppointmentItemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root itself is used for cvMain, so there is no lookup or null check for it and id is
      // not set here. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cvMain = (ConstraintLayout) rootView;

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvInnerAppointments;
      RecyclerView rvInnerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerAppointments == null) {
        break missingId;
      }

      // cvMain is passed twice, once as the root and once as the public field.
      return new FutureAppointmentItemListBinding(cvMain, cvMain, rlMain, rvInnerAppointments);
    }
    // Only rlMain or rvInnerAppointments can be named here, because those are the only ids
    // assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
