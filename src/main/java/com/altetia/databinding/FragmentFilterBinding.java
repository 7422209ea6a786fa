/*
 * Gives code typed access to the views of fragment_filter: an apply button, a close icon, a clear
 * label, the times-of-day radio group, and the start and end time rows and labels. inflate builds
 * the tree and passes it to bind, which checks ten ids in order and stops at the first missing one
 * with a NullPointerException naming it. On success the root is cast to FrameLayout, so the
 * layout's top element must be a FrameLayout or a subclass of it.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_filter, the time-of-day filter. rbBetween sits in
 * rgTimesOfDay and opens the start/end time pickers in llTimePicker.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return the narrower type without a cast by callers.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llTimePicker;

  @NonNull
  public final RadioButton rbBetween;

  @NonNull
  public final RadioGroup rgTimesOfDay;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; bind is its only caller and passes only non-null views, in the same order as these
   * parameters.
   */
  private FragmentFilterBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull ImageView ivClose, @NonNull LinearLayout llEndTime,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTimePicker,
      @NonNull RadioButton rbBetween, @NonNull RadioGroup rgTimesOfDay, @NonNull TextView tvClear,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.llTimePicker = llTimePicker;
    this.rbBetween = rbBetween;
    this.rgTimesOfDay = rgTimesOfDay;
    this.tvClear = tvClear;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the root comes back detached and the
    // addView branch of the three-argument overload never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens once via addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws, the root stays attached to parent and no binding
      // is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break skips the return at the end of the block and lands on the throw.
    missingId: {
      id = R.id.btnApply;
      // If the id belongs to a widget of another class, that widget passes the null check but
      // fails the implicit cast with ClassCastException.
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llEndTime;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.llStartTime;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.llTimePicker;
      LinearLayout llTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (llTimePicker == null) {
        break missingId;
      }

      id = R.id.rbBetween;
      RadioButton rbBetween = ViewBindings.findChildViewById(rootView, id);
      if (rbBetween == null) {
        break missingId;
      }

      id = R.id.rgTimesOfDay;
      RadioGroup rgTimesOfDay = ViewBindings.findChildViewById(rootView, id);
      if (rgTimesOfDay == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a FrameLayout passes every lookup and
      // then throws ClassCastException rather than the missing-view error.
      return new FragmentFilterBinding((FrameLayout) rootView, btnApply, ivClose, llEndTime,
          llStartTime, llTimePicker, rbBetween, rgTimesOfDay, tvClear, tvEndTime, tvStartTime);
    }
    // Example: if only tvEndTime is absent, the eight earlier lookups succeed and id holds
    // R.id.tvEndTime. tvStartTime is never searched, and the message ends with a name in
    // <package>:id/tvEndTime form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
