/*
 * Binds the dialog_request_permission layout, which has a title, a description and two text views
 * used as answers, to typed fields. inflate builds the view tree and passes its root to bind, or a
 * caller supplies an existing root to bind. Every child is found by id before the holder is
 * created, so all four fields are non-null once bind returns. The root must be a CardView. A
 * missing child raises a NullPointerException naming its resource.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class DialogRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogRequestPermissionBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved into layout parameters, and
    // the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. Attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, and that order decides which id is reported when several
      // views are missing.
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the promo dialogs, no field aliases the root. The cast here is the only check that
      // the root is a CardView, and it fails with a ClassCastException otherwise.
      return new DialogRequestPermissionBinding((CardView) rootView, tvCancel, tvDescription, tvOk,
          tvTitle);
    }
    // The int id is turned back into its resource entry. A layout without tvOk, for example, gives
    // a message ending in id/tvOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
