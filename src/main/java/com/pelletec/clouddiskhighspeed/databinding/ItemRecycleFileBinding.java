/*
 * Binding for a recycle-bin file row; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemRecycleFileBinding extends PlainBinding {
  protected ItemRecycleFileBinding(Object component, View root) {
    super(component, root);
  }
}
