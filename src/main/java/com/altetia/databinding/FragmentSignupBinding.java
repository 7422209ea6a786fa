/*
 * Binds the sign-up form layout to typed references for its name, email and phone fields, consent
 * checkboxes, birthday and gender spinners, country code picker and controls. inflate builds
 * fragment_signup and hands its root to bind. bind searches for each required child in declaration
 * order and builds the object only once all of them are found, so every public field is non-null.
 * getRoot returns the top LinearLayout. A missing child aborts with a NullPointerException naming
 * the first absent id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.altetia.R;

public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbNotification;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final CheckBox cbTextMarketing;

  @NonNull
  public final CheckBox cbTextPersonalInfo;

  @NonNull
  public final ImageView closeScreen2;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final EditText etLName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spDay;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final Spinner spMonth;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText2;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final View view;

  /**
   * Reached only from bind after all lookups succeed, so none of the stored views is null.
   */
  private FragmentSignupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEmail,
      @NonNull CheckBox cbNotification, @NonNull CheckBox cbTerms,
      @NonNull CheckBox cbTextMarketing, @NonNull CheckBox cbTextPersonalInfo,
      @NonNull ImageView closeScreen2, @NonNull CountryCodePicker countryCodePicker,
      @NonNull EditText etEmail, @NonNull EditText etFName, @NonNull EditText etLName,
      @NonNull EditText etPhone, @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull Spinner spDay, @NonNull Spinner spGender, @NonNull Spinner spMonth,
      @NonNull Spinner spYear, @NonNull TextView tvBirthday, @NonNull TextView tvContinue,
      @NonNull TextView tvCustomText2, @NonNull TextView tvTerm, @NonNull View view) {
    this.rootView = rootView;
    this.cbEmail = cbEmail;
    this.cbNotification = cbNotification;
    this.cbTerms = cbTerms;
    this.cbTextMarketing = cbTextMarketing;
    this.cbTextPersonalInfo = cbTextPersonalInfo;
    this.closeScreen2 = closeScreen2;
    this.countryCodePicker = countryCodePicker;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etPhone = etPhone;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.spDay = spDay;
    this.spGender = spGender;
    this.spMonth = spMonth;
    this.spYear = spYear;
    this.tvBirthday = tvBirthday;
    this.tvContinue = tvContinue;
    this.tvCustomText2 = tvCustomText2;
    this.tvTerm = tvTerm;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is always the layout's own
    // root, which is the tree bind searches.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id naming that lookup. Checks
    // stop at the first gap: if cbTerms and tvTerm are both absent, only cbTerms is reported.
    missingId: {
      id = R.id.cbEmail;
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cbNotification;
      CheckBox cbNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbNotification == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.cbTextMarketing;
      CheckBox cbTextMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbTextMarketing == null) {
        break missingId;
      }

      id = R.id.cbTextPersonalInfo;
      CheckBox cbTextPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbTextPersonalInfo == null) {
        break missingId;
      }

      id = R.id.closeScreen2;
      ImageView closeScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen2 == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      // The lookup is generic, so a view with this id that is not a CountryCodePicker fails with
      // ClassCastException rather than the missing-view message.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFName;
      EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.etLName;
      EditText etLName = ViewBindings.findChildViewById(rootView, id);
      if (etLName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Searched as a descendant, since the root itself is the LinearLayout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Day, gender, month and year are four separate required spinners, and each one has its own
      // check.
      id = R.id.spDay;
      Spinner spDay = ViewBindings.findChildViewById(rootView, id);
      if (spDay == null) {
        break missingId;
      }

      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }

      id = R.id.spMonth;
      Spinner spMonth = ViewBindings.findChildViewById(rootView, id);
      if (spMonth == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = ViewBindings.findChildViewById(rootView, id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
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

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.view;
      // Accepts any view class, so only the presence of this id is checked.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here, once all the lookups have succeeded.
      return new FragmentSignupBinding((LinearLayout) rootView, cbEmail, cbNotification, cbTerms,
          cbTextMarketing, cbTextPersonalInfo, closeScreen2, countryCodePicker, etEmail, etFName,
          etLName, etPhone, progressBar, scrollView, spDay, spGender, spMonth, spYear, tvBirthday,
          tvContinue, tvCustomText2, tvTerm, view);
    }
    // The message names the id as "package:type/entry", for example
    // "com.altetia:id/cbEmail" when that checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
