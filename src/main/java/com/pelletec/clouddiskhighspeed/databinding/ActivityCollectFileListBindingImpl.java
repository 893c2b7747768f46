/*
 * Concrete collect-list binding that adds nothing; all view lookups happen in the parent
 * constructor.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCollectFileListBindingImpl extends ActivityCollectFileListBinding {
  public ActivityCollectFileListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
