/*
 * Concrete history-dialog binding that adds nothing; the parent constructor does every view
 * lookup.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogDeleteSearchHistoryBindingImpl extends DialogDeleteSearchHistoryBinding {
  public DialogDeleteSearchHistoryBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
