/*
 * Binds the error_401_dialog layout, which holds two text views, a progress bar, a message text
 * and a custom button layout, to typed fields. inflate builds the view tree and hands its root to
 * bind, or a caller passes an existing root to bind. bind finds each child by id in field order
 * and returns the holder only if none is missing. The root must be a CardView. The first missing
 * child ends binding with a NullPointerException that carries its resource name.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.customUI.CustomButtonRelativeLayout;

public final class Error401DialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMessageDialog;

  /**
   * Despite the tv prefix, this holds a CustomButtonRelativeLayout, not a TextView.
   */
  @NonNull
  public final CustomButtonRelativeLayout tvOkErrorDialog;

  private Error401DialogBinding(@NonNull CardView rootView, @NonNull TextView ok,
      @NonNull ProgressBar progressBar, @NonNull TextView tv, @NonNull TextView tvMessageDialog,
      @NonNull CustomButtonRelativeLayout tvOkErrorDialog) {
    this.rootView = rootView;
    this.ok = ok;
    this.progressBar = progressBar;
    this.tv = tv;
    this.tvMessageDialog = tvMessageDialog;
    this.tvOkErrorDialog = tvOkErrorDialog;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static Error401DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, and the tree is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Error401DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root. attachToParent set to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.error_401_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Error401DialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_message_dialog;
      TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_error_dialog;
      // The type is inferred from this variable, so if the view under tv_ok_error_dialog is not a
      // CustomButtonRelativeLayout, assignment throws a ClassCastException.
      CustomButtonRelativeLayout tvOkErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvOkErrorDialog == null) {
        break missingId;
      }

      // No field aliases the root, and this cast is where a root that is not a CardView fails.
      return new Error401DialogBinding((CardView) rootView, ok, progressBar, tv, tvMessageDialog,
          tvOkErrorDialog);
    }
    // Only the first missing view is named. If both tv and ok were absent, ok is checked first and
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
