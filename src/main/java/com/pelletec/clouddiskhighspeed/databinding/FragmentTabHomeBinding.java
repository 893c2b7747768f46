/*
 * Binding for the home tab fragment; it holds no view fields of its own.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class FragmentTabHomeBinding extends PlainBinding {
  protected FragmentTabHomeBinding(Object component, View root) {
    super(component, root);
  }
}
