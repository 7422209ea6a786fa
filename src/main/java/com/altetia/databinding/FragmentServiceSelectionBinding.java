/*
 * Wraps one fragment_service_selection view tree and exposes eleven required child views,
 * including a TabLayout and a RecyclerView, as final fields. inflate builds the tree from that
 * resource and passes its root to bind. bind resolves the ids in field order and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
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
import com.google.android.material.tabs.TabLayout;
import com.altetia.R;

public final class FragmentServiceSelectionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given root to FrameLayout before
   * storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.back, the first id bind checks, so a tree missing it fails before any
   * other lookup runs.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final CardView header;

  @NonNull
  public final LinearLayout llWarningBox;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Private and reached only from bind once every view is found, so no field can be null.
   */
  private FragmentServiceSelectionBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnNext, @NonNull CardView cvLayout, @NonNull CardView header,
      @NonNull LinearLayout llWarningBox, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvCustomText, @NonNull TextView tvSection, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnNext = btnNext;
    this.cvLayout = cvLayout;
    this.header = header;
    this.llWarningBox = llWarningBox;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvCustomText = tvCustomText;
    this.tvSection = tvSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  /**
   * Returns the same root on every call, the view that was bound.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created detached and without layout params from a
   * container.
   */
  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails on the addView call; any other
   * combination is accepted.
   */
  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root bind
    // expects; attaching happens afterwards, before binding.
    View root = inflater.inflate(R.layout.fragment_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids under rootView one by one and aborts on the first one missing; the root must
   * be a FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentServiceSelectionBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value, the id that failed, is still available
    // after a break.
    int id;
    // A missing view breaks out of this block and skips the return. Example: if tabLayout is
    // absent, the seven lookups before it have succeeded, id holds R.id.tabLayout, the last three
    // lookups never run, and the exception names tabLayout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.llWarningBox;
      LinearLayout llWarningBox = ViewBindings.findChildViewById(rootView, id);
      if (llWarningBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Reached only when all eleven views were found; a root of another type throws
      // ClassCastException in the cast.
      return new FragmentServiceSelectionBinding((FrameLayout) rootView, back, btnNext, cvLayout,
          header, llWarningBox, progressBar, recyclerView, tabLayout, tvCustomText, tvSection,
          tvSectionTitle);
    }
    // Turns the numeric id into its package:id/entry name so the message shows which view the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
