/*
 * Finds the rename dialog's two text inputs, dot label, close icon and confirm button once, by id,
 * in the root view, and keeps them as public final fields; a missing id leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogRenameFileBinding extends PlainBinding {
  /**
   * The name and suffix are edited in separate inputs, so reading only etTitle drops whatever
   * etSuffix holds.
   */
  public final EditText etTitle;
  public final EditText etSuffix;
  public final TextView tvPoint;
  public final ImageView imgX;
  public final TextView tvSure;

  protected DialogRenameFileBinding(Object component, View root) {
    super(component, root);
    etTitle = root.findViewById(R.id.et_title);
    etSuffix = root.findViewById(R.id.et_suffix);
    tvPoint = root.findViewById(R.id.tv_point);
    imgX = root.findViewById(R.id.img_x);
    tvSure = root.findViewById(R.id.tv_sure);
  }
}
