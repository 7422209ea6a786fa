/*
 * Binds the dialog_promo_for_card_stack_adapter layout to typed fields. Its views match the plain
 * promo dialog except for the checkbox id. inflate creates the tree and hands the root to bind, or
 * a caller passes an existing root to bind. bind checks every required child before building the
 * holder, so each public field is non-null once construction succeeds. The root must be a
 * CardView, and it is shared by two fields. The first child that cannot be found stops binding
 * with a NullPointerException that carries its resource name.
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

public final class DialogPromoForCardStackAdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbHidePromoCardStack;

  /**
   * This refers to the same CardView as rootView, because bind assigns the cast root here rather
   * than finding a child.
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

  private DialogPromoForCardStackAdapterBinding(@NonNull CardView rootView,
      @NonNull CheckBox cbHidePromoCardStack, @NonNull CardView dialogPromo,
      @NonNull CardView header, @NonNull ImageView imClose, @NonNull ProgressBar progressBarPromo,
      @NonNull RelativeLayout rlBGOtherContentMain, @NonNull TextView tvCustomText) {
    this.rootView = rootView;
    this.cbHidePromoCardStack = cbHidePromoCardStack;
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
  public static DialogPromoForCardStackAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from XML are not turned into
    // layout parameters, since there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoForCardStackAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root and not the parent.
    // Attaching happens below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_promo_for_card_stack_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoForCardStackAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.cbHidePromo_CardStack;
      CheckBox cbHidePromoCardStack = ViewBindings.findChildViewById(rootView, id);
      if (cbHidePromoCardStack == null) {
        break missingId;
      }

      // There is no lookup and id is not updated here. A root of any class other than CardView
      // fails with a ClassCastException.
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

      // The root is cast again for the private rootView field, so the same object fills both the
      // first and third constructor arguments.
      return new DialogPromoForCardStackAdapterBinding((CardView) rootView, cbHidePromoCardStack,
          dialogPromo, header, imClose, progressBarPromo, rlBGOtherContentMain, tvCustomText);
    }
    // getResourceName turns the failed int id back into its entry name. For example, a layout
    // lacking imClose produces a message ending in id/imClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
