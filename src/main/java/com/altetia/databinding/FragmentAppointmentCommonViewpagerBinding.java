/*
 * Typed references to one inflated fragment_appointment_common_viewpager tree. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the four views by id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way an instance gets made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.altetia.R;

/**
 * Typed view references for fragment_appointment_common_viewpager, the header plus tabs plus pager
 * screen shared by the appointment, service menu and employee screens. viewPager is the
 * androidx.viewpager ViewPager, since TabLayout.setupWithViewPager needs it.
 */
public final class FragmentAppointmentCommonViewpagerBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCustomText;

  /**
   * Non-null in every instance, like the other view fields, because bind calls the constructor
   * only after each lookup has found its view.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentAppointmentCommonViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeScreen, @NonNull TabLayout tabLayout, @NonNull TextView tvCustomText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.closeScreen = closeScreen;
    this.tabLayout = tabLayout;
    this.tvCustomText = tvCustomText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentCommonViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent only
    // supplies layout params and the returned view is the layout root that bind needs. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appointment_common_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentCommonViewpagerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeScreen;
      ImageView closeScreen = ViewBindings.findChildViewById(rootView, id);
      if (closeScreen == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomText;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAppointmentCommonViewpagerBinding((LinearLayout) rootView, closeScreen,
          tabLayout, tvCustomText, viewPager);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // tabLayout and viewPager are both absent, closeScreen passes and the message names tabLayout,
    // because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
