/*
 * Concrete search-result binding that adds nothing; the parent constructor does every view lookup.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {
  public ActivitySearchResultBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
