/*
 * Binding for a common file's grid cell; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemCommonGridFileBinding extends PlainBinding {
  protected ItemCommonGridFileBinding(Object component, View root) {
    super(component, root);
  }
}
