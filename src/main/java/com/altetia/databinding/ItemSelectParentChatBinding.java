/*
 * Wraps the item_select_parent_chat layout, giving typed access to its root LinearLayout, a user
 * picture and a name label. inflate builds the tree and calls bind, which resolves the two
 * children and throws with the missing view's resource name if either is absent.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.altetia.R;

public final class ItemSelectParentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, since bind takes it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final LinearLayout cvIncident;

  @NonNull
  public final ShapeableImageView ivUserPic;

  @NonNull
  public final TextView tvName;

  private ItemSelectParentChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvIncident, @NonNull ShapeableImageView ivUserPic,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvIncident = cvIncident;
    this.ivUserPic = ivUserPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectParentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectParentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_parent_chat, parent, false);
    if (attachToParent) {
      // addView runs only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectParentChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Throws ClassCastException at once if the root is not a LinearLayout, before any child
      // lookup.
      LinearLayout cvIncident = (LinearLayout) rootView;

      // Setting id first means a failed lookup leaves this id for the error message.
      id = R.id.ivUserPic;
      ShapeableImageView ivUserPic = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children were found, so every constructor argument is non-null.
      return new ItemSelectParentChatBinding((LinearLayout) rootView, cvIncident, ivUserPic, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
