/*
 * Concrete binding for the home page fragment, passing component and root up to the abstract base
 * unchanged.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {
  public FragmentHomePageBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
