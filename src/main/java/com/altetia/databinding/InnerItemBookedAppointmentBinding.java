/*
 * Binds the inner_item_booked_appointment layout, whose CardView root also fills the
 * layoutContainer field. The other bound views are two buttons, a button row, three text views and
 * a plain View named viewLine. inflate creates the view tree, and bind resolves each required
 * descendant in order, reporting the first absent id. A successful pass hands the root and all
 * resolved views to the private constructor. The binding keeps these references fixed for its
 * lifetime and holds no other state.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class InnerItemBookedAppointmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnMoreInfo;

  @NonNull
  public final AppCompatButton btnRebook;

  /**
   * This is the same object as rootView, taken from the root rather than found by a lookup.
   */
  @NonNull
  public final CardView layoutContainer;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Because this is typed only as View, findChildViewById accepts a view of any class that carries
   * the viewLine id.
   */
  @NonNull
  public final View viewLine;

  private InnerItemBookedAppointmentBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnMoreInfo, @NonNull AppCompatButton btnRebook,
      @NonNull CardView layoutContainer, @NonNull LinearLayout llButton,
      @NonNull TextView tvDateTime, @NonNull TextView tvServiceCount,
      @NonNull TextView tvTotalAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnMoreInfo = btnMoreInfo;
    this.btnRebook = btnRebook;
    this.layoutContainer = layoutContainer;
    this.llButton = llButton;
    this.tvDateTime = tvDateTime;
    this.tvServiceCount = tvServiceCount;
    this.tvTotalAmount = tvTotalAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerItemBookedAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerItemBookedAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inner_item_booked_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerItemBookedAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnMoreInfo;
      AppCompatButton btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btnRebook;
      AppCompatButton btnRebook = ViewBindings.findChildViewById(rootView, id);
      if (btnRebook == null) {
        break missingId;
      }

      // This step sits between the btnRebook and llButton lookups but reads the root instead of
      // searching, so it can never be the missing id. A root that is not a CardView throws
      // ClassCastException here, after the two button lookups have already succeeded.
      CardView layoutContainer = (CardView) rootView;

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvServiceCount;
      TextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, and layoutContainer holds the identical
      // reference.
      return new InnerItemBookedAppointmentBinding((CardView) rootView, btnMoreInfo, btnRebook,
          layoutContainer, llButton, tvDateTime, tvServiceCount, tvTotalAmount, viewLine);
    }
    // Example: with tvServiceCount absent, the checks for btnMoreInfo, btnRebook, llButton and
    // tvDateTime pass, id is left at R.id.tvServiceCount, and the message names that id.
    // tvTotalAmount and viewLine are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
