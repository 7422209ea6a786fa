/*
 * Gives the booking-review screen typed references to its text input and label, confirm button,
 * back icon, warning box, payment section and two edit links. inflate creates the fragment_review
 * tree and passes it to bind. bind looks up eight ids in order and throws at the first missing
 * one; otherwise it wraps the views with the root cast to FrameLayout. The binding keeps no state
 * beyond these final references.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_review, the booking summary before confirming. addnotes is
 * the appointment notes field and notes its label.
 */
public final class FragmentReviewBinding implements ViewBinding {
  /**
   * FrameLayout root, cast in bind and returned as that type by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is held here; reading or clearing the typed text is up to the caller.
   */
  @NonNull
  public final EditText addnotes;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWarningBox;

  @NonNull
  public final TextView notes;

  @NonNull
  public final LinearLayout payment;

  @NonNull
  public final TextView tvEditDateTime;

  @NonNull
  public final TextView tvEditServices;

  /**
   * Private; bind is the only caller and passes the views in this parameter order.
   */
  private FragmentReviewBinding(@NonNull FrameLayout rootView, @NonNull EditText addnotes,
      @NonNull AppCompatButton btnConfirm, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWarningBox, @NonNull TextView notes, @NonNull LinearLayout payment,
      @NonNull TextView tvEditDateTime, @NonNull TextView tvEditServices) {
    this.rootView = rootView;
    this.addnotes = addnotes;
    this.btnConfirm = btnConfirm;
    this.ivBack = ivBack;
    this.llWarningBox = llWarningBox;
    this.notes = notes;
    this.payment = payment;
    this.tvEditDateTime = tvEditDateTime;
    this.tvEditServices = tvEditServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are applied and the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      // Attaches before bind checks the views, so a bind failure leaves this root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block has two exits: the return after all lookups succeed, or a break to the
    // throw.
    missingId: {
      id = R.id.addnotes;
      EditText addnotes = ViewBindings.findChildViewById(rootView, id);
      if (addnotes == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llWarningBox;
      LinearLayout llWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (llWarningBox == null) {
        break missingId;
      }

      id = R.id.notes;
      // notes and addnotes are different ids with different widget types, TextView and EditText;
      // if the layout swaps them, the implicit casts throw ClassCastException.
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.payment;
      LinearLayout payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.tvEditDateTime;
      TextView tvEditDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDateTime == null) {
        break missingId;
      }

      id = R.id.tvEditServices;
      TextView tvEditServices = ViewBindings.findChildViewById(rootView, id);
      if (tvEditServices == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a wrong root type shows up as
      // ClassCastException, not as the missing-view message.
      return new FragmentReviewBinding((FrameLayout) rootView, addnotes, btnConfirm, ivBack,
          llWarningBox, notes, payment, tvEditDateTime, tvEditServices);
    }
    // Example: if payment is absent, the five lookups before it succeed, id is R.id.payment, and
    // the two edit links are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
