package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class FragmentMiddlePageBinding extends PlainBinding {
  protected FragmentMiddlePageBinding(Object component, View root) {
    super(component, root);
  }
}
