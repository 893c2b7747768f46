/*
 * Concrete binding that adds nothing, forwarding the DataBindingComponent as the parent's
 * component.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogMakeFileBindingImpl extends DialogMakeFileBinding {
  public DialogMakeFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
