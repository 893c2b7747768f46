package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ActivityMoveCopyFileBinding extends PlainBinding {
  protected ActivityMoveCopyFileBinding(Object component, View root) {
    super(component, root);
  }
}
