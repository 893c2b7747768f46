/*
 * Binding with no view fields; its constructor only forwards component and root.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogHintLayoutBinding extends PlainBinding {
  protected DialogHintLayoutBinding(Object component, View root) {
    super(component, root);
  }
}
