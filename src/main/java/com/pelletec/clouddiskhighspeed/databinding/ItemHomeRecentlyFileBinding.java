/*
 * Binding for a home recent-file row; it holds no view fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ItemHomeRecentlyFileBinding extends PlainBinding {
  protected ItemHomeRecentlyFileBinding(Object component, View root) {
    super(component, root);
  }
}
