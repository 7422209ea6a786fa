/*
 * Declares the data-binding holder for the sign-up privacy-policy layout, which exposes its close
 * icon, progress bar, custom text and web view as final fields. Every inflate and bind overload
 * passes fragment_sign_up_privacy_policy to ViewDataBinding's own routines. The overloads without
 * a component argument take theirs from DataBindingUtil.getDefaultComponent().
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetia.R;

public abstract class FragmentSignUpPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final WebView wbPrivacyPolicy;

  /**
   * Protected, so instances come only through the inflate and bind routines below. The base class
   * receives the component, root and local field count, and this class keeps only the four view
   * references.
   */
  protected FragmentSignUpPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeScreen, ProgressBar progressBar, TextView tvCustomText,
      WebView wbPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeScreen = closeScreen;
    this.progressBar = progressBar;
    this.tvCustomText = tvCustomText;
    this.wbPrivacyPolicy = wbPrivacyPolicy;
  }

  @NonNull
  public static FragmentSignUpPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and produces the binding. Unlike the view-binding
    // classes here, attachToRoot is forwarded as given.
    return ViewDataBinding.<FragmentSignUpPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_sign_up_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignUpPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated tree is neither attached nor given parent layout
    // params.
    return ViewDataBinding.<FragmentSignUpPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_sign_up_privacy_policy, null, false, component);
  }

  public static FragmentSignUpPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since bind resolves the binding
    // class from the layout id it is given.
    return (FragmentSignUpPrivacyPolicyBinding)bind(component, view, R.layout.fragment_sign_up_privacy_policy);
  }
}
