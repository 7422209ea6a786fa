package com.altetia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altetia.databinding.FragmentPrivacyPolicyBindingImpl;
import com.altetia.databinding.FragmentTermsConditionBindingImpl;

/**
 * The app's data-binding mapper, which the data-binding compiler would generate: it makes the
 * concrete binding of each layout the app inflates through a data-binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_privacy_policy) {
      return new FragmentPrivacyPolicyBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_terms_condition) {
      return new FragmentTermsConditionBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
