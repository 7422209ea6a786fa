/*
 * Wraps the fragment_future_apt layout in an object with typed handles to its progress bar,
 * recycler list, swipe-refresh container and empty-list message. inflate creates the tree; bind
 * checks the four ids in order and either returns a binding over a RelativeLayout root or throws
 * at the first missing view. The fields are fixed at construction, so a binding stays tied to the
 * one tree it was built from.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_future_apt, the pull-to-refresh list shared by the future and
 * past appointment tabs and the service and package tabs.
 */
public final class FragmentFutureAptBinding implements ViewBinding {
  /**
   * Cast from the View given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFutureAppointments;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentFutureAptBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFutureAppointments,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvFutureAppointments = rvFutureAppointments;
    this.swipeRefresh = swipeRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureAptBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureAptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_future_apt, parent, false);
    if (attachToParent) {
      // Adds the root before bind runs, so a failed bind leaves it attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureAptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The block's only exits are the return after the last lookup and a break to the throw.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFutureAppointments;
      RecyclerView rvFutureAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureAppointments == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Example: progressBar and rvFutureAppointments are found but swipeRefresh is absent, so id
      // is R.id.swipeRefresh, the break skips tvNoData, and the message names swipeRefresh.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even though all four
      // views were found.
      return new FragmentFutureAptBinding((RelativeLayout) rootView, progressBar,
          rvFutureAppointments, swipeRefresh, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
