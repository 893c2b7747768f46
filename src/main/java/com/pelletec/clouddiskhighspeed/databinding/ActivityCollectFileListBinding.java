package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ActivityCollectFileListBinding extends PlainBinding {
  protected ActivityCollectFileListBinding(Object component, View root) {
    super(component, root);
  }
}
