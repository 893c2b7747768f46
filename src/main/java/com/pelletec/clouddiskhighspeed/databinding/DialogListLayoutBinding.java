/*
 * Binding with no view fields; its constructor only forwards component and root.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogListLayoutBinding extends PlainBinding {
  protected DialogListLayoutBinding(Object component, View root) {
    super(component, root);
  }
}
