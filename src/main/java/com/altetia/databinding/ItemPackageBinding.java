/*
 * Binds the item_package layout, exposing its heading and price text views and its expandable
 * description as typed fields. The inflate overloads produce the view tree and hand it to bind.
 * bind looks up the three children in order and throws as soon as one is absent. The root is
 * exposed only through getRoot, with no separate field aliasing it.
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

public final class ItemPackageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ExpandableTextView tvDescription;

  public final TextView tvHeading;

  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which guarantees every field is non-null.
   */
  private ItemPackageBinding(RelativeLayout rootView, ExpandableTextView tvDescription,
      TextView tvHeading, TextView tvPrice) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvPrice = tvPrice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the inflated root its layout params but is attached only when attachToParent is
   * true. A true flag with a null parent fails at addView.
   */
  public static ItemPackageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPackageBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No field aliases the root here, so the first action is the description lookup.
      id = R.id.tvDescription;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three children are found, so a root of
      // another type passes every lookup before failing here with ClassCastException.
      return new ItemPackageBinding((RelativeLayout) rootView, tvDescription, tvHeading, tvPrice);
    }
    // id still holds the lookup that came back null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
