/*
 * Binds the dialog_credentials tree by finding the emails RecyclerView and the keyboard TextView
 * by id. bind throws if either is absent, so both fields are always set.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Binds dialog_credentials: the list of remembered emails and the use-keyboard option.
 */
public final class DialogCredentialsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvEmails;

  @NonNull
  public final TextView tvKeyboard;

  /**
   * Private; bind is the only way to get an instance.
   */
  private DialogCredentialsBinding(@NonNull View rootView, @NonNull RecyclerView rvEmails, @NonNull TextView tvKeyboard) {
    this.rootView = rootView;
    this.rvEmails = rvEmails;
    this.tvKeyboard = tvKeyboard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added once by addView when asked. If attachToParent is
    // true and the parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCredentialsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // rvEmails is checked first, so when both views are missing the message names rvEmails.
    missingId: {
      id = R.id.rvEmails;
      RecyclerView rvEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvEmails == null) {
        break missingId;
      }

      id = R.id.tvKeyboard;
      TextView tvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboard == null) {
        break missingId;
      }

      return new DialogCredentialsBinding(rootView, rvEmails, tvKeyboard);
    }
    // Turns the failed id into its resource name for the message. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
