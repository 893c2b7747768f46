/*
 * Concrete binding for the home list fragment; it only hands component and root to its base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeListBindingImpl extends FragmentHomeListBinding {
  public FragmentHomeListBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
