/*
 * Binding for a home file row; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemHomeFileBinding extends PlainBinding {
  protected ItemHomeFileBinding(Object component, View root) {
    super(component, root);
  }
}
