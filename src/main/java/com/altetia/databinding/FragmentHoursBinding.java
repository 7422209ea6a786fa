/*
 * Typed references to one inflated fragment_hours tree: the business-hour list and the text shown
 * when it has nothing. inflate turns the layout into a detached root, adds it to the parent only
 * on request, and passes it to bind. bind checks both ids and returns a binding or throws.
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
 * Typed view references for fragment_hours. tvNoDataBusinessHour is the message shown when there
 * are no business hours to list.
 */
public final class FragmentHoursBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvBusinessHour;

  @NonNull
  public final TextView tvNoDataBusinessHour;

  private FragmentHoursBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvBusinessHour, @NonNull TextView tvNoDataBusinessHour) {
    this.rootView = rootView;
    this.rvBusinessHour = rvBusinessHour;
    this.tvNoDataBusinessHour = tvNoDataBusinessHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attachToParent false so inflate returns the layout root itself.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvBusinessHour;
      // The search covers the views below rootView, not rootView itself, so the list must sit
      // inside the root layout.
      RecyclerView rvBusinessHour = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessHour == null) {
        break missingId;
      }

      id = R.id.tvNoDataBusinessHour;
      TextView tvNoDataBusinessHour = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataBusinessHour == null) {
        break missingId;
      }

      return new FragmentHoursBinding((RelativeLayout) rootView, rvBusinessHour,
          tvNoDataBusinessHour);
    }
    // Only a missing id gets here. rvBusinessHour is checked first, so when both views are absent
    // the message names rvBusinessHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
