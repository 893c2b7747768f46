/*
 * Binding for a collected file's grid cell; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemCollectGridFileBinding extends PlainBinding {
  protected ItemCollectGridFileBinding(Object component, View root) {
    super(component, root);
  }
}
