/*
 * Finds the recycle item sheet's name label and its restore and delete actions once, by id, in the
 * root view; a missing id leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogRecyleFileMoreBinding extends PlainBinding {
  public final TextView tvName;
  public final TextView tvRestore;
  public final TextView tvDelete;

  protected DialogRecyleFileMoreBinding(Object component, View root) {
    super(component, root);
    tvName = root.findViewById(R.id.tv_name);
    tvRestore = root.findViewById(R.id.tv_restore);
    tvDelete = root.findViewById(R.id.tv_delete);
  }
}
