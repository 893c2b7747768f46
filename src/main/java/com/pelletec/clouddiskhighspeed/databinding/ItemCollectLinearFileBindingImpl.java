/*
 * Concrete binding for a collected file's list row; it only hands component and root to its base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCollectLinearFileBindingImpl extends ItemCollectLinearFileBinding {
  public ItemCollectLinearFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
