/*
 * Binding for a collected file's list row; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemCollectLinearFileBinding extends PlainBinding {
  protected ItemCollectLinearFileBinding(Object component, View root) {
    super(component, root);
  }
}
