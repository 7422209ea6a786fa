/*
 * Binds the fragment_change_business_home layout to typed fields: its root and six children,
 * looked up under the same IDs as the change-business screen. Callers inflate or bind an existing
 * tree. bind resolves each child in order, stops at the first one that is absent, and reports it
 * by resource name in the exception it throws. Every field is final and set once by the private
 * constructor, so a binding stays tied to the one tree it was built from.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.customUI.CustomCardLayoutTabBar;

public final class FragmentChangeBusinessHomeBinding implements ViewBinding {
  @NonNull
  private final CustomCardLayoutTabBar rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rcvChangeBusiness;

  @NonNull
  public final TextView textTvv;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, after confirming that none of the six child lookups returned null.
   */
  private FragmentChangeBusinessHomeBinding(@NonNull CustomCardLayoutTabBar rootView,
      @NonNull ImageView closeScreen, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rcvChangeBusiness, @NonNull TextView textTvv,
      @NonNull TextView tvCustomText, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.progressBar = progressBar;
    this.rcvChangeBusiness = rcvChangeBusiness;
    this.textTvv = textTvv;
    this.tvCustomText = tvCustomText;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CustomCardLayoutTabBar getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBusinessHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience overload never attaches, so a null parent is safe here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBusinessHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from the inflater call: inflation here always returns
    // the layout root, and parent only provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_change_business_home, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this call
      // fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBusinessHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the constructor and jumps to the error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rcvChangeBusiness;
      RecyclerView rcvChangeBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rcvChangeBusiness == null) {
        break missingId;
      }

      id = R.id.textTvv;
      TextView textTvv = ViewBindings.findChildViewById(rootView, id);
      if (textTvv == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root element is a CustomCardLayoutTabBar; any
      // other root type throws ClassCastException here.
      return new FragmentChangeBusinessHomeBinding((CustomCardLayoutTabBar) rootView, closeScreen,
          progressBar, rcvChangeBusiness, textTvv, tvCustomText, tvNoData);
    }
    // Converting the ID to its resource name makes the failure readable, for example naming
    // tvNoData rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
