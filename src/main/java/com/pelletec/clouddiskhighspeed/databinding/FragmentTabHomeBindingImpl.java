/*
 * Concrete binding for the home tab fragment; it only hands component and root upward.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTabHomeBindingImpl extends FragmentTabHomeBinding {
  public FragmentTabHomeBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
