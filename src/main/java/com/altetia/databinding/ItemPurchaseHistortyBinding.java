/*
 * Binds the item_purchase_historty layout, a RelativeLayout root containing another
 * RelativeLayout, a RecyclerView of purchase history items and a month text view. The inflate
 * overloads produce the tree and call bind. bind resolves the three children in order and throws
 * at the first one missing. Callers then read the views through typed final fields and getRoot.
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

public final class ItemPurchaseHistortyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Found by id as a descendant, not taken from the root, so it is a separate object from rootView
   * even though both are RelativeLayouts.
   */
  public final RelativeLayout clMain;

  public final RecyclerView rvPurchaseHistoryItem;

  public final TextView tvMonth;

  private ItemPurchaseHistortyBinding(RelativeLayout rootView, RelativeLayout clMain,
      RecyclerView rvPurchaseHistoryItem, TextView tvMonth) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.rvPurchaseHistoryItem = rvPurchaseHistoryItem;
    this.tvMonth = tvMonth;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to produce params from; the
   * caller must supply them when adding the view.
   */
  public static ItemPurchaseHistortyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPurchaseHistortyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation is always detached; the optional addView below performs attachment and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_historty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPurchaseHistortyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // clMain is looked up first, so a layout missing every child reports clMain in the
      // exception.
      id = R.id.clMain;
      RelativeLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.rvPurchaseHistoryItem;
      RecyclerView rvPurchaseHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchaseHistoryItem == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups, so a root of another type fails
      // with ClassCastException once the children are found.
      return new ItemPurchaseHistortyBinding((RelativeLayout) rootView, clMain,
          rvPurchaseHistoryItem, tvMonth);
    }
    // Only a break leads here; id names the failed lookup, and getResourceName renders it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
