package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogDeleteFileBinding extends PlainBinding {
  protected DialogDeleteFileBinding(Object component, View root) {
    super(component, root);
  }
}
