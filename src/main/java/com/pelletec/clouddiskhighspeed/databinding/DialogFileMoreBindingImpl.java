/*
 * Concrete file-sheet binding that adds nothing; the parent constructor does every lookup.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogFileMoreBindingImpl extends DialogFileMoreBinding {
  public DialogFileMoreBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
