/*
 * Binds the layout_footer layout: a LinearLayout root with a CustomButtonRelativeLayout rlAdd and
 * a TextView tvAddAllAppointment. inflate inflates the layout and passes the root to bind. bind
 * resolves both children by id and throws, naming the first missing one; otherwise it returns a
 * binding whose fields are all set.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.customUI.CustomButtonRelativeLayout;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The project's CustomButtonRelativeLayout. The rlAdd element in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomButtonRelativeLayout rlAdd;

  @NonNull
  public final TextView tvAddAllAppointment;

  private LayoutFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonRelativeLayout rlAdd, @NonNull TextView tvAddAllAppointment) {
    this.rootView = rootView;
    this.rlAdd = rlAdd;
    this.tvAddAllAppointment = tvAddAllAppointment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. When attachToParent is true, the root
   * is added afterwards and parent must be non-null.
   */
  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // If rlAdd is missing, the break fires before tvAddAllAppointment is searched, so the message
    // names rlAdd even when both are absent.
    missingId: {
      id = R.id.rlAdd;
      CustomButtonRelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.tvAddAllAppointment;
      TextView tvAddAllAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAllAppointment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new LayoutFooterBinding((LinearLayout) rootView, rlAdd, tvAddAllAppointment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
