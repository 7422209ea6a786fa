/*
 * Wraps R.layout.progress_bar_for_adapter, whose root must itself be a ProgressBar, so getRoot()
 * is the only view it exposes and no child lookups can fail.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altetia.R;

public final class ProgressBarForAdapterBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ProgressBarForAdapterBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ProgressBarForAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarForAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so bind() gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.progress_bar_for_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarForAdapterBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a null root, so null is rejected first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException.
    return new ProgressBarForAdapterBinding((ProgressBar) rootView);
  }
}
