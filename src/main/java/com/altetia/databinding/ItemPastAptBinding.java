/*
 * Binds the item_past_apt layout, a ConstraintLayout root containing a RelativeLayout, a nested
 * RecyclerView for inner appointments and a date text view. inflate creates the tree and delegates
 * to bind. bind maps the root and three children onto typed fields, or throws naming the first
 * required child it cannot find. Callers reach everything through the final fields and getRoot.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemPastAptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the root view under a second name; bind assigns it from the cast root, so it is the
   * same object as getRoot().
   */
  public final ConstraintLayout cvMain;

  public final RelativeLayout rlMain;

  public final RecyclerView rvInnerAppointments;

  public final TextView tvDate;

  private ItemPastAptBinding(ConstraintLayout rootView, ConstraintLayout cvMain,
      RelativeLayout rlMain, RecyclerView rvInnerAppointments, TextView tvDate) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.rlMain = rlMain;
    this.rvInnerAppointments = rvInnerAppointments;
    this.tvDate = tvDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPastAptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView separately lets both paths share
   * one bind call. parent must be non-null when attachToParent is true.
   */
  public static ItemPastAptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_past_apt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPastAptBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Casting up front means a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout cvMain = (ConstraintLayout) rootView;

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rvInnerAppointments;
      // The RecyclerView is only bound here; any adapter or layout manager must be set by the
      // caller.
      RecyclerView rvInnerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerAppointments == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemPastAptBinding((ConstraintLayout) rootView, cvMain, rlMain, rvInnerAppointments,
          tvDate);
    }
    // This runs only after a break; the resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
