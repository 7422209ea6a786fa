/*
 * Wraps the inflated fragment_specific_provider layout so callers reach its FrameLayout root and
 * fifteen child views through typed fields. Either inflate overload creates the view tree and
 * passes its top view to bind. bind looks each child up by id in a fixed order and throws at the
 * first one that is absent. When every lookup succeeds, bind hands the root and all fifteen views
 * to the private constructor. The binding holds only these references, keeps no other state, and
 * never reassigns them after construction.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentSpecificProviderBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to FrameLayout, and getRoot returns
   * exactly this reference.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final CardView header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSearchSection;

  @NonNull
  public final LinearLayout llWarningBox;

  @NonNull
  public final LinearLayout llWarningError;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvService;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * argument meets its NonNull annotation.
   */
  private FragmentSpecificProviderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSearch,
      @NonNull CardView header, @NonNull ImageView ivBack, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llSearchSection, @NonNull LinearLayout llWarningBox,
      @NonNull LinearLayout llWarningError, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProviders, @NonNull EditText searchView, @NonNull TextView tvChoose,
      @NonNull TextView tvCustomText, @NonNull TextView tvSectionTitle, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSearch = btnSearch;
    this.header = header;
    this.ivBack = ivBack;
    this.llFilter = llFilter;
    this.llSearchSection = llSearchSection;
    this.llWarningBox = llWarningBox;
    this.llWarningError = llWarningError;
    this.progressBar = progressBar;
    this.rvProviders = rvProviders;
    this.searchView = searchView;
    this.tvChoose = tvChoose;
    this.tvCustomText = tvCustomText;
    this.tvSectionTitle = tvSectionTitle;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so its layout_width and
   * layout_height attributes take effect only once a container adds it with params of its own.
   */
  @NonNull
  public static FragmentSpecificProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecificProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Passing false keeps the inflater from attaching, so root is the layout's own top view rather
    // than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_specific_provider, parent, false);
    // Attaching is done by hand after inflation. A true flag therefore requires a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the FrameLayout at the top of this layout, or a view carrying the same ids.
   * Any other root type fails the cast in the final return with ClassCastException, after all
   * lookups have already passed.
   */
  @NonNull
  public static FragmentSpecificProviderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, skipping the
    // constructor, and id then holds the id that failed. Because the lookups run in a fixed order,
    // only the first absent view is reported and the later ones are never searched for.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. A view that has the id but is not an AppCompatButton fails the implicit cast at
      // this assignment instead of reaching the missing-view error.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llSearchSection;
      LinearLayout llSearchSection = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSection == null) {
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

      id = R.id.rvProviders;
      RecyclerView rvProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvProviders == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups have returned non-null views.
      return new FragmentSpecificProviderBinding((FrameLayout) rootView, btnNext, btnSearch,
          header, ivBack, llFilter, llSearchSection, llWarningBox, llWarningError, progressBar,
          rvProviders, searchView, tvChoose, tvCustomText, tvSectionTitle, tvService);
    }
    // Example: if tvChoose is absent, the eleven lookups before it pass, id still equals
    // R.id.tvChoose here, and getResourceName yields a full resource name ending in id/tvChoose,
    // which becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
