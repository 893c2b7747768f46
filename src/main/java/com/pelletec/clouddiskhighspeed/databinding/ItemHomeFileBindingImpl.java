/*
 * Concrete binding for a home file row, passing component and root up unchanged.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHomeFileBindingImpl extends ItemHomeFileBinding {
  public ItemHomeFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
