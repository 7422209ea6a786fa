/*
 * Turns the fragment_enter_email layout into an object holding one typed, non-null reference per
 * required view. Either inflate overload builds the view tree from the layout and hands it to
 * bind. bind looks up all eleven ids in a fixed order, then either builds the binding through the
 * private constructor or throws an error naming the first view it could not find. getRoot gives
 * back the same view bind received, so callers must attach or return that view themselves.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Binds fragment_enter_email: email entry with branding background and logo, continue, sign-up link and legal links.
 */
public final class FragmentEnterEmailBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any class and needs no cast, unlike bindings
   * whose root is a specific layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final View buttonlayout;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBrandingLogo;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvDontHaveAcc;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * callers can then read the public fields without null checks.
   */
  private FragmentEnterEmailBinding(@NonNull View rootView, @NonNull TextView back, @NonNull View buttonlayout, @NonNull EditText etEmail, @NonNull ImageView ivBrandingLogo, @NonNull ConstraintLayout ll, @NonNull TextView policy, @NonNull TextView terms, @NonNull TextView tvContinue, @NonNull TextView tvCustomText, @NonNull TextView tvDontHaveAcc, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.buttonlayout = buttonlayout;
    this.etEmail = etEmail;
    this.ivBrandingLogo = ivBrandingLogo;
    this.ll = ll;
    this.policy = policy;
    this.terms = terms;
    this.tvContinue = tvContinue;
    this.tvCustomText = tvCustomText;
    this.tvDontHaveAcc = tvDontHaveAcc;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the exact view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is outside any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is false here even when attachToParent is true; the root is added once, below,
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_enter_email, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // addView also runs before bind, so if a view is missing, the root stays attached to parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any null result breaks out to the throw after the block, while success returns from inside
    // it, so the throw is reached only when a lookup fails.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. Its generic
      // result is cast to TextView on assignment, so an id placed on another widget class fails
      // with ClassCastException instead of the missing-view error.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonlayout;
      View buttonlayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivBrandingLogo;
      ImageView ivBrandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandingLogo == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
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

      // Reached only when all eleven lookups succeed. Arguments must follow the constructor's
      // parameter order, and with several adjacent TextView parameters, a swap would still
      // compile.
      return new FragmentEnterEmailBinding(rootView, back, buttonlayout, etEmail, ivBrandingLogo, ll, policy, terms, tvContinue, tvCustomText, tvDontHaveAcc, version);
    }
    // id still holds the lookup that failed; getResourceName turns it into package:type/entry
    // form, so a missing terms view gives a message ending in a name like <package>:id/terms.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views after it in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
