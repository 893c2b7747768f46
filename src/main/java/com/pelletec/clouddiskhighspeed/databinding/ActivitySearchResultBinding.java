package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class ActivitySearchResultBinding extends PlainBinding {
  protected ActivitySearchResultBinding(Object component, View root) {
    super(component, root);
  }
}
