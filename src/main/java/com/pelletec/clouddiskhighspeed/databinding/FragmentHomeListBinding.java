/*
 * Binding for the home list fragment; it holds no view fields of its own.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class FragmentHomeListBinding extends PlainBinding {
  protected FragmentHomeListBinding(Object component, View root) {
    super(component, root);
  }
}
