/*
 * Finds the delete dialog's cancel and delete buttons once, by id, in the root view; a missing id
 * leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogDeleteFileBinding extends PlainBinding {
  public final TextView tvCancel;
  public final TextView tvDelete;

  protected DialogDeleteFileBinding(Object component, View root) {
    super(component, root);
    tvCancel = root.findViewById(R.id.tv_cancel);
    tvDelete = root.findViewById(R.id.tv_delete);
  }
}
