/*
 * Binds the item_time_header layout: a LinearLayout root holding an ImageView, a RecyclerView for
 * slots and a TextView header. inflate builds the views unattached, optionally adds the root to
 * the parent, then calls bind. bind resolves each child by id in field order and throws on the
 * first missing one, so callers receive either a fully populated binding or an exception.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  /**
   * A RecyclerView nested inside this item. This class only holds the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSlots;

  @NonNull
  public final TextView tvHeader;

  private ItemTimeHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeader,
      @NonNull RecyclerView rvSlots, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.rvSlots = rvSlots;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation; addView then attaches the root only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ItemTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // A null result at any step breaks to the throw below, leaving id at the failed lookup.
    // Example: a layout lacking rvSlots fails with R.id.rvSlots named, and tvHeader is never
    // searched.
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvSlots;
      RecyclerView rvSlots = ViewBindings.findChildViewById(rootView, id);
      if (rvSlots == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the top element is another
      // type.
      return new ItemTimeHeaderBinding((LinearLayout) rootView, ivHeader, rvSlots, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
