/*
 * Holds typed references to the views of the fragment_delete_account layout, so callers reach them
 * as fields instead of looking each one up by id. Both inflate overloads inflate that layout and
 * pass its root to bind. bind finds the eleven child views by id in a fixed order and only then
 * calls the private constructor, so every instance holds all eleven non-null views plus the
 * ScrollView root. If an id is missing, the lookup stops and throws a NullPointerException naming
 * that id. If the root is not a ScrollView, the cast in bind fails.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.altetia.R;
import com.altetia.customUI.CustomButtonRelativeLayout;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * This is the inflated layout root that getRoot returns. bind stores it only after casting the
   * given view to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout bottomButton;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final CustomButtonRelativeLayout customButtonRelativeLayout3;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBL;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText2;

  /**
   * The constructor is private, so bind is the only way to build an instance. Every view it
   * receives has already passed a null check, so the public fields need no checks of their own.
   */
  private FragmentDeleteAccountBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bottomButton, @NonNull ImageView closeScreen,
      @NonNull CustomButtonRelativeLayout customButtonRelativeLayout3,
      @NonNull EditText etEmail, @NonNull EditText etPassword, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBL,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvContinue,
      @NonNull TextView tvCustomText2) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeScreen = closeScreen;
    this.customButtonRelativeLayout3 = customButtonRelativeLayout3;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.rlBL = rlBL;
    this.tilPassword = tilPassword;
    this.tvContinue = tvContinue;
    this.tvCustomText2 = tvCustomText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater would return the
    // parent instead of the layout root, and bind needs the root. Passing parent still lets the
    // root's layout params be built from it.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly. The view is
    // added before bind runs, so if bind throws, the view stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id to id before searching, so after a break id holds the first view
    // that was not found. Because the lookups run in this order, if both etEmail and etPassword
    // are missing, the message names etEmail.
    missingId: {
      id = R.id.bottomButton;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. The result type comes from the variable, so a view of another class with this id fails
      // with a ClassCastException rather than a break.
      RelativeLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.customButtonRelativeLayout3;
      CustomButtonRelativeLayout customButtonRelativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonRelativeLayout3 == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBL;
      RelativeLayout rlBL = ViewBindings.findChildViewById(rootView, id);
      if (rlBL == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCustomText2;
      TextView tvCustomText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new FragmentDeleteAccountBinding((ScrollView) rootView, bottomButton, closeScreen,
          customButtonRelativeLayout3, etEmail, etPassword, linearLayout, progressBar, rlBL,
          tilPassword, tvContinue, tvCustomText2);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing etPassword
    // gives a message ending in ":id/etPassword".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
