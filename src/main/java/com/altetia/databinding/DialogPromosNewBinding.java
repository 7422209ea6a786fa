/*
 * Binds the dialog_promos_new layout to typed fields for two buttons, two images, two texts and a
 * close icon. inflate creates the tree and passes the root to bind, and bind can also take a root
 * inflated elsewhere. bind looks up each child once, in field order, and builds the holder only
 * after every lookup succeeds. The root is cast to CardView and also serves as dialogPromoMain. If
 * any child is missing, a NullPointerException naming its resource is thrown instead of a holder
 * being returned.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.altetia.R;

public final class DialogPromosNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  /**
   * This is the root CardView itself, taken by cast in bind, so it is identical to getRoot().
   */
  @NonNull
  public final CardView dialogPromoMain;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private DialogPromosNewBinding(@NonNull CardView rootView, @NonNull MaterialButton btn1,
      @NonNull MaterialButton btn2, @NonNull CardView dialogPromoMain, @NonNull ImageView imClose,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.dialogPromoMain = dialogPromoMain;
    this.imClose = imClose;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromosNewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not applied as layout parameters,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromosNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout root. attachToParent
    // set to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_promos_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromosNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn1;
      // The lookup's type comes from the variable it is assigned to. A view with this id of
      // another class therefore fails with a ClassCastException here rather than yielding null.
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // id is not set because nothing is looked up. A root that is not a CardView throws a
      // ClassCastException at this cast.
      CardView dialogPromoMain = (CardView) rootView;

      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new DialogPromosNewBinding((CardView) rootView, btn1, btn2, dialogPromoMain, imClose,
          iv1, iv2, tv1, tv2);
    }
    // id is the last one tried, so only the first missing child is reported. For example, if both
    // iv1 and tv2 are absent, the message names iv1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
