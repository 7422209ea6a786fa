/*
 * Holds typed references to the views of fragment_future_details: a back image, an inner
 * appointments list and two date labels. Both inflate overloads lead to bind. bind finds the four
 * views under the root in order, casts the root to LinearLayout and builds the binding, or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_future_details, the services booked on one day.
 */
public final class FragmentFutureDetailsBinding implements ViewBinding {
  /**
   * LinearLayout root, returned as that type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here back is an ImageView, while in FragmentEnterEmailBinding the same R.id.back is a
   * TextView; each binding's field type follows its own layout.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView rvInnerAppointments;

  @NonNull
  public final TextView tvHeaderDate;

  @NonNull
  public final TextView tvServiceDate;

  /**
   * Private; values arrive only from bind and are never reassigned.
   */
  private FragmentFutureDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView rvInnerAppointments, @NonNull TextView tvHeaderDate,
      @NonNull TextView tvServiceDate) {
    this.rootView = rootView;
    this.back = back;
    this.rvInnerAppointments = rvInnerAppointments;
    this.tvHeaderDate = tvHeaderDate;
    this.tvServiceDate = tvServiceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_future_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the add happens before bind checks the tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.back;
      // The lookup order is back, rvInnerAppointments, tvHeaderDate, tvServiceDate; only the first
      // absent view reaches the message.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rvInnerAppointments;
      RecyclerView rvInnerAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerAppointments == null) {
        break missingId;
      }

      id = R.id.tvHeaderDate;
      TextView tvHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDate == null) {
        break missingId;
      }

      id = R.id.tvServiceDate;
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDate == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, and throws ClassCastException
      // if the root is of another type.
      return new FragmentFutureDetailsBinding((LinearLayout) rootView, back, rvInnerAppointments,
          tvHeaderDate, tvServiceDate);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
