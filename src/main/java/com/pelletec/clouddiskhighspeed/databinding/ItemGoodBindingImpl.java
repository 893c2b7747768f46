/*
 * Concrete binding for the goods item layout; it only hands component and root up.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemGoodBindingImpl extends ItemGoodBinding {
  public ItemGoodBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
