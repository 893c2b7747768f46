/*
 * Concrete binding for the rename dialog; it adds nothing and passes component and root up to its
 * base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogRenameFileBindingImpl extends DialogRenameFileBinding {
  public DialogRenameFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
