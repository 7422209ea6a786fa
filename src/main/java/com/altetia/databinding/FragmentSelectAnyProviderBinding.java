/*
 * Exposes typed references to the views of fragment_select_any_provider: a next button, a back
 * icon, the provider preference container and its rows, and two warning boxes. inflate builds the
 * tree and hands it to bind. bind resolves ten ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. If all are present, it casts the root
 * to FrameLayout and calls the private constructor; the resulting fields never change.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_select_any_provider. The five ll*Provider rows are the
 * provider preference choices inside llProviderPref.
 */
public final class FragmentSelectAnyProviderBinding implements ViewBinding {
  /**
   * FrameLayout root, returned by getRoot with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAnyProvider;

  @NonNull
  public final LinearLayout llCustomProvider;

  @NonNull
  public final LinearLayout llFemaleProvider;

  @NonNull
  public final LinearLayout llMaleProvider;

  /**
   * Held as its own field, separate from the row references, so the container and its rows can be
   * reached independently.
   */
  @NonNull
  public final LinearLayout llProviderPref;

  @NonNull
  public final LinearLayout llSpecificProvider;

  /**
   * This and llWarningError are separate ids, and both are required for bind to succeed.
   */
  @NonNull
  public final LinearLayout llWarningBox;

  @NonNull
  public final LinearLayout llWarningError;

  /**
   * There are eight LinearLayout parameters in a row; bind must pass them in exactly this order,
   * since a swap would still compile.
   */
  private FragmentSelectAnyProviderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAnyProvider, @NonNull LinearLayout llCustomProvider,
      @NonNull LinearLayout llFemaleProvider, @NonNull LinearLayout llMaleProvider,
      @NonNull LinearLayout llProviderPref, @NonNull LinearLayout llSpecificProvider,
      @NonNull LinearLayout llWarningBox, @NonNull LinearLayout llWarningError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBack = ivBack;
    this.llAnyProvider = llAnyProvider;
    this.llCustomProvider = llCustomProvider;
    this.llFemaleProvider = llFemaleProvider;
    this.llMaleProvider = llMaleProvider;
    this.llProviderPref = llProviderPref;
    this.llSpecificProvider = llSpecificProvider;
    this.llWarningBox = llWarningBox;
    this.llWarningError = llWarningError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAnyProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAnyProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_any_provider, parent, false);
    if (attachToParent) {
      // A null parent throws NullPointerException here; the add also comes before bind, so a bind
      // failure leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAnyProviderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break leaves the block for the throw; only the return exits it on success.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llAnyProvider;
      // The rows are looked up as any, custom, female, male, then the container, then specific;
      // whichever is missing first decides the message.
      LinearLayout llAnyProvider = ViewBindings.findChildViewById(rootView, id);
      if (llAnyProvider == null) {
        break missingId;
      }

      id = R.id.llCustomProvider;
      LinearLayout llCustomProvider = ViewBindings.findChildViewById(rootView, id);
      if (llCustomProvider == null) {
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

      id = R.id.llProviderPref;
      LinearLayout llProviderPref = ViewBindings.findChildViewById(rootView, id);
      if (llProviderPref == null) {
        break missingId;
      }

      id = R.id.llSpecificProvider;
      LinearLayout llSpecificProvider = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificProvider == null) {
        break missingId;
      }

      id = R.id.llWarningBox;
      LinearLayout llWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (llWarningBox == null) {
        break missingId;
      }

      id = R.id.llWarningError;
      LinearLayout llWarningError = ViewBindings.findChildViewById(rootView, id);
      if (llWarningError == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException after all
      // ten lookups succeed.
      return new FragmentSelectAnyProviderBinding((FrameLayout) rootView, btnNext, ivBack,
          llAnyProvider, llCustomProvider, llFemaleProvider, llMaleProvider, llProviderPref,
          llSpecificProvider, llWarningBox, llWarningError);
    }
    // Example: if llMaleProvider is absent, the five lookups before it succeed, id is
    // R.id.llMaleProvider, and the four later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
