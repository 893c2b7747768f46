/*
 * Concrete binding for the middle page fragment; it only hands component and root to its base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentMiddlePageBindingImpl extends FragmentMiddlePageBinding {
  public FragmentMiddlePageBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
