/*
 * Binding with no view fields; its constructor only forwards component and root.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogDateSelectBinding extends PlainBinding {
  protected DialogDateSelectBinding(Object component, View root) {
    super(component, root);
  }
}
