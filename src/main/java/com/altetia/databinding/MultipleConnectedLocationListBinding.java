/*
 * Binds R.layout.multiple_connected_location_list: a RelativeLayout root holding a CardView, an
 * ImageView, a RecyclerView, a RelativeLayout, a plain View and two TextViews. Either inflate
 * overload builds the view tree and hands its root to bind(). bind() finds each child by id in a
 * fixed order and stores it in a public final field. The first id not found ends binding with a
 * NullPointerException naming that resource, so a returned binding has every field set. tenMain is
 * the root itself, the same object getRoot() returns.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class MultipleConnectedLocationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCloseMT;

  @NonNull
  public final RecyclerView rcvMT;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Typed as a plain View, so any view class under R.id.rlHideView binds.
   */
  @NonNull
  public final View rlHideView;

  @NonNull
  public final RelativeLayout tenMain;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvTitleMTNotes;

  /**
   * Private and called only from bind(), after every lookup has returned a view.
   */
  private MultipleConnectedLocationListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView card, @NonNull ImageView ivCloseMT, @NonNull RecyclerView rcvMT,
      @NonNull RelativeLayout rlHeader, @NonNull View rlHideView, @NonNull RelativeLayout tenMain,
      @NonNull TextView tvCustomText, @NonNull TextView tvTitleMTNotes) {
    this.rootView = rootView;
    this.card = card;
    this.ivCloseMT = ivCloseMT;
    this.rcvMT = rcvMT;
    this.rlHeader = rlHeader;
    this.rlHideView = rlHideView;
    this.tenMain = tenMain;
    this.tvCustomText = tvCustomText;
    this.tvTitleMTNotes = tvTitleMTNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MultipleConnectedLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleConnectedLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.multiple_connected_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleConnectedLocationListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Each id is assigned before its lookup, so at a break it still holds the one that failed. For
    // example, if card and ivCloseMT are found but rcvMT is not, id is R.id.rcvMT and the message
    // names it.
    missingId: {
      id = R.id.card;
      // The generic lookup is assigned to a CardView, so a view of another class under that id
      // throws ClassCastException instead of the missing-view error.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivCloseMT;
      ImageView ivCloseMT = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMT == null) {
        break missingId;
      }

      id = R.id.rcvMT;
      RecyclerView rcvMT = ViewBindings.findChildViewById(rootView, id);
      if (rcvMT == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlHideView;
      View rlHideView = ViewBindings.findChildViewById(rootView, id);
      if (rlHideView == null) {
        break missingId;
      }

      // tenMain is the root cast, not a child lookup. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout tenMain = (RelativeLayout) rootView;

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvTitleMTNotes;
      TextView tvTitleMTNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMTNotes == null) {
        break missingId;
      }

      return new MultipleConnectedLocationListBinding((RelativeLayout) rootView, card, ivCloseMT,
          rcvMT, rlHeader, rlHideView, tenMain, tvCustomText, tvTitleMTNotes);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
