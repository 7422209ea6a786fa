/*
 * Holds typed references to the views of the fragment_change_business layout, so callers reach
 * them through fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * looks up six required child views in a fixed order and builds an instance only when every one is
 * found. The private constructor just stores what bind found, so bind is the sole way to get an
 * instance.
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

public final class FragmentChangeBusinessBinding implements ViewBinding {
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
   * Reachable only from bind, which has already checked every argument for null, so the NonNull
   * fields hold for each instance.
   */
  private FragmentChangeBusinessBinding(@NonNull CustomCardLayoutTabBar rootView,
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
  public static FragmentChangeBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the root's layout parameters
    // while attachment happens below; attaching here would return parent rather than the layout
    // root and break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_change_business, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call, which is why the one-argument
      // overload passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBusinessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking out leaves it naming the first missing view;
    // with closeScreen present and progressBar absent, the exception names progressBar.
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

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a CustomCardLayoutTabBar.
      return new FragmentChangeBusinessBinding((CustomCardLayoutTabBar) rootView, closeScreen,
          progressBar, rcvChangeBusiness, textTvv, tvCustomText, tvNoData);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
