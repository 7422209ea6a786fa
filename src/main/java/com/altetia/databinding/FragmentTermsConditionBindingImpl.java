package com.altetia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.altetia.R;

/**
 * The concrete binding of fragment_terms_condition, as the data-binding compiler makes it;
 * the layout binds no variables.
 */
public class FragmentTermsConditionBindingImpl extends FragmentTermsConditionBinding {
  public FragmentTermsConditionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.closeScreen),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.tvCustomText),
        root.findViewById(R.id.wbPrivacyPolicy));
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
