/*
 * Binds the future_appointment_date_header layout, a LinearLayout root that holds one required
 * TextView, tvHeaderDate. inflate creates the view tree and passes it to bind. bind looks the text
 * view up by id and either builds the binding or throws with the missing id's resource name.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FutureAppointmentDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderDate;

  private FutureAppointmentDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeaderDate) {
    this.rootView = rootView;
    this.tvHeaderDate = tvHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FutureAppointmentDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FutureAppointmentDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the explicit addView below requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.future_appointment_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FutureAppointmentDateHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // With a single lookup, id can only hold R.id.tvHeaderDate when the block is left by break, so
    // the error message always names tvHeaderDate.
    missingId: {
      id = R.id.tvHeaderDate;
      TextView tvHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other type throws
      // ClassCastException here.
      return new FutureAppointmentDateHeaderBinding((LinearLayout) rootView, tvHeaderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
