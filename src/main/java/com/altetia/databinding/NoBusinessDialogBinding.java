/*
 * Binds R.layout.no_business_dialog: a CardView root holding a CustomButtonRelativeLayout, a
 * ProgressBar and three TextViews. The two inflate overloads create the tree and defer to bind().
 * bind() fetches the five children in order and throws a NullPointerException naming the first
 * missing id. Only a complete set reaches the private constructor, so no field of a returned
 * binding is null.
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

public final class NoBusinessDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomButtonRelativeLayout btOK;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView tv;

  private NoBusinessDialogBinding(@NonNull CardView rootView,
      @NonNull CustomButtonRelativeLayout btOK, @NonNull TextView ok,
      @NonNull ProgressBar progressBar, @NonNull TextView textTv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.btOK = btOK;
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
  public static NoBusinessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBusinessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens through addView, so the parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.no_business_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBusinessDialogBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btOK;
      // Assigning the generic lookup to CustomButtonRelativeLayout makes a mismatched view class
      // throw ClassCastException rather than the missing-view error.
      CustomButtonRelativeLayout btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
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

      // tv is checked last. If only it is missing, the four earlier lookups pass and the message
      // names R.id.tv.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all lookups succeed.
      return new NoBusinessDialogBinding((CardView) rootView, btOK, ok, progressBar, textTv, tv);
    }
    // Turns the failing numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
