/*
 * Binds the promo cards layout, a FrameLayout root holding one CardStackView, so callers get the
 * card stack without a lookup. inflate builds the layout and forwards its root to bind, which
 * finds the card stack by ID and returns the binding, or throws NullPointerException naming the ID
 * when it is absent.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.altetia.R;
import com.altetia.others.cardstackview.CardStackView;

public final class FragmentPromoCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardStackView cardStackView;

  private FragmentPromoCardsBinding(@NonNull FrameLayout rootView,
      @NonNull CardStackView cardStackView) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding to it happens next, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promo_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_stack_view;
      // If the view with this ID is not a CardStackView, the assignment throws ClassCastException
      // instead of taking the missing-ID path.
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentPromoCardsBinding((FrameLayout) rootView, cardStackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
