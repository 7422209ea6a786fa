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

/**
 * Typed view references for item_future_appointment, one appointment with its services in
 * rvInnerAppointments and the add-to-calendar and cancel-all actions.
 */
public final class ItemFutureAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInnerAppointments;

  @NonNull
  public final TextView tvAddAllAppointment;

  @NonNull
  public final TextView tvCancelAllAppointment;

  private ItemFutureAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInnerAppointments, @NonNull TextView tvAddAllAppointment,
      @NonNull TextView tvCancelAllAppointment) {
    this.rootView = rootView;
    this.rvInnerAppointments = rvInnerAppointments;
    this.tvAddAllAppointment = tvAddAllAppointment;
    this.tvCancelAllAppointment = tvCancelAllAppointment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_future_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureAppointmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvInnerAppointments;
      RecyclerView rvInnerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerAppointments == null) {
        break missingId;
      }

      id = R.id.tvAddAllAppointment;
      TextView tvAddAllAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAllAppointment == null) {
        break missingId;
      }

      id = R.id.tvCancelAllAppointment;
      TextView tvCancelAllAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAllAppointment == null) {
        break missingId;
      }

      return new ItemFutureAppointmentBinding((LinearLayout) rootView, rvInnerAppointments,
          tvAddAllAppointment, tvCancelAllAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
