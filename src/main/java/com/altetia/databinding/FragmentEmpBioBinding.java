/*
 * Gives typed access to the views of the employee-bio layout, whose root is a RelativeLayout.
 * inflate builds that layout unattached, adds it to a parent only when asked, and passes the root
 * to bind. bind finds each of the eleven required children in a fixed order and either returns a
 * complete binding or throws, naming the first missing ID. All fields are final and are set once
 * in the private constructor.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentEmpBioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout empbioRL;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Filled from the view under R.id.layout, so the field name and the resource ID differ; the link
   * between them is made only in bind.
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * Distinct from progressBar below; each is the ProgressBar found under its own ID.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reviewNotPermitted;

  @NonNull
  public final RecyclerView rvFutureAppointments;

  @NonNull
  public final Spinner spEmpBio;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvNoData;

  /**
   * Stores the layout2 argument in layout_2. Several parameters share a type (two RelativeLayouts,
   * two ProgressBars, three TextViews), so a swapped argument in the call at the end of bind would
   * still compile.
   */
  private FragmentEmpBioBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout empbioRL, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout layout2, @NonNull ProgressBar loader,
      @NonNull ProgressBar progressBar, @NonNull TextView reviewNotPermitted,
      @NonNull RecyclerView rvFutureAppointments, @NonNull Spinner spEmpBio,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView text,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.empbioRL = empbioRL;
    this.ivArrow = ivArrow;
    this.layout_2 = layout2;
    this.loader = loader;
    this.progressBar = progressBar;
    this.reviewNotPermitted = reviewNotPermitted;
    this.rvFutureAppointments = rvFutureAppointments;
    this.spEmpBio = spEmpBio;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmpBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmpBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emp_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmpBioBinding bind(@NonNull View rootView) {
    // On any missing view, id holds the ID of the first one not found.
    int id;
    // id is updated before each lookup, so a break leaves it on the first child that came back
    // null; if all eleven are found, the block returns and the throw below is never reached.
    missingId: {
      id = R.id.empbioRL;
      RelativeLayout empbioRL = ViewBindings.findChildViewById(rootView, id);
      if (empbioRL == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reviewNotPermitted;
      TextView reviewNotPermitted = ViewBindings.findChildViewById(rootView, id);
      if (reviewNotPermitted == null) {
        break missingId;
      }

      id = R.id.rvFutureAppointments;
      RecyclerView rvFutureAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvFutureAppointments == null) {
        break missingId;
      }

      id = R.id.spEmpBio;
      Spinner spEmpBio = ViewBindings.findChildViewById(rootView, id);
      if (spEmpBio == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even when
      // every child was found.
      return new FragmentEmpBioBinding((RelativeLayout) rootView, empbioRL, ivArrow, layout2,
          loader, progressBar, reviewNotPermitted, rvFutureAppointments, spEmpBio, swipeRefresh,
          text, tvNoData);
    }
    // Runs only after a break. For example, if swipeRefresh is absent but every earlier view
    // exists, the message names the swipeRefresh entry and text and tvNoData are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
