/*
 * Exposes the close image, header card, progress bar, text and FrameLayout container of the
 * privacy policy layout variant through the data binding library. It has the same five fields as
 * FragmentPrivacyPolicyBinding, but every entry point is keyed on a different layout resource, so
 * each layout gets its own binding type. Inflation and binding go through ViewDataBinding, which
 * builds the concrete instance. The default component fills in when none is given.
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

public abstract class FragmentPrivacyPolicyLayoutBinding extends ViewDataBinding {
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
   * Only subclasses call this. _bindingComponent, _root and _localFieldCount go straight to
   * ViewDataBinding, and the view arguments are stored as given.
   */
  protected FragmentPrivacyPolicyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeScreen, CardView header, ProgressBar progressBar,
      TextView tvCustomText, FrameLayout wbPrivacyPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeScreen = closeScreen;
    this.header = header;
    this.progressBar = progressBar;
    this.tvCustomText = tvCustomText;
    this.wbPrivacyPolicy = wbPrivacyPolicy;
  }

  @NonNull
  public static FragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID chosen here decides which binding inflateInternal returns, so it must match
    // this class.
    return ViewDataBinding.<FragmentPrivacyPolicyLayoutBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places getRoot() into a hierarchy itself.
    return ViewDataBinding.<FragmentPrivacyPolicyLayoutBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy_layout, null, false, component);
  }

  public static FragmentPrivacyPolicyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was laid out from this same layout resource.
    return (FragmentPrivacyPolicyLayoutBinding)bind(component, view, R.layout.fragment_privacy_policy_layout);
  }
}
