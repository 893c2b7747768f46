/*
 * Concrete search binding that adds nothing; the parent constructor does every view lookup.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchFileBindingImpl extends ActivitySearchFileBinding {
  public ActivitySearchFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
