package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ActivityDiskFileListBinding extends PlainBinding {
  protected ActivityDiskFileListBinding(Object component, View root) {
    super(component, root);
  }
}
