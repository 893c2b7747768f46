/*
 * Binding for a common file's list row; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemCommonLinearFileBinding extends PlainBinding {
  protected ItemCommonLinearFileBinding(Object component, View root) {
    super(component, root);
  }
}
