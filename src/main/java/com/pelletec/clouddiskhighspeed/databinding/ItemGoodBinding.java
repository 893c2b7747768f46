/*
 * Binding for a goods item layout; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemGoodBinding extends PlainBinding {
  protected ItemGoodBinding(Object component, View root) {
    super(component, root);
  }
}
