package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ActivitySearchFileBinding extends PlainBinding {
  protected ActivitySearchFileBinding(Object component, View root) {
    super(component, root);
  }
}
