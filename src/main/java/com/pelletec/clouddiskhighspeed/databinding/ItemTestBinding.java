/*
 * Binding for the test item layout; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemTestBinding extends PlainBinding {
  protected ItemTestBinding(Object component, View root) {
    super(component, root);
  }
}
