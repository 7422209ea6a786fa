/*
 * Binds the fragment_connected_business layout, a NestedScrollView root with five required
 * children: a progress bar, a RecyclerView and three text views. inflate creates the tree and
 * passes it to bind, which resolves the children by ID one after another and throws on the first
 * one it cannot find. An instance is built only after every lookup succeeds, so its final fields
 * are never null.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentConnectedBusinessBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvConnectedBusiness;

  @NonNull
  public final TextView tvBusinessHour;

  @NonNull
  public final TextView tvHolidayClosed;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private FragmentConnectedBusinessBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvConnectedBusiness,
      @NonNull TextView tvBusinessHour, @NonNull TextView tvHolidayClosed,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvConnectedBusiness = rvConnectedBusiness;
    this.tvBusinessHour = tvBusinessHour;
    this.tvHolidayClosed = tvHolidayClosed;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectedBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and never attaches, leaving attachment to the caller, for example a fragment
    // returning getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectedBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false so it hands back the NestedScrollView root itself,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_connected_business, parent, false);
    if (attachToParent) {
      // This call throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectedBusinessBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set, so the exception reports that view even
    // if others are also missing.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvConnectedBusiness;
      RecyclerView rvConnectedBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectedBusiness == null) {
        break missingId;
      }

      id = R.id.tvBusinessHour;
      TextView tvBusinessHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHour == null) {
        break missingId;
      }

      id = R.id.tvHolidayClosed;
      TextView tvHolidayClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayClosed == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView; otherwise it
      // throws ClassCastException.
      return new FragmentConnectedBusinessBinding((NestedScrollView) rootView, progressBar,
          rvConnectedBusiness, tvBusinessHour, tvHolidayClosed, tvNoData);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
