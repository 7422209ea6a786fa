/*
 * Wraps the fragment_edit_name layout as typed fields: an EditText, its TextInputLayout, a
 * ProgressBar, an ImageView, three TextViews and the ScrollView root. The inflate overloads
 * inflate the layout and forward the root to bind. bind finds the seven child views by id in a
 * fixed order and creates the binding only when all exist. The first missing id ends the search
 * with a NullPointerException that names it.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.altetia.R;

public final class FragmentEditNameBinding implements ViewBinding {
  /**
   * This is the value getRoot returns. It is set from the view given to bind after a cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final EditText etFName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilFName;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvEmailInstruction;

  /**
   * The constructor is reachable only through bind, so each field refers to a view that was found.
   */
  private FragmentEditNameBinding(@NonNull ScrollView rootView, @NonNull ImageView closeScreen,
      @NonNull EditText etFName, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout tilFName, @NonNull TextView tvContinue,
      @NonNull TextView tvCustomText, @NonNull TextView tvEmailInstruction) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.etFName = etFName;
    this.progressBar = progressBar;
    this.tilFName = tilFName;
    this.tvContinue = tvContinue;
    this.tvCustomText = tvCustomText;
    this.tvEmailInstruction = tvEmailInstruction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind receives the
    // ScrollView. parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_edit_name, parent, false);
    // Calls addView on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break carries the first id not found. For example,
    // if tilFName and tvEmailInstruction are missing, the message names tilFName.
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.etFName;
      EditText etFName = ViewBindings.findChildViewById(rootView, id);
      if (etFName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilFName;
      TextInputLayout tilFName = ViewBindings.findChildViewById(rootView, id);
      if (tilFName == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvEmailInstruction;
      TextView tvEmailInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInstruction == null) {
        break missingId;
      }

      // Only reached when all seven views are present. A root that is not a ScrollView makes the
      // cast throw ClassCastException.
      return new FragmentEditNameBinding((ScrollView) rootView, closeScreen, etFName, progressBar,
          tilFName, tvContinue, tvCustomText, tvEmailInstruction);
    }
    // Converts the numeric id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
