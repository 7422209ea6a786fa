/*
 * Holds typed references to the views of the edit-profile layout, so callers reach each widget
 * through a field instead of searching the view tree. A caller either calls inflate, which builds
 * the layout and hands its root to bind, or calls bind on a view that is already built. bind looks
 * up every required child in a fixed order, wraps the nested header in its own binding type, and
 * throws one exception naming the first view it could not find. After that the object only hands
 * out the same final references and keeps no other state.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.altetia.R;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so the caller can attach it
   * or set it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbNotification;

  @NonNull
  public final CheckBox cbTextMarketing;

  @NonNull
  public final CheckBox cbTextPersonalInfo;

  @NonNull
  public final ImageView closeScreen;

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

  /**
   * Holds a binding object for the header rather than a raw view; bind builds it from the child
   * found under R.id.header.
   */
  @NonNull
  public final EditProfileHeaderBinding header;

  /**
   * Separate from header: this is the CardView found under R.id.headerr itself, not a binding.
   */
  @NonNull
  public final CardView headerr;

  @NonNull
  public final RelativeLayout rlMarketing;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvDeleteA;

  @NonNull
  public final Spinner tvGender;

  @NonNull
  public final View view;

  /**
   * Private, so instances only come from bind, and only after every reference has been found
   * non-null.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEmail,
      @NonNull CheckBox cbNotification, @NonNull CheckBox cbTextMarketing,
      @NonNull CheckBox cbTextPersonalInfo, @NonNull ImageView closeScreen,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText etEmail,
      @NonNull EditText etFName, @NonNull EditText etLName, @NonNull EditText etPhone,
      @NonNull EditProfileHeaderBinding header, @NonNull CardView headerr,
      @NonNull RelativeLayout rlMarketing, @NonNull TextView tvBirthday,
      @NonNull TextView tvCustomText, @NonNull TextView tvDeleteA, @NonNull Spinner tvGender,
      @NonNull View view) {
    this.rootView = rootView;
    this.cbEmail = cbEmail;
    this.cbNotification = cbNotification;
    this.cbTextMarketing = cbTextMarketing;
    this.cbTextPersonalInfo = cbTextPersonalInfo;
    this.closeScreen = closeScreen;
    this.countryCodePicker = countryCodePicker;
    this.etEmail = etEmail;
    this.etFName = etFName;
    this.etLName = etLName;
    this.etPhone = etPhone;
    this.header = header;
    this.headerr = headerr;
    this.rlMarketing = rlMarketing;
    this.tvBirthday = tvBirthday;
    this.tvCustomText = tvCustomText;
    this.tvDeleteA = tvDeleteA;
    this.tvGender = tvGender;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the parent only shapes the layout params
    // and addView does the attaching; attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // On any missing view, id holds the ID of the first one not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that failed and later
    // views are never searched; the block returns only when every lookup succeeds.
    missingId: {
      id = R.id.cbEmail;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null at once if rootView is not a ViewGroup, in which case bind
      // reports cbEmail. Its result is assigned to the declared type without a check, so a view of
      // another class under an ID throws ClassCastException instead of reaching the null test.
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cbNotification;
      CheckBox cbNotification = ViewBindings.findChildViewById(rootView, id);
      if (cbNotification == null) {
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

      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is null-checked first and only then passed to
      // EditProfileHeaderBinding.bind, so that call never receives null from here.
      EditProfileHeaderBinding headerBinding = EditProfileHeaderBinding.bind(header);

      id = R.id.headerr;
      CardView headerr = ViewBindings.findChildViewById(rootView, id);
      if (headerr == null) {
        break missingId;
      }

      id = R.id.rlMarketing;
      RelativeLayout rlMarketing = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketing == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvDeleteA;
      TextView tvDeleteA = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteA == null) {
        break missingId;
      }

      id = R.id.tvGender;
      Spinner tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException even after all lookups pass.
      return new FragmentEditProfileBinding((LinearLayout) rootView, cbEmail, cbNotification,
          cbTextMarketing, cbTextPersonalInfo, closeScreen, countryCodePicker, etEmail, etFName,
          etLName, etPhone, headerBinding, headerr, rlMarketing, tvBirthday, tvCustomText,
          tvDeleteA, tvGender, view);
    }
    // Reached only through a break. getResourceName gives the full name in the form
    // package:id/entry; for example, if tvBirthday is the first missing view, the name ends in
    // id/tvBirthday.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
