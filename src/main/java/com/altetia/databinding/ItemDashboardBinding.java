/*
 * Gives typed access to the item_dashboard layout, a RelativeLayout root with four required
 * children. Inflation goes through bind, which uses the root itself for cvMain. It then fetches
 * ivDashboardItem, rlMain, tvItemName and tvNotificationCount by ID in that order, and throws for
 * the first one that is absent.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class ItemDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set by bind to the root RelativeLayout, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout cvMain;

  @NonNull
  public final ShapeableImageView ivDashboardItem;

  /**
   * Found by ID beneath the root, unlike cvMain, which holds the root itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvNotificationCount;

  private ItemDashboardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cvMain,
      @NonNull ShapeableImageView ivDashboardItem, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvItemName, @NonNull TextView tvNotificationCount) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivDashboardItem = ivDashboardItem;
    this.rlMain = rlMain;
    this.tvItemName = tvItemName;
    this.tvNotificationCount = tvNotificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; attachToParent set to true adds it
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast fails first for a root that is not a RelativeLayout, before any child is looked
      // up.
      RelativeLayout cvMain = (RelativeLayout) rootView;

      id = R.id.ivDashboardItem;
      ShapeableImageView ivDashboardItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardItem == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvNotificationCount;
      // For example, if only tvNotificationCount is absent, the three earlier lookups succeed, id
      // stays at R.id.tvNotificationCount, and the message names that resource.
      TextView tvNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCount == null) {
        break missingId;
      }

      return new ItemDashboardBinding((RelativeLayout) rootView, cvMain, ivDashboardItem, rlMain,
          tvItemName, tvNotificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
