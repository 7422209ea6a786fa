/*
 * Binds the error_dailog layout, which holds a progress bar, a message text, a text used as the OK
 * action and a plain view, to typed fields under a RelativeLayout root. inflate creates the tree
 * and passes its root to bind, and bind can also take a root inflated elsewhere. bind looks up
 * each child once and builds the holder only when all are present. The root also fills
 * rlServerError. A missing child raises a NullPointerException naming its resource.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ErrorDailogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlServerError;

  @NonNull
  public final TextView tvMessageDialog;

  @NonNull
  public final TextView tvOkErrorDialog;

  /**
   * The field is typed as View, so any view class under the id view is accepted and only its
   * absence can fail.
   */
  @NonNull
  public final View view;

  private ErrorDailogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlServerError, @NonNull TextView tvMessageDialog,
      @NonNull TextView tvOkErrorDialog, @NonNull View view) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rlServerError = rlServerError;
    this.tvMessageDialog = tvMessageDialog;
    this.tvOkErrorDialog = tvOkErrorDialog;
    this.view = view;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the layout root is returned. Attaching by addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.error_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so id is unchanged. The cast fails with a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlServerError = (RelativeLayout) rootView;

      id = R.id.tv_message_dialog;
      TextView tvMessageDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDialog == null) {
        break missingId;
      }

      id = R.id.tv_ok_error_dialog;
      TextView tvOkErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvOkErrorDialog == null) {
        break missingId;
      }

      id = R.id.view;
      // The id is literally named view, and the lookup returns null only when no such descendant
      // exists.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ErrorDailogBinding((RelativeLayout) rootView, progressBar, rlServerError,
          tvMessageDialog, tvOkErrorDialog, view);
    }
    // id still holds the failed lookup. A layout missing tv_ok_error_dialog, for example, gives a
    // message ending in id/tv_ok_error_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
