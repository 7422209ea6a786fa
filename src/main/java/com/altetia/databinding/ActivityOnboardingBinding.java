/*
 * Takes an activity_onboarding root, either freshly inflated or given by the caller, and looks up
 * each required view by id into final fields. A missing view makes binding fail at once rather
 * than on first use. inflate always inflates the root unattached, adds it to the parent itself
 * when asked, and then passes it to bind. Because the constructor is private, bind is the only
 * path that creates an instance.
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import com.altetia.R;

/**
 * Binds activity_onboarding: the pager of onboarding pages, its dots indicator and the skip/back/next controls.
 */
public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, while the child views are public fields.
   */
  @NonNull
  private final View rootView;

  /**
   * back, next and skip are typed as plain View, so any kind of view under those ids will bind.
   */
  @NonNull
  public final View back;

  @NonNull
  public final WormDotsIndicator indicator;

  @NonNull
  public final View next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final View skip;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingBinding(@NonNull View rootView, @NonNull View back, @NonNull WormDotsIndicator indicator, @NonNull View next, @NonNull TextView nextText, @NonNull View skip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.indicator = indicator;
    this.next = next;
    this.nextText = nextText;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the parent still supplies layout
    // params while the call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView in a fixed order that only decides which missing id gets
   * reported. For example, a layout without R.id.skip fails on the fifth lookup.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, and the
    // block returns only after all six views are found.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.indicator;
      WormDotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.skip;
      View skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding(rootView, back, indicator, next, nextText, skip, viewPager);
    }
    // getResourceName gives the full "package:id/name" form of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
