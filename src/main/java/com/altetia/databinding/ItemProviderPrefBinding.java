/*
 * Binds the item_provider_pref layout, a LinearLayout root holding a cancel image, rows for
 * selecting a provider (any, female, male, selected, specific), text views for duration, selected
 * provider and service, and a divider line. inflate builds the tree and delegates to bind. bind
 * looks up ten children in a fixed order and also stores the root under its own field. It either
 * returns a binding with every field set or throws naming the first absent child. The provider
 * rows are exposed only as fields; any click or visibility handling belongs to the caller.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemProviderPrefBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCancel;

  public final LinearLayout llAnyProvider;

  public final LinearLayout llFemaleProvider;

  public final LinearLayout llMaleProvider;

  /**
   * This is the root itself, so it is always the same object as getRoot(); it is not a child
   * container.
   */
  public final LinearLayout llProviderPref;

  public final LinearLayout llSelectedProvider;

  public final LinearLayout llSpecificProvider;

  public final TextView tvDuration;

  public final TextView tvSelectedProvider;

  public final TextView tvService;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id.
   */
  public final View viewLine;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null.
   */
  private ItemProviderPrefBinding(LinearLayout rootView, ImageView ivCancel,
      LinearLayout llAnyProvider, LinearLayout llFemaleProvider, LinearLayout llMaleProvider,
      LinearLayout llProviderPref, LinearLayout llSelectedProvider,
      LinearLayout llSpecificProvider, TextView tvDuration, TextView tvSelectedProvider,
      TextView tvService, View viewLine) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llAnyProvider = llAnyProvider;
    this.llFemaleProvider = llFemaleProvider;
    this.llMaleProvider = llMaleProvider;
    this.llProviderPref = llProviderPref;
    this.llSelectedProvider = llSelectedProvider;
    this.llSpecificProvider = llSpecificProvider;
    this.tvDuration = tvDuration;
    this.tvSelectedProvider = tvSelectedProvider;
    this.tvService = tvService;
    this.viewLine = viewLine;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemProviderPrefBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation but is never passed as attachToRoot. Attaching
   * happens below and requires parent to be non-null when the flag is true.
   */
  public static ItemProviderPrefBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_provider_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProviderPrefBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run ivCancel, the four provider rows, tvDuration, tvSelectedProvider, tvService,
      // viewLine. For example, if only tvService is absent, eight lookups succeed before the ninth
      // breaks out.
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llAnyProvider;
      LinearLayout llAnyProvider = ViewBindings.findChildViewById(rootView, id);
      if (llAnyProvider == null) {
        break missingId;
      }

      id = R.id.llFemaleProvider;
      LinearLayout llFemaleProvider = ViewBindings.findChildViewById(rootView, id);
      if (llFemaleProvider == null) {
        break missingId;
      }

      id = R.id.llMaleProvider;
      LinearLayout llMaleProvider = ViewBindings.findChildViewById(rootView, id);
      if (llMaleProvider == null) {
        break missingId;
      }

      // This cast comes after four lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only if ivCancel and the first three provider rows exist; otherwise the
      // missing-view exception comes first.
      LinearLayout llProviderPref = (LinearLayout) rootView;

      id = R.id.llSelectedProvider;
      LinearLayout llSelectedProvider = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedProvider == null) {
        break missingId;
      }

      id = R.id.llSpecificProvider;
      LinearLayout llSpecificProvider = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificProvider == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvSelectedProvider;
      TextView tvSelectedProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedProvider == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // By this point the earlier cast has already shown the root is a LinearLayout, so this cast
      // cannot fail.
      return new ItemProviderPrefBinding((LinearLayout) rootView, ivCancel, llAnyProvider,
          llFemaleProvider, llMaleProvider, llProviderPref, llSelectedProvider, llSpecificProvider,
          tvDuration, tvSelectedProvider, tvService, viewLine);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
