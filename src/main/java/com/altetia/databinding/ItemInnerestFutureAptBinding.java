/*
 * Wraps the item_innerest_future_apt layout, whose root holds a calendar image plus date, day and
 * time text views, and exposes each of them as a typed final field. The inflate overloads create
 * the tree and delegate to bind. bind resolves the four children in a fixed order and builds the
 * binding only if all of them exist. A caller that already has the inflated view can skip
 * inflation and call bind directly.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemInnerestFutureAptBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not a separate child, so it is always identical to getRoot().
   */
  public final RelativeLayout cvMain;

  public final ImageView ivCal;

  public final TextView tvDate;

  public final TextView tvDay;

  public final TextView tvTime;

  private ItemInnerestFutureAptBinding(RelativeLayout rootView, RelativeLayout cvMain,
      ImageView ivCal, TextView tvDate, TextView tvDay, TextView tvTime) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivCal = ivCal;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemInnerestFutureAptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached even when attachToParent is true. addView then attaches it, so a
   * null parent together with true throws NullPointerException at that call.
   */
  public static ItemInnerestFutureAptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_innerest_future_apt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInnerestFutureAptBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // This cast runs before the lookups, so a root that is not a RelativeLayout is rejected
      // first.
      RelativeLayout cvMain = (RelativeLayout) rootView;

      // Lookups run in the order ivCal, tvDate, tvDay, tvTime. For example, if both tvDay and
      // tvTime are absent, the exception names tvDay, since the block is left at the third check.
      id = R.id.ivCal;
      ImageView ivCal = ViewBindings.findChildViewById(rootView, id);
      if (ivCal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemInnerestFutureAptBinding((RelativeLayout) rootView, cvMain, ivCal, tvDate,
          tvDay, tvTime);
    }
    // This is only reached by a break; id is turned into its full resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
