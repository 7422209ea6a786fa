/*
 * Wraps an inflated activity_user tree in an object whose only reference is the DrawerLayout root.
 * Both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.altetia.R;

/**
 * Binds activity_user, whose root is the DrawerLayout; UserActivity finds its views itself.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  private ActivityUserBinding(@NonNull DrawerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach. If
    // attachToParent is true and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DrawerLayout fails this cast with ClassCastException.
    return new ActivityUserBinding((DrawerLayout) rootView);
  }
}
