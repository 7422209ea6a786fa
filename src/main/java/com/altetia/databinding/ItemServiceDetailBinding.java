/*
 * Wraps the item_service_detail layout, exposing provider name, service name and price labels plus
 * an indicator view. inflate builds the tree and passes the root to bind. bind looks up the four
 * children in a fixed order and throws a NullPointerException naming the first missing id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * The root is a RelativeLayout without its own id field and is reached through getRoot.
 */
public final class ItemServiceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePrice;

  /**
   * Declared as plain View, so the layout may use any view class for vIndicator.
   */
  @NonNull
  public final View vIndicator;

  private ItemServiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvProviderName, @NonNull TextView tvServiceName,
      @NonNull TextView tvServicePrice, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.tvProviderName = tvProviderName;
    this.tvServiceName = tvServiceName;
    this.tvServicePrice = tvServicePrice;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_detail, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the root here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so the message names the first absent view in this order,
    // e.g. tvProviderName ahead of tvServicePrice.
    missingId: {
      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException here.
      return new ItemServiceDetailBinding((RelativeLayout) rootView, tvProviderName, tvServiceName,
          tvServicePrice, vIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
