/*
 * Concrete binding for a recycle-bin file row, passing component and root up unchanged.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemRecycleFileBindingImpl extends ItemRecycleFileBinding {
  public ItemRecycleFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
