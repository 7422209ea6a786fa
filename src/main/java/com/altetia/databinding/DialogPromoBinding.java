/*
 * Binds the dialog_promo layout to typed fields so callers reach its views without their own id
 * lookups. Both inflate methods build the view tree and hand its root to bind, and callers can
 * also pass an already inflated root to bind directly. bind finds each required child by id and
 * returns a single immutable holder. The root must be a CardView, because bind casts it. A missing
 * child ends binding with a NullPointerException that names the resource, so no partly filled
 * holder is ever returned.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class DialogPromoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbHidePromo;

  /**
   * This is the same object as the root: bind assigns the cast root here instead of looking it up,
   * so this field and getRoot() return one CardView.
   */
  @NonNull
  public final CardView dialogPromo;

  @NonNull
  public final CardView header;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ProgressBar progressBarPromo;

  @NonNull
  public final RelativeLayout rlBGOtherContentMain;

  @NonNull
  public final TextView tvCustomText;

  private DialogPromoBinding(@NonNull CardView rootView, @NonNull CheckBox cbHidePromo,
      @NonNull CardView dialogPromo, @NonNull CardView header, @NonNull ImageView imClose,
      @NonNull ProgressBar progressBarPromo, @NonNull RelativeLayout rlBGOtherContentMain,
      @NonNull TextView tvCustomText) {
    this.rootView = rootView;
    this.cbHidePromo = cbHidePromo;
    this.dialogPromo = dialogPromo;
    this.header = header;
    this.imClose = imClose;
    this.progressBarPromo = progressBarPromo;
    this.rlBGOtherContentMain = rlBGOtherContentMain;
    this.tvCustomText = tvCustomText;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so they do not become layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so the call returns the layout root rather than the parent, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.cbHidePromo;
      CheckBox cbHidePromo = ViewBindings.findChildViewById(rootView, id);
      if (cbHidePromo == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps the previous value. A root that is not a CardView
      // fails at this cast with a ClassCastException.
      CardView dialogPromo = (CardView) rootView;

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.progressBarPromo;
      ProgressBar progressBarPromo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPromo == null) {
        break missingId;
      }

      id = R.id.rlBGOtherContentMain;
      RelativeLayout rlBGOtherContentMain = ViewBindings.findChildViewById(rootView, id);
      if (rlBGOtherContentMain == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      return new DialogPromoBinding((CardView) rootView, cbHidePromo, dialogPromo, header, imClose,
          progressBarPromo, rlBGOtherContentMain, tvCustomText);
    }
    // id still holds the lookup that failed. For example, if header and imClose are both absent,
    // header is checked first, so the message names header's entry in the form package:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
