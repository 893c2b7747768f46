/*
 * Finds the move and copy screen's sort label, two lists, empty-state text and confirm button
 * once, by id, in the root view, and keeps them as public final fields.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class ActivityMoveCopyFileBinding extends PlainBinding {
  public final TextView tvSort;
  /**
   * The two lists come from separate ids, so each adapter must go to its matching field; an id
   * missing from the layout leaves its field null.
   */
  public final RecyclerView levelRecyclerView;
  public final TextView tvEmpty;
  public final RecyclerView fileRecyclerView;
  public final TextView tvConfirm;

  protected ActivityMoveCopyFileBinding(Object component, View root) {
    super(component, root);
    tvSort = root.findViewById(R.id.tv_sort);
    levelRecyclerView = root.findViewById(R.id.level_recycler_view);
    tvEmpty = root.findViewById(R.id.tv_empty);
    fileRecyclerView = root.findViewById(R.id.file_recycler_view);
    tvConfirm = root.findViewById(R.id.tv_confirm);
  }
}
