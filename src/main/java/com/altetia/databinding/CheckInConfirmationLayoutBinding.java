/*
 * Builds a binding for check_in_confirmation_layout, either by inflating the layout or by wrapping
 * a tree that is already inflated. Both inflate overloads funnel into bind. bind looks up five
 * child views by id in a fixed order and calls the private constructor only after all of them are
 * found, so a returned binding has every field set. If any id is absent, bind stops at the first
 * missing one and throws instead of returning.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for check_in_confirmation_layout, the cancel-appointment screen: the
 * appointment date, the rows to cancel, the reason spinner and the cancel button.
 */
public final class CheckInConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView rcvCancel;

  @NonNull
  public final Spinner spinner;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private CheckInConfirmationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull TextView buttonCancel, @NonNull TextView date,
      @NonNull RecyclerView rcvCancel, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.back = back;
    this.buttonCancel = buttonCancel;
    this.date = date;
    this.rcvCancel = rcvCancel;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's LayoutParams from, and the
    // view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.check_in_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInConfirmationLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so the reported id is the first absent one. For example, if back
    // is found but buttonCancel is not, the block is left with id set to R.id.buttonCancel.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rcvCancel;
      RecyclerView rcvCancel = ViewBindings.findChildViewById(rootView, id);
      if (rcvCancel == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new CheckInConfirmationLayoutBinding((RelativeLayout) rootView, back, buttonCancel,
          date, rcvCancel, spinner);
    }
    // getResourceName gives the package:type/name form, here ending in id/buttonCancel for that
    // example. It throws Resources.NotFoundException if id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
