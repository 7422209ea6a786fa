/*
 * Declares the views of the privacy policy layout for the data binding library rather than plain
 * view binding. Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed
 * on the layout ID, and that library code creates the concrete binding. This class holds the five
 * view references and routes every entry point there. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.altetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.altetia.R;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeScreen;

  @NonNull
  public final CardView header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final FrameLayout wbPrivacyPolicy;

  /**
   * Protected, so only subclasses construct it. The first three arguments go unchanged to
   * ViewDataBinding, and the views are stored as given without null checks.
   */
  protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeScreen, CardView header, ProgressBar progressBar, TextView tvCustomText,
      FrameLayout wbPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeScreen = closeScreen;
    this.header = header;
    this.progressBar = progressBar;
    this.tvCustomText = tvCustomText;
    this.wbPrivacyPolicy = wbPrivacyPolicy;
  }

  /**
   * attachToRoot is passed through to inflateInternal rather than handled here.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attach false, using the default component.
   */
  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, component);
  }

  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding created for this layout ID.
    return (FragmentPrivacyPolicyBinding)bind(component, view, R.layout.fragment_privacy_policy);
  }
}
