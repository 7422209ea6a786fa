/*
 * Binds the item_provider layout, a CardView root holding a checkbox, a rating container, a
 * divider line and five text views (details, message, price, provider name, rating, type). The
 * inflate overloads create the tree and pass it to bind. bind fills the root alias and the nine
 * looked-up children in a fixed order. It returns a binding only when all of them are present;
 * otherwise it throws, naming the first child it could not find. Callers read the views through
 * the final fields and the root through getRoot.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemProviderBinding implements ViewBinding {
  private final CardView rootView;

  public final CheckBox cbProvider;

  /**
   * This is the root under another name, taken from the cast root in bind rather than from a
   * lookup.
   */
  public final CardView layoutContainer;

  public final LinearLayout ratinglayout;

  public final TextView tvDetails;

  public final TextView tvMessage;

  public final TextView tvPrice;

  public final TextView tvProviderName;

  public final TextView tvRating;

  public final TextView tvType;

  public final View viewLine;

  /**
   * Private, so bind is the only producer, and it passes a non-null value for every argument.
   */
  private ItemProviderBinding(CardView rootView, CheckBox cbProvider, CardView layoutContainer,
      LinearLayout ratinglayout, TextView tvDetails, TextView tvMessage, TextView tvPrice,
      TextView tvProviderName, TextView tvRating, TextView tvType, View viewLine) {
    this.rootView = rootView;
    this.cbProvider = cbProvider;
    this.layoutContainer = layoutContainer;
    this.ratinglayout = ratinglayout;
    this.tvDetails = tvDetails;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvProviderName = tvProviderName;
    this.tvRating = tvRating;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemProviderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. When attachToParent is true, addView then attaches it,
   * which throws NullPointerException on a null parent.
   */
  public static ItemProviderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProviderBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Nine lookups run in the order written. For example, with tvPrice and tvRating both absent,
      // bind stops at tvPrice, the fifth lookup, and never reaches tvRating.
      id = R.id.cbProvider;
      CheckBox cbProvider = ViewBindings.findChildViewById(rootView, id);
      if (cbProvider == null) {
        break missingId;
      }

      // This cast sits after the cbProvider check, so a non-CardView root that also lacks
      // cbProvider raises the missing-view exception, not ClassCastException. No null check is
      // needed because the root is passed in.
      CardView layoutContainer = (CardView) rootView;

      id = R.id.ratinglayout;
      LinearLayout ratinglayout = ViewBindings.findChildViewById(rootView, id);
      if (ratinglayout == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as plain View, so any element with this id satisfies the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The second cast succeeds whenever this point is reached, because the same cast already
      // passed above.
      return new ItemProviderBinding((CardView) rootView, cbProvider, layoutContainer, ratinglayout,
          tvDetails, tvMessage, tvPrice, tvProviderName, tvRating, tvType, viewLine);
    }
    // This is reached only via break; getResourceName turns the failed id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
