/*
 * Concrete binding for the empty-list layout, passing component and root straight up to its base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EmptyListLayoutBindingImpl extends EmptyListLayoutBinding {
  public EmptyListLayoutBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
