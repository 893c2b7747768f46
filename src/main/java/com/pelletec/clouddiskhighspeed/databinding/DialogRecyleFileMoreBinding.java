package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogRecyleFileMoreBinding extends PlainBinding {
  protected DialogRecyleFileMoreBinding(Object component, View root) {
    super(component, root);
  }
}
