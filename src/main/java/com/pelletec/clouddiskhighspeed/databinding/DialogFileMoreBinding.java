/*
 * Finds the file action sheet's logo, name, size and time labels and its collect, move, copy,
 * rename, download and delete actions once, by id, in the root view. Each lookup runs once at
 * construction and is kept as a public final field, so a screen fills the labels and sets
 * listeners on these fields. An id missing from the layout leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogFileMoreBinding extends PlainBinding {
  public final ImageView imgLogo;
  public final TextView tvName;
  public final TextView tvSize;
  public final TextView tvTime;
  public final TextView tvCollect;
  public final TextView tvMove;
  public final TextView tvCopy;
  public final TextView tvRename;
  /**
   * The field and the layout id share the spelling tv_downlaod; renaming one without the other
   * leaves this field null.
   */
  public final TextView tvDownlaod;
  public final TextView tvDelete;

  protected DialogFileMoreBinding(Object component, View root) {
    super(component, root);
    imgLogo = root.findViewById(R.id.img_logo);
    tvName = root.findViewById(R.id.tv_name);
    tvSize = root.findViewById(R.id.tv_size);
    tvTime = root.findViewById(R.id.tv_time);
    tvCollect = root.findViewById(R.id.tv_collect);
    tvMove = root.findViewById(R.id.tv_move);
    tvCopy = root.findViewById(R.id.tv_copy);
    tvRename = root.findViewById(R.id.tv_rename);
    tvDownlaod = root.findViewById(R.id.tv_downlaod);
    tvDelete = root.findViewById(R.id.tv_delete);
  }
}
