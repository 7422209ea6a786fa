/*
 * Holds direct references to the views of the item_services layout: a CardView root with a check
 * box, text fields for service, price, duration and message, expandable add-on sections and two
 * RecyclerViews for required and optional entries. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and calls the private constructor only
 * after every lookup has succeeded, so each public field is set once and is non-null. Callers
 * inflate or bind once per item view and then read the fields instead of repeating findViewById
 * calls.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.others.ExpandableTextView;

/**
 * Instances can only be created through bind, because the constructor is private; inflate
 * therefore shares bind's checks.
 */
public final class ItemServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in layoutContainer, because bind casts the same root view
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout arrowAddons;

  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final LinearLayout layoutAddons;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CardView layoutContainer;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final RecyclerView rvOptional;

  @NonNull
  public final RecyclerView rvRequired;

  @NonNull
  public final TextView tvDuration;

  /**
   * This is the project's ExpandableTextView. The tvMessage element in the layout must be that
   * class or a subclass; otherwise assigning the generic lookup result throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvMessage;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after all fifteen lookups returned non-null, so every argument
   * is present.
   */
  private ItemServicesBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout arrowAddons, @NonNull CheckBox cbService,
      @NonNull LinearLayout layoutAddons, @NonNull CardView layoutContainer,
      @NonNull LinearLayout layoutService, @NonNull RecyclerView rvOptional,
      @NonNull RecyclerView rvRequired, @NonNull TextView tvDuration,
      @NonNull ExpandableTextView tvMessage, @NonNull TextView tvOptional, @NonNull TextView tvPrice,
      @NonNull TextView tvRequired, @NonNull TextView tvService, @NonNull TextView tvToggle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowAddons = arrowAddons;
    this.cbService = cbService;
    this.layoutAddons = layoutAddons;
    this.layoutContainer = layoutContainer;
    this.layoutService = layoutService;
    this.rvOptional = rvOptional;
    this.rvRequired = rvRequired;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvOptional = tvOptional;
    this.tvPrice = tvPrice;
    this.tvRequired = tvRequired;
    this.tvService = tvService;
    this.tvToggle = tvToggle;
    this.viewLine = viewLine;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached. Layout params declared on the root
   * element are not applied without a parent.
   */
  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater only so that the root gets matching layout params;
   * attachToRoot stays false. The root is added by hand when attachToParent is true, and in that
   * case parent must be non-null because it is dereferenced.
   */
  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing item_services root, for example one already inflated for a RecyclerView row.
   * It resolves the children in field order and stops at the first one that is absent.
   */
  @NonNull
  public static ItemServicesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Labelled block: any null lookup breaks out past the return to the throw below, with id still
    // holding the id that failed. The return inside the block runs only when all lookups succeed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrowAddons;
      LinearLayout arrowAddons = ViewBindings.findChildViewById(rootView, id);
      if (arrowAddons == null) {
        break missingId;
      }

      id = R.id.cbService;
      CheckBox cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      id = R.id.layoutAddons;
      LinearLayout layoutAddons = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddons == null) {
        break missingId;
      }

      // The root doubles as layoutContainer. If the root is not a CardView, the code fails here
      // with ClassCastException rather than the missing-view error.
      CardView layoutContainer = (CardView) rootView;

      id = R.id.layoutService;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.rvOptional;
      RecyclerView rvOptional = ViewBindings.findChildViewById(rootView, id);
      if (rvOptional == null) {
        break missingId;
      }

      id = R.id.rvRequired;
      RecyclerView rvRequired = ViewBindings.findChildViewById(rootView, id);
      if (rvRequired == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      ExpandableTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOptional;
      TextView tvOptional = ViewBindings.findChildViewById(rootView, id);
      if (tvOptional == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRequired;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvToggle;
      TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemServicesBinding((CardView) rootView, arrow, arrowAddons, cbService,
          layoutAddons, layoutContainer, layoutService, rvOptional, rvRequired, tvDuration,
          tvMessage, tvOptional, tvPrice, tvRequired, tvService, tvToggle, viewLine);
    }
    // Reached only through a break. Example: if arrow, arrowAddons and layoutAddons resolve but
    // cbService returns null, id is R.id.cbService, the message carries that resource name, and
    // the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
