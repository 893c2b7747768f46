/*
 * Finds the history dialog's cancel and delete buttons and its title once, by id, in the root
 * view.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class DialogDeleteSearchHistoryBinding extends PlainBinding {
  public final TextView tvCancel;
  public final TextView tvDelete;
  /**
   * The field and the layout id share the spelling tv_tilte, so renaming one alone leaves this
   * field null.
   */
  public final TextView tvTilte;

  protected DialogDeleteSearchHistoryBinding(Object component, View root) {
    super(component, root);
    tvCancel = root.findViewById(R.id.tv_cancel);
    tvDelete = root.findViewById(R.id.tv_delete);
    tvTilte = root.findViewById(R.id.tv_tilte);
  }
}
