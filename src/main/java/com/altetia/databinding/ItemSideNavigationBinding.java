/*
 * Binds the item_side_navigation layout, whose RelativeLayout root holds a MaterialDivider, a
 * LinearLayout and one TextView. inflate builds the view tree and passes its root to bind. bind
 * resolves the three children by id in order and constructs the binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.altetia.R;

public final class ItemSideNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A MaterialDivider from the Material Components library. The layout element with id line must
   * be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialDivider line;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvSideItem;

  private ItemSideNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialDivider line, @NonNull LinearLayout llTop, @NonNull TextView tvSideItem) {
    this.rootView = rootView;
    this.line = line;
    this.llTop = llTop;
    this.tvSideItem = tvSideItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout params are not applied and nothing is
   * attached.
   */
  @NonNull
  public static ItemSideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is inflated unattached and added
   * afterwards, so bind receives the same view either way.
   */
  @NonNull
  public static ItemSideNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_side_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSideNavigationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // The first null lookup jumps past the return. id then holds that view's id for the exception
    // message.
    missingId: {
      id = R.id.line;
      MaterialDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvSideItem;
      TextView tvSideItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSideItem == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if the layout's top element
      // is another type.
      return new ItemSideNavigationBinding((RelativeLayout) rootView, line, llTop, tvSideItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
