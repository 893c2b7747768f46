/*
 * Concrete binding for the test item layout; it only hands component and root upward.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemTestBindingImpl extends ItemTestBinding {
  public ItemTestBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
