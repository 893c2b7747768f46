/*
 * Concrete binding for the dialog item layout, passing component and root up unchanged.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemDialogBindingImpl extends ItemDialogBinding {
  public ItemDialogBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
