package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class FragmentHomePageBinding extends PlainBinding {
  protected FragmentHomePageBinding(Object component, View root) {
    super(component, root);
  }
}
