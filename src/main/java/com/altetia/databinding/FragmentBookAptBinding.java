/*
 * Typed references to one inflated fragment_book_apt tree, whose root is a RelativeLayout. inflate
 * passes the fresh root to bind. bind finds closeScreen, progressBar, tvCustomText and webView
 * below it, in that order, and either returns the binding or throws a NullPointerException naming
 * the first id it did not find.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

/**
 * Typed view references for fragment_book_apt. webView is only the container: the WebView itself
 * is created in code and added to it, and only when the device has one.
 */
public final class FragmentBookAptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCustomText;

  /**
   * bind assigns the view with id webView to a LinearLayout variable, so a view of another type
   * there fails with a ClassCastException during bind rather than later.
   */
  @NonNull
  public final LinearLayout webView;

  private FragmentBookAptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeScreen,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCustomText,
      @NonNull LinearLayout webView) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.progressBar = progressBar;
    this.tvCustomText = tvCustomText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookAptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookAptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root that bind expects,
    // then added by hand when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_book_apt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookAptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.webView;
      LinearLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBookAptBinding((RelativeLayout) rootView, closeScreen, progressBar,
          tvCustomText, webView);
    }
    // getResourceName gives the package-qualified name, in the form com.altetia:id/progressBar,
    // which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
