/*
 * Gives callers typed access to the price, service-name and expandable-description views of the
 * item_inner_service_new layout, so they need no repeated id lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind can also be called on its own for a tree inflated
 * elsewhere. It resolves each required child in a fixed order and stops at the first one it cannot
 * find. The returned object keeps the root and those children for as long as the caller holds it.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.others.ExpandableTextView;

public final class ItemInnerServiceNewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind uses the root itself for this field instead
   * of searching beneath it.
   */
  public final RelativeLayout cvMain;

  public final TextView tvPriceInner;

  public final ExpandableTextView tvSMDesc;

  public final TextView tvServiceNameInner;

  private ItemInnerServiceNewBinding(RelativeLayout rootView, RelativeLayout cvMain,
      TextView tvPriceInner, ExpandableTextView tvSMDesc, TextView tvServiceNameInner) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.tvPriceInner = tvPriceInner;
    this.tvSMDesc = tvSMDesc;
    this.tvServiceNameInner = tvServiceNameInner;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to produce layout params
   * from, so the caller must supply them when adding the view.
   */
  public static ItemInnerServiceNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInnerServiceNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately below, so both paths end in the same bind call. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_inner_service_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInnerServiceNewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of another type fails with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout cvMain = (RelativeLayout) rootView;

      id = R.id.tvPriceInner;
      TextView tvPriceInner = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInner == null) {
        break missingId;
      }

      id = R.id.tvSMDesc;
      ExpandableTextView tvSMDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSMDesc == null) {
        break missingId;
      }

      id = R.id.tvServiceNameInner;
      TextView tvServiceNameInner = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNameInner == null) {
        break missingId;
      }

      return new ItemInnerServiceNewBinding((RelativeLayout) rootView, cvMain, tvPriceInner,
          tvSMDesc, tvServiceNameInner);
    }
    // This is reached only through a break, while id still holds the first lookup that returned
    // null; views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
