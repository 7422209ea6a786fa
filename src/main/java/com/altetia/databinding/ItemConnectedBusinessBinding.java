/*
 * Holds typed references to the views of the item_connected_business layout, rooted at a CardView.
 * inflate creates the layout and passes it to bind, which takes the root as cvMain and looks up
 * four children by ID. It builds the instance only if all four are found, and otherwise throws
 * with the resource name of the first missing view.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class ItemConnectedBusinessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind casts the root into this field too.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView imDelete;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemConnectedBusinessBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView imDelete, @NonNull RelativeLayout rlMain, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imDelete = imDelete;
    this.rlMain = rlMain;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectedBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectedBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below does that only when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_connected_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectedBusinessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a CardView fails with
      // ClassCastException ahead of any missing-view check.
      CardView cvMain = (CardView) rootView;

      id = R.id.imDelete;
      ImageView imDelete = ViewBindings.findChildViewById(rootView, id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemConnectedBusinessBinding((CardView) rootView, cvMain, imDelete, rlMain, tvName,
          tvPhone);
    }
    // getResourceName turns the numeric ID into its package:type/name form; for instance, a
    // missing tvPhone leaves id at R.id.tvPhone, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
