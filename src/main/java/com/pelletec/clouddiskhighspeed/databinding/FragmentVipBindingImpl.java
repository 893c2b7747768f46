package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVipBindingImpl extends FragmentVipBinding {
  public FragmentVipBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
