/*
 * Binding for a dialog item layout; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemDialogBinding extends PlainBinding {
  protected ItemDialogBinding(Object component, View root) {
    super(component, root);
  }
}
