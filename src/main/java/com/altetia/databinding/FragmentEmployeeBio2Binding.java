/*
 * Wraps the employee-bio-2 layout, whose root is a FrameLayout, and exposes only that root. It
 * holds no child references, so bind does no lookups and only checks and casts the view.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.altetia.R;

public final class FragmentEmployeeBio2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEmployeeBio2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeBio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeBio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_employee_bio2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeBio2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check turns a null into a
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentEmployeeBio2Binding((FrameLayout) rootView);
  }
}
