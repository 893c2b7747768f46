/*
 * Binding for the upload progress dialog: the constructor finds progressBar and tvProgrssDialog
 * once by id under root, and either field stays null if the inflated layout lacks its id.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogUploadFileProgerssBinding extends PlainBinding {
  public final ProgressBar progressBar;
  public final TextView tvProgrssDialog;

  protected DialogUploadFileProgerssBinding(Object component, View root) {
    super(component, root);
    progressBar = root.findViewById(R.id.progress_bar);
    tvProgrssDialog = root.findViewById(R.id.tv_progrss_dialog);
  }
}
