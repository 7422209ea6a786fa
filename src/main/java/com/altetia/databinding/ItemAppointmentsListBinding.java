/*
 * Binds the item_appointments_list layout, whose LinearLayout root also serves as the detail
 * field. A RecyclerView and two TextViews beneath the root are required. inflate creates the view
 * tree, and bind checks rvInnerAppointments, tvHeaderDate and tvServiceDate in that order. It
 * returns a binding when all three exist and otherwise throws with the first absent id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final RecyclerView rvInnerAppointments;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvServiceDate;

  private ItemAppointmentsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detail, @NonNull RecyclerView rvInnerAppointments,
      @NonNull TextView tvHeaderDate, @NonNull TextView tvServiceDate) {
    this.rootView = rootView;
    this.detail = detail;
    this.rvInnerAppointments = rvInnerAppointments;
    this.tvHeaderDate = tvHeaderDate;
    this.tvServiceDate = tvServiceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Taking detail from the root involves no search, so no id is recorded and detail can never
      // be the one reported. The cast fails for a root that is not a LinearLayout.
      LinearLayout detail = (LinearLayout) rootView;

      id = R.id.rvInnerAppointments;
      RecyclerView rvInnerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerAppointments == null) {
        break missingId;
      }

      id = R.id.tvHeaderDate;
      TextView tvHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvServiceDate;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      // Passing the root twice gives getRoot and detail the same reference.
      return new ItemAppointmentsListBinding((LinearLayout) rootView, detail, rvInnerAppointments,
          tvHeaderDate, tvServiceDate);
    }
    // Example: if tvHeaderDate is missing but rvInnerAppointments is present, id is
    // R.id.tvHeaderDate here and tvServiceDate is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
