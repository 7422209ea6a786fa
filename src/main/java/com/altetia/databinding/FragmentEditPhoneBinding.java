/*
 * Binds the fragment_edit_phone layout to typed fields: six required child views plus the
 * ScrollView root. inflate inflates the layout and gives its root to bind. bind checks the ids in
 * a fixed order and builds the instance only when every view was found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.altetia.R;

public final class FragmentEditPhoneBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. bind casts it to ScrollView before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilFName;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText;

  /**
   * Only bind calls this constructor, after finding every view, so no field is null.
   */
  private FragmentEditPhoneBinding(@NonNull ScrollView rootView, @NonNull ImageView closeScreen,
      @NonNull EditText etPhone, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilFName, @NonNull TextView tvContinue,
      @NonNull TextView tvCustomText) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.etPhone = etPhone;
    this.progressBar = progressBar;
    this.tilFName = tilFName;
    this.tvContinue = tvContinue;
    this.tvCustomText = tvCustomText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, which leaves the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent. parent is still
    // passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    // parent must not be null when attaching, because addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id first, so on a break id is the first missing one. For example, if
    // etPhone and tvContinue are both absent, the message names etPhone.
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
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

      id = R.id.tilFName;
      TextInputLayout tilFName = ViewBindings.findChildViewById(rootView, id);
      if (tilFName == null) {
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

      // Reached only after all six lookups succeed. The ScrollView cast fails with
      // ClassCastException for any other root type.
      return new FragmentEditPhoneBinding((ScrollView) rootView, closeScreen, etPhone, progressBar,
          tilFName, tvContinue, tvCustomText);
    }
    // getResourceName gives the id's package:type/entry name, such as one ending in ":id/etPhone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
