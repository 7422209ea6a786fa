/*
 * Binds the item_promo layout: a RelativeLayout root with a line view, a RecyclerView and a date
 * text view exposed as typed fields. inflate builds the tree and calls bind. bind resolves the
 * three children in a fixed order and gives up at the first missing one. A view inflated elsewhere
 * can be passed straight to bind.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemPromoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts an element of any class with this id.
   */
  public final View lineView;

  public final RecyclerView rvInnerAppointments;

  public final TextView tvDate;

  private ItemPromoBinding(RelativeLayout rootView, View lineView,
      RecyclerView rvInnerAppointments, TextView tvDate) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.rvInnerAppointments = rvInnerAppointments;
    this.tvDate = tvDate;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout_* attributes on the root cannot be turned into layout params; the
   * caller has to provide them.
   */
  public static ItemPromoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params here; attaching is done by the explicit addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromoBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error: lineView is checked first, so if every child is missing,
      // the message names lineView.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rvInnerAppointments;
      RecyclerView rvInnerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerAppointments == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after every lookup succeeds, so a wrongly typed root fails
      // here with ClassCastException, not with the missing-view exception.
      return new ItemPromoBinding((RelativeLayout) rootView, lineView, rvInnerAppointments, tvDate);
    }
    // The block is left only by break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
