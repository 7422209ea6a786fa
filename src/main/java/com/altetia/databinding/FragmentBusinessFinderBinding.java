/*
 * Binds fragment_business_finder, a phone number entry screen, and exposes eleven child views as
 * typed fields. Each inflate overload produces the tree and passes it to bind. bind looks up the
 * children in a fixed order and calls the private constructor only after all eleven are found. The
 * first missing id ends the lookups and is named in a NullPointerException, so a returned binding
 * never holds a null field. The root stays a plain View and is never cast.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;

import com.altetia.R;

/**
 * Binds fragment_business_finder: phone number entry with country picker, branding background and logo, continue, links.
 */
public final class FragmentBusinessFinderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * back and backButton are bound from two separate ids; back is a TextView, while backButton is
   * only a View.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final View backButton;

  @NonNull
  public final TextView btContinue;

  /**
   * A CountryCodePicker from the com.hbb20 library, looked up like any other view.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed LinearLayout here. If the view with this id in this layout were of another type, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView policy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView version;

  private FragmentBusinessFinderBinding(@NonNull View rootView, @NonNull TextView back, @NonNull View backButton, @NonNull TextView btContinue, @NonNull CountryCodePicker countryCodePicker, @NonNull EditText etPhoneNumber, @NonNull ImageView ivLogo, @NonNull LinearLayout ll, @NonNull TextView policy, @NonNull ProgressBar progressBar, @NonNull TextView terms, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.backButton = backButton;
    this.btContinue = btContinue;
    this.countryCodePicker = countryCodePicker;
    this.etPhoneNumber = etPhoneNumber;
    this.ivLogo = ivLogo;
    this.ll = ll;
    this.policy = policy;
    this.progressBar = progressBar;
    this.terms = terms;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds the returned root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so it happens once. If attachToParent is true and the parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_business_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessFinderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btContinue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The id is iv_logo while the field is ivLogo, so a missing logo is reported under iv_logo,
      // not ivLogo.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters. Several are TextViews, so
      // swapping two of them would still compile.
      return new FragmentBusinessFinderBinding(rootView, back, backButton, btContinue, countryCodePicker, etPhoneNumber, ivLogo, ll, policy, progressBar, terms, version);
    }
    // If only version is missing, all ten earlier lookups succeeded and id holds R.id.version when
    // it is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
