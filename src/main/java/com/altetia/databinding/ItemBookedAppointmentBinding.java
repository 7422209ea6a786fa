/*
 * Binds the item_booked_appointment layout, whose root must be a LinearLayout, to typed references
 * to its reclist and tvMonth children. inflate builds the layout and passes it to bind, which
 * requires both children and throws an exception naming the first one missing.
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

public final class ItemBookedAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reclist;

  @NonNull
  public final TextView tvMonth;

  private ItemBookedAppointmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reclist, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.reclist = reclist;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookedAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookedAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, still shapes the root's
    // layout params, and addView below attaches the root only on request.
    View root = inflater.inflate(R.layout.item_booked_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookedAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // reclist is checked before tvMonth, so if both are absent the exception names reclist.
      id = R.id.reclist;
      RecyclerView reclist = ViewBindings.findChildViewById(rootView, id);
      if (reclist == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemBookedAppointmentBinding((LinearLayout) rootView, reclist, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
