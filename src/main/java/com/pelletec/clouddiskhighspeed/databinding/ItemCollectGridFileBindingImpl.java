/*
 * Concrete binding for a collected file's grid cell, passing component and root up unchanged.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemCollectGridFileBindingImpl extends ItemCollectGridFileBinding {
  public ItemCollectGridFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
