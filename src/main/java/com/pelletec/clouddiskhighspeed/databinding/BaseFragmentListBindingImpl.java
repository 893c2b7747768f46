/*
 * Concrete binding that adds nothing, passing the DataBindingComponent on as the parent's Object
 * component.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BaseFragmentListBindingImpl extends BaseFragmentListBinding {
  public BaseFragmentListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
