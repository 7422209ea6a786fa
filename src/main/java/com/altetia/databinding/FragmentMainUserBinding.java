/*
 * Binds the main user layout, whose root is a LinearLayout, to its single FrameLayout child so
 * callers can reach that container directly. inflate builds the tree and passes its root to bind,
 * which finds the child by ID and either returns a binding or throws NullPointerException naming
 * the missing ID.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentMainUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentInsideContainer;

  private FragmentMainUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentInsideContainer) {
    this.rootView = rootView;
    this.fragmentInsideContainer = fragmentInsideContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so the returned View is
    // always the layout root.
    View root = inflater.inflate(R.layout.fragment_main_user, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the container is absent, the break skips construction and id still holds its ID for the
    // message below.
    missingId: {
      id = R.id.fragment_inside_container;
      FrameLayout fragmentInsideContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInsideContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentMainUserBinding((LinearLayout) rootView, fragmentInsideContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
