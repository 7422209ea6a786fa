/*
 * Holds typed references to the views of the login layout so callers can reach them without
 * repeated lookups. A binding comes either from inflate, which builds the view tree and hands its
 * root to bind, or from bind called directly on a root that is already inflated. bind finds every
 * required child by ID and throws a NullPointerException naming the first ID it cannot find, so a
 * returned binding has every field set. The fields are final and are set once in the private
 * constructor, which only bind calls.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.altetia.R;

/**
 * getRoot returns the layout's top view, which bind treats as a ConstraintLayout by casting.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout BusinessLocator;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final AppCompatCheckBox cbRemember;

  @NonNull
  public final LinearLayout cont;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBrandingLogo;

  @NonNull
  public final ImageView ivLocator;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child, so ll == getRoot().
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBL;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvBusinessLocator;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvDontHaveAcc;

  @NonNull
  public final TextView tvForgotPassword;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored without further checks.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout BusinessLocator, @NonNull TextView btLogin,
      @NonNull AppCompatCheckBox cbRemember, @NonNull LinearLayout cont, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull ImageView ivBrandingLogo,
      @NonNull ImageView ivLocator, @NonNull ConstraintLayout ll, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBL, @NonNull RelativeLayout rlButton,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvBusinessLocator,
      @NonNull TextView tvCustomText, @NonNull TextView tvDontHaveAcc,
      @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.BusinessLocator = BusinessLocator;
    this.btLogin = btLogin;
    this.cbRemember = cbRemember;
    this.cont = cont;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.ivBrandingLogo = ivBrandingLogo;
    this.ivLocator = ivLocator;
    this.ll = ll;
    this.progressBar = progressBar;
    this.rlBL = rlBL;
    this.rlButton = rlButton;
    this.tilPassword = tilPassword;
    this.tvBusinessLocator = tvBusinessLocator;
    this.tvCustomText = tvCustomText;
    this.tvDontHaveAcc = tvDontHaveAcc;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not turned into layout
   * params; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with attach
    // always false. Attaching happens below so that the returned View is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching. When a view is absent, the break leaves id
   * naming that view, and the code after the block turns it into the exception message. Lookups
   * run in the order below, so if both btLogin and etEmail are absent, the message names btLogin.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.BusinessLocator;
      // If the view found under this ID is not a LinearLayout, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      LinearLayout BusinessLocator = ViewBindings.findChildViewById(rootView, id);
      if (BusinessLocator == null) {
        break missingId;
      }

      id = R.id.btLogin;
      TextView btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cbRemember;
      AppCompatCheckBox cbRemember = ViewBindings.findChildViewById(rootView, id);
      if (cbRemember == null) {
        break missingId;
      }

      id = R.id.cont;
      LinearLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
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

      id = R.id.ivBrandingLogo;
      ImageView ivBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandingLogo == null) {
        break missingId;
      }

      id = R.id.ivLocator;
      ImageView ivLocator = ViewBindings.findChildViewById(rootView, id);
      if (ivLocator == null) {
        break missingId;
      }

      // The root itself becomes ll. The cast throws ClassCastException if rootView is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout ll = (ConstraintLayout) rootView;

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

      id = R.id.rlButton;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvBusinessLocator;
      TextView tvBusinessLocator = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLocator == null) {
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

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. rootView is passed twice, once as the
      // root and once as ll.
      return new FragmentLoginBinding((ConstraintLayout) rootView, BusinessLocator, btLogin,
          cbRemember, cont, etEmail, etPassword, ivBrandingLogo, ivLocator, ll, progressBar, rlBL,
          rlButton, tilPassword, tvBusinessLocator, tvCustomText, tvDontHaveAcc, tvForgotPassword);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
