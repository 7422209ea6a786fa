/*
 * Gives typed access to the five views of the no-business-found layout, whose root is a CardView.
 * Callers get an instance from inflate, which inflates the layout and forwards its root to bind,
 * or from bind on an existing root. bind finds each view by ID in a fixed order and throws
 * NullPointerException naming the first one it cannot find, so the fields of a returned binding
 * are never null.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentNoBusinessFoundBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btOK;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView text;

  /**
   * Private, and called only by bind after all five views have been found.
   */
  private FragmentNoBusinessFoundBinding(@NonNull CardView rootView, @NonNull TextView btOK,
      @NonNull TextView heading, @NonNull ImageView ivLogo, @NonNull ProgressBar progressBar,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btOK = btOK;
    this.heading = heading;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoBusinessFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoBusinessFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_no_business_found, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoBusinessFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup. If heading and text are both absent, for example, the
    // break at heading leaves heading's ID in id, and that is what the message reports.
    missingId: {
      id = R.id.btOK;
      TextView btOK = ViewBindings.findChildViewById(rootView, id);
      if (btOK == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // The field is named ivLogo while the ID is iv_logo, so a search for one name will not find
      // the other.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new FragmentNoBusinessFoundBinding((CardView) rootView, btOK, heading, ivLogo,
          progressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
