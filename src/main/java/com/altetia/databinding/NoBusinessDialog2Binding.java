/*
 * Binds R.layout.no_business_dialog2: a CardView root holding a CustomButtonRelativeLayout, a
 * ProgressBar and four TextViews. bind() looks up the six children by id in field order and throws
 * a NullPointerException naming the first id not found. Otherwise it builds the binding through
 * the private constructor, so every field of a result is set. The fields are those of
 * NoBusinessDialogBinding plus cancel, which is checked second, right after btOK.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.customUI.CustomButtonRelativeLayout;

public final class NoBusinessDialog2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButtonRelativeLayout btOK;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView tv;

  /**
   * Reached only from bind() with all six children found.
   */
  private NoBusinessDialog2Binding(@NonNull CardView rootView,
      @NonNull CustomButtonRelativeLayout btOK, @NonNull TextView cancel, @NonNull TextView ok,
      @NonNull ProgressBar progressBar, @NonNull TextView textTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btOK = btOK;
    this.cancel = cancel;
    this.ok = ok;
    this.progressBar = progressBar;
    this.textTv = textTv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static NoBusinessDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBusinessDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.no_business_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBusinessDialog2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btOK;
      // The lookup result is cast to CustomButtonRelativeLayout on assignment, so a different view
      // class under R.id.btOK throws ClassCastException.
      CustomButtonRelativeLayout btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      // If btOK exists but cancel is absent, id holds R.id.cancel at the break and the message
      // names it.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textTv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The CardView cast happens only after all six lookups succeed.
      return new NoBusinessDialog2Binding((CardView) rootView, btOK, cancel, ok, progressBar, textTv,
          tv);
    }
    // getResourceName maps the failing id to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
