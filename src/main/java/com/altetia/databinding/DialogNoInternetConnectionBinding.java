/*
 * Binds dialog_no_internet_connection by finding its one required child, retry, under the inflated
 * root, and throws if it is absent.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Binds dialog_no_internet_connection: its only control is the retry button.
 */
public final class DialogNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so a caller can attach a click listener but needs a cast for anything specific
   * to a widget.
   */
  @NonNull
  public final View retry;

  private DialogNoInternetConnectionBinding(@NonNull View rootView, @NonNull View retry) {
    this.rootView = rootView;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it once and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoInternetConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // There is only one lookup, so reaching the throw always means retry was not found under the
    // root.
    missingId: {
      id = R.id.retry;
      View retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new DialogNoInternetConnectionBinding(rootView, retry);
    }
    // getResourceName turns the retry id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
