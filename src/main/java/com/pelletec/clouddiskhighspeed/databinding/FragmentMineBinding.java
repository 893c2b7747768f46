/*
 * Binding for the mine fragment; it holds no view fields of its own.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class FragmentMineBinding extends PlainBinding {
  protected FragmentMineBinding(Object component, View root) {
    super(component, root);
  }
}
