/*
 * Gives typed access to the dialog_confirmation tree: a logo image, title and question texts, and
 * the yes and cancel controls, which are TextViews here. Either inflate overload ends in bind.
 * bind checks the five ids one after another and builds the binding only when all of them resolve;
 * otherwise it throws, naming the first id not found.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Binds dialog_confirmation: title, question, the yes/cancel buttons and the logo shown for updates.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView appLogoIV;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView buttonYes;

  @NonNull
  public final TextView tvQues;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reached from bind, with every argument already checked for null.
   */
  private DialogConfirmationBinding(@NonNull View rootView, @NonNull ImageView appLogoIV, @NonNull TextView btnCancel, @NonNull TextView buttonYes, @NonNull TextView tvQues, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appLogoIV = appLogoIV;
    this.btnCancel = btnCancel;
    this.buttonYes = buttonYes;
    this.tvQues = tvQues;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the root is added exactly once. If attachToParent is true
    // and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.appLogoIV;
      ImageView appLogoIV = ViewBindings.findChildViewById(rootView, id);
      if (appLogoIV == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      TextView buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.tvQues;
      TextView tvQues = ViewBindings.findChildViewById(rootView, id);
      if (tvQues == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so this binding works for any root type.
      return new DialogConfirmationBinding(rootView, appLogoIV, btnCancel, buttonYes, tvQues, tvTitle);
    }
    // If appLogoIV is found but btnCancel is absent, id still holds R.id.btnCancel here. The
    // message names btnCancel even though tvQues and tvTitle were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
