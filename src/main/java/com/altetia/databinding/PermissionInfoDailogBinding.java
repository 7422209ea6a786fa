/*
 * Binds R.layout.permission_info_dailog: a RelativeLayout root holding four TextViews and one
 * plain View. bind() first takes the root itself as rlServerError, then finds the children in
 * order. It throws a NullPointerException naming the first missing id. rlServerError and getRoot()
 * therefore return the same object.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class PermissionInfoDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlServerError;

  @NonNull
  public final TextView tvMessageDialog;

  @NonNull
  public final TextView tvMessageHeading;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOkCancel;

  /**
   * A plain View, so any view class under R.id.view binds.
   */
  @NonNull
  public final View view;

  private PermissionInfoDailogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlServerError, @NonNull TextView tvMessageDialog,
      @NonNull TextView tvMessageHeading, @NonNull TextView tvOk, @NonNull TextView tvOkCancel,
      @NonNull View view) {
    this.rootView = rootView;
    this.rlServerError = rlServerError;
    this.tvMessageDialog = tvMessageDialog;
    this.tvMessageHeading = tvMessageHeading;
    this.tvOk = tvOk;
    this.tvOkCancel = tvOkCancel;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static PermissionInfoDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionInfoDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. Attaching uses addView, which fails on a null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_info_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionInfoDailogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any lookup runs.
      RelativeLayout rlServerError = (RelativeLayout) rootView;

      // Layout ids here use underscores while the fields are camel case. For example,
      // tvMessageDialog comes from R.id.tv_message_dialog.
      id = R.id.tv_message_dialog;
      TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      id = R.id.tv_message_heading;
      TextView tvMessageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageHeading == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // If tv_ok is found but tv_ok_cancel is not, id stays R.id.tv_ok_cancel and the message
      // names it.
      id = R.id.tv_ok_cancel;
      TextView tvOkCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOkCancel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PermissionInfoDailogBinding((RelativeLayout) rootView, rlServerError,
          tvMessageDialog, tvMessageHeading, tvOk, tvOkCancel, view);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
