package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ActivityRecycleListBinding extends PlainBinding {
  protected ActivityRecycleListBinding(Object component, View root) {
    super(component, root);
  }
}
