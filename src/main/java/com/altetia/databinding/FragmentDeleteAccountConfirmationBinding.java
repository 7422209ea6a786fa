/*
 * Binds the fragment_delete_account_confirmation layout to typed fields, one per required child
 * view, plus the ScrollView root. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up the eight child views by id in a fixed order and builds the instance only
 * when all were found; otherwise it throws a NullPointerException naming the first absent id. No
 * state is shared between instances.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.customUI.CustomButtonRelativeLayout;

public final class FragmentDeleteAccountConfirmationBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. It holds the given view after bind casts it to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout bottomButton;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final CustomButtonRelativeLayout customButtonRelativeLayout3;

  @NonNull
  public final TextView etFName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBL;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText2;

  /**
   * Only bind calls this constructor, and only with views it has already found, so each field is
   * non-null for the life of the binding.
   */
  private FragmentDeleteAccountConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout bottomButton, @NonNull ImageView closeScreen,
      @NonNull CustomButtonRelativeLayout customButtonRelativeLayout3, @NonNull TextView etFName,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBL, @NonNull TextView tvContinue,
      @NonNull TextView tvCustomText2) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.closeScreen = closeScreen;
    this.customButtonRelativeLayout3 = customButtonRelativeLayout3;
    this.etFName = etFName;
    this.progressBar = progressBar;
    this.rlBL = rlBL;
    this.tvContinue = tvContinue;
    this.tvCustomText2 = tvCustomText2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind expects,
    // instead of the parent. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_delete_account_confirmation, parent, false);
    // parent must be non-null here, because addView is called on it. Attaching happens before
    // bind, so a failed bind leaves the view in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id is set before each search, so a break leaves the id of the first missing view. For
    // example, if closeScreen and rlBL are both absent, the message names closeScreen.
    missingId: {
      id = R.id.bottomButton;
      RelativeLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.customButtonRelativeLayout3;
      CustomButtonRelativeLayout customButtonRelativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (customButtonRelativeLayout3 == null) {
        break missingId;
      }

      id = R.id.etFName;
      // etFName is fetched as a TextView, so any TextView subclass with this id passes the cast.
      TextView etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBL;
      RelativeLayout rlBL = ViewBindings.findChildViewById(rootView, id);
      if (rlBL == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCustomText2;
      TextView tvCustomText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText2 == null) {
        break missingId;
      }

      // Runs only after all eight views were found. The ScrollView cast fails with
      // ClassCastException for any other root type.
      return new FragmentDeleteAccountConfirmationBinding((ScrollView) rootView, bottomButton,
          closeScreen, customButtonRelativeLayout3, etFName, progressBar, rlBL, tvContinue,
          tvCustomText2);
    }
    // Turns the int id into its full resource name, in package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
