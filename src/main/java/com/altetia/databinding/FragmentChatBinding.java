/*
 * Gives the fragment_chat screen typed access to its RelativeLayout root and ten child views,
 * among them the message input, send image, chat list, progress bar and two nested
 * RelativeLayouts. The inflate overloads create the view tree from the layout and hand it to bind.
 * bind searches for each child by ID in a fixed order and fails fast on the first absent one. An
 * instance exists only when every lookup succeeds, so all eleven fields are non-null for its
 * lifetime.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final AppCompatEditText etMsgInput;

  @NonNull
  public final CardView header;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final ImageView noChat;

  @NonNull
  public final ProgressBar pbChat;

  @NonNull
  public final RelativeLayout rlBL;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvChats;

  @NonNull
  public final TextView tvCustomText;

  /**
   * Parameter order must match the argument order in bind; the types differ enough that most swaps
   * would not compile, but the two RelativeLayouts and the two ImageViews could be swapped
   * silently.
   */
  private FragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeScreen,
      @NonNull AppCompatEditText etMsgInput, @NonNull CardView header,
      @NonNull ImageView ivSendMessage, @NonNull ImageView noChat, @NonNull ProgressBar pbChat,
      @NonNull RelativeLayout rlBL, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvChats, @NonNull TextView tvCustomText) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.etMsgInput = etMsgInput;
    this.header = header;
    this.ivSendMessage = ivSendMessage;
    this.noChat = noChat;
    this.pbChat = pbChat;
    this.rlBL = rlBL;
    this.rlBottom = rlBottom;
    this.rvChats = rvChats;
    this.tvCustomText = tvCustomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned RelativeLayout is the same object passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the layout root even when parent is
    // given, which the RelativeLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false, so the caller can add the root later itself; a null
      // parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order; if, say, both rlBL and rvChats were missing, only rlBL
    // would be reported because the first failure ends the block.
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.etMsgInput;
      // findChildViewById is generic, so if the view under etMsgInput is not an AppCompatEditText,
      // the assignment throws ClassCastException rather than returning null.
      AppCompatEditText etMsgInput = ViewBindings.findChildViewById(rootView, id);
      if (etMsgInput == null) {
        break missingId;
      }

      id = R.id.header;
      CardView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.noChat;
      ImageView noChat = ViewBindings.findChildViewById(rootView, id);
      if (noChat == null) {
        break missingId;
      }

      id = R.id.pbChat;
      ProgressBar pbChat = ViewBindings.findChildViewById(rootView, id);
      if (pbChat == null) {
        break missingId;
      }

      // rlBL and rlBottom are both RelativeLayout, so only their IDs tell them apart; the
      // constructor call below must keep them in this order.
      id = R.id.rlBL;
      RelativeLayout rlBL = ViewBindings.findChildViewById(rootView, id);
      if (rlBL == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvChats;
      RecyclerView rvChats = ViewBindings.findChildViewById(rootView, id);
      if (rvChats == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the root cast throws if the layout's root
      // is not a RelativeLayout.
      return new FragmentChatBinding((RelativeLayout) rootView, closeScreen, etMsgInput, header,
          ivSendMessage, noChat, pbChat, rlBL, rlBottom, rvChats, tvCustomText);
    }
    // On the failure path id is the first missing view's ID, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
