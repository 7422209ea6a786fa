/*
 * Typed references to one inflated fragment_holiday tree: the list of holidays and the message
 * shown in its place. bind looks up rvHolidays, then tvHolidayClosed, and builds the binding only
 * when both exist. An instance holds nothing beyond these final references.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_holiday. tvHolidayClosed is the message shown when there are
 * no holidays to list.
 */
public final class FragmentHolidayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null whenever a binding exists, because bind returns only after each lookup has succeeded.
   */
  @NonNull
  public final RecyclerView rvHolidays;

  @NonNull
  public final TextView tvHolidayClosed;

  private FragmentHolidayBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvHolidays,
      @NonNull TextView tvHolidayClosed) {
    this.rootView = rootView;
    this.rvHolidays = rvHolidays;
    this.tvHolidayClosed = tvHolidayClosed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order. The first one that finds nothing breaks out with id still set to
    // it, skipping the constructor call.
    missingId: {
      id = R.id.rvHolidays;
      RecyclerView rvHolidays = ViewBindings.findChildViewById(rootView, id);
      if (rvHolidays == null) {
        break missingId;
      }

      id = R.id.tvHolidayClosed;
      TextView tvHolidayClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayClosed == null) {
        break missingId;
      }

      return new FragmentHolidayBinding((RelativeLayout) rootView, rvHolidays, tvHolidayClosed);
    }
    // For example, a layout lacking tvHolidayClosed gives "Missing required view with ID:
    // com.altetia:id/tvHolidayClosed".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
