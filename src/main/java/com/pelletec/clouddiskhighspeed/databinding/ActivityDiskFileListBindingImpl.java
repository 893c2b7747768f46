/*
 * Concrete file-list binding that adds nothing; the parent constructor does every view lookup.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityDiskFileListBindingImpl extends ActivityDiskFileListBinding {
  public ActivityDiskFileListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
