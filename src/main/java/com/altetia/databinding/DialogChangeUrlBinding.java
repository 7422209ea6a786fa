/*
 * Wraps the dialog_change_url view tree so a caller gets its six controls as typed fields instead
 * of calling findViewById. The three-argument inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves each id in field order and throws on the first
 * missing one, so it never returns a half-filled binding. The root is kept as a plain View, so any
 * root type is accepted.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Binds dialog_change_url: default/custom server choice, the custom URL field and the save/cancel buttons.
 */
public final class DialogChangeUrlBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as View, so only View methods such as setting a click listener are reachable without a
   * cast; the same holds for btnSave.
   */
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View btnSave;

  @NonNull
  public final RadioButton cbCustom;

  @NonNull
  public final RadioButton cbDefault;

  @NonNull
  public final EditText etCustomUrl;

  @NonNull
  public final RadioGroup radioGroup;

  private DialogChangeUrlBinding(@NonNull View rootView, @NonNull View btnCancel, @NonNull View btnSave, @NonNull RadioButton cbCustom, @NonNull RadioButton cbDefault, @NonNull EditText etCustomUrl, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.cbCustom = cbCustom;
    this.cbDefault = cbDefault;
    this.etCustomUrl = etCustomUrl;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself; the addView below attaches
    // it once. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbCustom;
      RadioButton cbCustom = ViewBindings.findChildViewById(rootView, id);
      if (cbCustom == null) {
        break missingId;
      }

      id = R.id.cbDefault;
      RadioButton cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.etCustomUrl;
      EditText etCustomUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCustomUrl == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // No cast is made on rootView, unlike the bindings whose root field has a concrete layout
      // type.
      return new DialogChangeUrlBinding(rootView, btnCancel, btnSave, cbCustom, cbDefault, etCustomUrl, radioGroup);
    }
    // If cbDefault is the first absent view, this resolves R.id.cbDefault to its resource name,
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
