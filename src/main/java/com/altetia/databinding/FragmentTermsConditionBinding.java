/*
 * Declares the data-binding form of the fragment_terms_condition layout: four view fields on top
 * of the ViewDataBinding machinery. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil's default component and delegate to their deprecated counterparts, which take
 * the component as an Object. Those counterparts pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which build the binding mapped to that layout. The class is abstract,
 * so it is never instantiated directly.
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

public abstract class FragmentTermsConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final WebView wbPrivacyPolicy;

  /**
   * The component, root and local field count go straight to ViewDataBinding. Java requires that
   * super call to come first, so the four view references are stored after it.
   */
  protected FragmentTermsConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeScreen, ProgressBar progressBar, TextView tvCustomText,
      WebView wbPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeScreen = closeScreen;
    this.progressBar = progressBar;
    this.tvCustomText = tvCustomText;
    this.wbPrivacyPolicy = wbPrivacyPolicy;
  }

  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally on DataBindingUtil, which
    // may be null, and the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_terms_condition against root, attaches it when
    // attachToRoot is true, and returns the binding mapped to that layout. The type argument only
    // fixes the return type.
    return ViewDataBinding.<FragmentTermsConditionBinding>inflateInternal(inflater, R.layout.fragment_terms_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  @NonNull
  public static FragmentTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the view comes back unattached and without layout
    // params from any parent.
    return ViewDataBinding.<FragmentTermsConditionBinding>inflateInternal(inflater, R.layout.fragment_terms_condition, null, false, component);
  }

  public static FragmentTermsConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil instead.
   */
  @Deprecated
  public static FragmentTermsConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // This resolves to ViewDataBinding's static bind, which takes the component first and uses the
    // layout id to choose this layout's binding. The cast is needed because that method returns
    // ViewDataBinding.
    return (FragmentTermsConditionBinding)bind(component, view, R.layout.fragment_terms_condition);
  }
}
