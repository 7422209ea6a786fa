/*
 * Gives typed access to the views of the fragment_edit_gender layout: four RadioButtons, their
 * RadioGroup field, a ProgressBar, an ImageView, three TextViews and the ScrollView root. inflate
 * inflates the layout and passes the root to bind. bind searches for each of the ten child ids in
 * a fixed order and constructs the binding only once every one is present. A missing id becomes a
 * NullPointerException that names it. The binding stores views only; which button is checked is
 * read from the views themselves.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentEditGenderBinding implements ViewBinding {
  /**
   * This is the root handed back by getRoot, stored after bind casts the given view to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeScreen;

  /**
   * The four RadioButtons are separate fields found by their own ids, independently of
   * rdTypeSupport.
   */
  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioButton notSpecified;

  @NonNull
  public final RadioButton others;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioGroup rdTypeSupport;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvHBirthday;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private FragmentEditGenderBinding(@NonNull ScrollView rootView, @NonNull ImageView closeScreen,
      @NonNull RadioButton female, @NonNull RadioButton male, @NonNull RadioButton notSpecified,
      @NonNull RadioButton others, @NonNull ProgressBar progressBar,
      @NonNull RadioGroup rdTypeSupport, @NonNull TextView tvContinue,
      @NonNull TextView tvCustomText, @NonNull TextView tvHBirthday) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.female = female;
    this.male = male;
    this.notSpecified = notSpecified;
    this.others = others;
    this.progressBar = progressBar;
    this.rdTypeSupport = rdTypeSupport;
    this.tvContinue = tvContinue;
    this.tvCustomText = tvCustomText;
    this.tvHBirthday = tvHBirthday;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching, which leaves the root detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root instead of parent,
    // which is what bind needs. parent is passed only so the root's layout params can be
    // generated.
    View root = inflater.inflate(R.layout.fragment_edit_gender, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // root is added before bind, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is updated before every search, a break leaves the id of the first missing view.
    // For example, with male and others both absent, the message names male.
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.female;
      // findChildViewById searches the whole tree under rootView, so the buttons are found even if
      // they are not children of rdTypeSupport.
      RadioButton female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.notSpecified;
      RadioButton notSpecified = ViewBindings.findChildViewById(rootView, id);
      if (notSpecified == null) {
        break missingId;
      }

      id = R.id.others;
      RadioButton others = ViewBindings.findChildViewById(rootView, id);
      if (others == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rdTypeSupport;
      RadioGroup rdTypeSupport = ViewBindings.findChildViewById(rootView, id);
      if (rdTypeSupport == null) {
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

      id = R.id.tvHBirthday;
      TextView tvHBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvHBirthday == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentEditGenderBinding((ScrollView) rootView, closeScreen, female, male,
          notSpecified, others, progressBar, rdTypeSupport, tvContinue, tvCustomText, tvHBirthday);
    }
    // getResourceName turns the id into its package:type/entry name, such as one ending in
    // ":id/tvHBirthday".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
