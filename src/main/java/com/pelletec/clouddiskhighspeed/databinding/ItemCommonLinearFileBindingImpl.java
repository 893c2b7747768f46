/*
 * Concrete binding for a common file's list row; it only hands component and root up.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonLinearFileBindingImpl extends ItemCommonLinearFileBinding {
  public ItemCommonLinearFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
