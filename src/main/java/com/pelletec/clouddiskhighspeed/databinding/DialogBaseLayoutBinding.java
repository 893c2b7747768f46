/*
 * Binding with no view fields; its constructor only forwards component and root.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogBaseLayoutBinding extends PlainBinding {
  protected DialogBaseLayoutBinding(Object component, View root) {
    super(component, root);
  }
}
