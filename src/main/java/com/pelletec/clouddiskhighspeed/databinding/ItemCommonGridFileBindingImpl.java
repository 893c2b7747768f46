/*
 * Concrete binding for a common file's grid cell, passing component and root straight up to its
 * base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCommonGridFileBindingImpl extends ItemCommonGridFileBinding {
  public ItemCommonGridFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
