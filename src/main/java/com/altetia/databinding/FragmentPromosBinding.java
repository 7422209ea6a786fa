/*
 * Holds typed references to the promos screen: a NestedScrollView root with a header card, a close
 * image, a progress bar, a swipe-refresh container, a recycler list and two text views. inflate
 * builds the layout and passes its root to bind. bind finds all seven views by ID, in field order,
 * and either constructs the binding or throws NullPointerException naming the first ID it did not
 * find. Because the constructor is private and only bind calls it, no field of a returned binding
 * is null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentPromosBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final CardView header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPromos;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvNoData;

  /**
   * Arguments are stored as given, since bind has already checked each one.
   */
  private FragmentPromosBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView closeScreen, @NonNull CardView header, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPromos, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCustomText, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.header = header;
    this.progressBar = progressBar;
    this.rvPromos = rvPromos;
    this.swipeRefresh = swipeRefresh;
    this.tvCustomText = tvCustomText;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into layout params, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even with a parent, so the View returned is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_promos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search. If rvPromos is missing, for instance, the block exits with
    // rvPromos's ID in id, and the message names that view even if later views are missing too.
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPromos;
      RecyclerView rvPromos = ViewBindings.findChildViewById(rootView, id);
      if (rvPromos == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root and throws ClassCastException otherwise.
      return new FragmentPromosBinding((NestedScrollView) rootView, closeScreen, header,
          progressBar, rvPromos, swipeRefresh, tvCustomText, tvNoData);
    }
    // getResourceName turns the integer ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
