/*
 * Binding for the empty-list layout; it holds no view fields of its own.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class EmptyListLayoutBinding extends PlainBinding {
  protected EmptyListLayoutBinding(Object component, View root) {
    super(component, root);
  }
}
