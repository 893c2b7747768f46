/*
 * Concrete binding for a home recent-file row; it only hands component and root to its base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemHomeRecentlyFileBindingImpl extends ItemHomeRecentlyFileBinding {
  public ItemHomeRecentlyFileBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
