/*
 * Binds the set-password screen's layout to typed view references. inflate builds the tree from
 * fragment_set_password and passes its root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds. The resulting
 * object keeps those views in final fields for screen code to read, and getRoot returns the top
 * ConstraintLayout. If any child is absent, binding stops with a NullPointerException naming the
 * first id that failed, so a caller gets either a fully populated binding or none.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.altetia.R;
import com.altetia.customUI.CustomButtonRelativeLayout;

public final class FragmentSetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final CustomButtonRelativeLayout bg;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout cont;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBrandingLogo;

  /**
   * Holds the view found under R.id.layout, so this field name differs from its id.
   */
  @NonNull
  public final LinearLayout layout_2;

  /**
   * Refers to the same ConstraintLayout instance as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView otpText;

  @NonNull
  public final TextView policy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView screen;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextInputLayout tiClPassword;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvDontHaveAcc;

  @NonNull
  public final TextView version;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null for the object's whole life.
   */
  private FragmentSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout back, @NonNull CustomButtonRelativeLayout bg,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout cont,
      @NonNull EditText etConfirmPassword, @NonNull EditText etOtp, @NonNull EditText etPassword,
      @NonNull ImageView ivBrandingLogo, @NonNull LinearLayout layout, @NonNull ConstraintLayout ll,
      @NonNull TextView otpText, @NonNull TextView policy, @NonNull ProgressBar progressBar,
      @NonNull TextView screen, @NonNull TextView terms, @NonNull TextInputLayout tiClPassword,
      @NonNull TextInputLayout tilOtp, @NonNull TextInputLayout tilPassword,
      @NonNull TextView tvBack, @NonNull TextView tvContinue, @NonNull TextView tvCustomText,
      @NonNull TextView tvDontHaveAcc, @NonNull TextView version, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.bg = bg;
    this.bottomView = bottomView;
    this.cont = cont;
    this.etConfirmPassword = etConfirmPassword;
    this.etOtp = etOtp;
    this.etPassword = etPassword;
    this.ivBrandingLogo = ivBrandingLogo;
    this.layout_2 = layout;
    this.ll = ll;
    this.otpText = otpText;
    this.policy = policy;
    this.progressBar = progressBar;
    this.screen = screen;
    this.terms = terms;
    this.tiClPassword = tiClPassword;
    this.tilOtp = tilOtp;
    this.tilPassword = tilPassword;
    this.tvBack = tvBack;
    this.tvContinue = tvContinue;
    this.tvCustomText = tvCustomText;
    this.tvDontHaveAcc = tvDontHaveAcc;
    this.version = version;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. With attach set to true, LayoutInflater
    // would return the parent instead of the layout's root, and bind would then search the wrong
    // tree. A non-null parent still supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // A break from anywhere in this block skips the return and falls to the throw below, with id
    // left at the lookup that failed. Only the first gap is reported: if both etOtp and version
    // are absent, the break at etOtp comes before version is ever searched.
    missingId: {
      id = R.id.back;
      RelativeLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      CustomButtonRelativeLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cont;
      LinearLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivBrandingLogo;
      ImageView ivBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandingLogo == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // This line does no lookup and does not update id. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException before otpText is checked, instead of the missing-view
      // exception.
      ConstraintLayout ll = (ConstraintLayout) rootView;

      id = R.id.otpText;
      TextView otpText = ViewBindings.findChildViewById(rootView, id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tiClPassword;
      // The generic lookup casts to the declared type, so a view that has this id but is not a
      // TextInputLayout fails with ClassCastException, not with the missing-view message.
      TextInputLayout tiClPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiClPassword == null) {
        break missingId;
      }

      id = R.id.tilOtp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvDontHaveAcc;
      TextView tvDontHaveAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvDontHaveAcc == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Typed as plain View, so any kind of view with this id satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casts the same root a second time; ll and rootView end up as one object.
      return new FragmentSetPasswordBinding((ConstraintLayout) rootView, back, bg, bottomView, cont,
          etConfirmPassword, etOtp, etPassword, ivBrandingLogo, layout, ll, otpText, policy,
          progressBar, screen, terms, tiClPassword, tilOtp, tilPassword, tvBack, tvContinue,
          tvCustomText, tvDontHaveAcc, version, view);
    }
    // getResourceName gives "package:type/entry", for example "com.altetia:id/back"
    // when back is absent. Throwing here means a caller never receives a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
