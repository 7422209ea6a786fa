/*
 * Wraps one fragment_select_provider view tree and exposes eleven required child views as final
 * fields. inflate creates the tree from that resource and passes its root to bind. bind looks the
 * ids up in field order, stops at the first one it cannot find and reports it with a
 * NullPointerException, so any binding that is returned is complete.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.altetia.R;

public final class FragmentSelectProviderBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; the cast in bind guarantees it
   * is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final CardView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWarningBox;

  @NonNull
  public final LinearLayout llWarningError;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProviderPref;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Called only from bind after every argument was found, so each public field stays non-null for
   * the binding's lifetime.
   */
  private FragmentSelectProviderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CardView cvLayout, @NonNull CardView header,
      @NonNull ImageView ivBack, @NonNull LinearLayout llWarningBox,
      @NonNull LinearLayout llWarningError, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProviderPref, @NonNull TextView tvCustomText,
      @NonNull TextView tvSection, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvLayout = cvLayout;
    this.header = header;
    this.ivBack = ivBack;
    this.llWarningBox = llWarningBox;
    this.llWarningError = llWarningError;
    this.progressBar = progressBar;
    this.rvProviderPref = rvProviderPref;
    this.tvCustomText = tvCustomText;
    this.tvSection = tvSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree detached, with no parent to supply layout params for the root.
   */
  @NonNull
  public static FragmentSelectProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentSelectProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so the inflater returns the layout root itself for bind;
    // attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_select_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, whether or not inflate built it; the root must
   * be a FrameLayout or the final cast fails.
   */
  @NonNull
  public static FragmentSelectProviderBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be named in the
    // exception.
    int id;
    // Each failed lookup breaks out with id still set to the failing value. Example: if header is
    // missing, btnNext and cvLayout have already been found, id equals R.id.header, the remaining
    // eight lookups are skipped, and the exception names header.
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cvLayout;
      CardView cvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvLayout == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llWarningBox;
      LinearLayout llWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (llWarningBox == null) {
        break missingId;
      }

      id = R.id.llWarningError;
      LinearLayout llWarningError = ViewBindings.findChildViewById(rootView, id);
      if (llWarningError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProviderPref;
      RecyclerView rvProviderPref = ViewBindings.findChildViewById(rootView, id);
      if (rvProviderPref == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentSelectProviderBinding((FrameLayout) rootView, btnNext, cvLayout, header,
          ivBack, llWarningBox, llWarningError, progressBar, rvProviderPref, tvCustomText, tvSection,
          tvSectionTitle);
    }
    // Converts the numeric id into its package:id/entry name so the unchecked exception below
    // points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
