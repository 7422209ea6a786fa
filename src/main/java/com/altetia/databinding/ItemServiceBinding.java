/*
 * Wraps the item_service layout, exposing a service name label, a container, a nested RecyclerView
 * and a plain view as typed final fields. inflate builds the tree and hands the root to bind. bind
 * resolves the four children in order and constructs the binding, throwing with the missing view's
 * resource name on the first lookup that fails.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it from the cast root.
   */
  @NonNull
  public final ConstraintLayout cvMain;

  @NonNull
  public final LinearLayout llService;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View rmView;

  @NonNull
  public final RecyclerView rvInnerService;

  @NonNull
  public final TextView tvServiceNameMain;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMain, @NonNull LinearLayout llService,
      @NonNull View rmView, @NonNull RecyclerView rvInnerService,
      @NonNull TextView tvServiceNameMain) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llService = llService;
    this.rmView = rmView;
    this.rvInnerService = rvInnerService;
    this.tvServiceNameMain = tvServiceNameMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The cast needs a ConstraintLayout root and throws ClassCastException otherwise; id is then
    // set before each lookup so a break reports the failing one, e.g. llService ahead of
    // rvInnerService.
    missingId: {
      ConstraintLayout cvMain = (ConstraintLayout) rootView;

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rmView;
      View rmView = ViewBindings.findChildViewById(rootView, id);
      if (rmView == null) {
        break missingId;
      }

      id = R.id.rvInnerService;
      // The found view is cast to RecyclerView, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      RecyclerView rvInnerService = ViewBindings.findChildViewById(rootView, id);
      if (rvInnerService == null) {
        break missingId;
      }

      id = R.id.tvServiceNameMain;
      TextView tvServiceNameMain = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNameMain == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ItemServiceBinding((ConstraintLayout) rootView, cvMain, llService, rmView,
          rvInnerService, tvServiceNameMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
