/*
 * Concrete binding for the upload progress dialog; it only hands component and root to the
 * abstract base.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DialogUploadFileProgerssBindingImpl extends DialogUploadFileProgerssBinding {
  public DialogUploadFileProgerssBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }
}
