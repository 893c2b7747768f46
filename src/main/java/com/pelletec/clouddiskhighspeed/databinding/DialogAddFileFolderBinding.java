package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

public abstract class DialogAddFileFolderBinding extends PlainBinding {
  protected DialogAddFileFolderBinding(Object component, View root) {
    super(component, root);
  }
}
