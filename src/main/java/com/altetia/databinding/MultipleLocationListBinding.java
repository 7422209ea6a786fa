/*
 * Binds R.layout.multiple_location_list: a RelativeLayout root holding three TextViews. bind()
 * casts the root first, then finds the text views by id in order. It throws a NullPointerException
 * naming the first missing id, so a returned binding has no null fields. clTenMail is the root
 * itself, the same object that getRoot() returns.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class MultipleLocationListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it is set from the cast in bind(), not found by id.
   */
  @NonNull
  public final RelativeLayout clTenMail;

  @NonNull
  public final TextView tvRDSAddress;

  @NonNull
  public final TextView tvRDSName;

  @NonNull
  public final TextView tvRDSState;

  private MultipleLocationListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clTenMail, @NonNull TextView tvRDSAddress,
      @NonNull TextView tvRDSName, @NonNull TextView tvRDSState) {
    this.rootView = rootView;
    this.clTenMail = clTenMail;
    this.tvRDSAddress = tvRDSAddress;
    this.tvRDSName = tvRDSName;
    this.tvRDSState = tvRDSState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MultipleLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.multiple_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleLocationListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Casting before any lookup means a root of another class fails at once with
      // ClassCastException, not with a missing-id error.
      RelativeLayout clTenMail = (RelativeLayout) rootView;

      id = R.id.tvRDSAddress;
      TextView tvRDSAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRDSAddress == null) {
        break missingId;
      }

      // If tvRDSAddress exists but tvRDSName does not, the break leaves id at R.id.tvRDSName and
      // the message names that view.
      id = R.id.tvRDSName;
      TextView tvRDSName = ViewBindings.findChildViewById(rootView, id);
      if (tvRDSName == null) {
        break missingId;
      }

      id = R.id.tvRDSState;
      TextView tvRDSState = ViewBindings.findChildViewById(rootView, id);
      if (tvRDSState == null) {
        break missingId;
      }

      return new MultipleLocationListBinding((RelativeLayout) rootView, clTenMail, tvRDSAddress,
          tvRDSName, tvRDSState);
    }
    // The resource name of the last id tried becomes part of the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
