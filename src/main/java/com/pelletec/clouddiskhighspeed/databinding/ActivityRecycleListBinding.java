/*
 * Finds the recycle screen's empty text, list, select bar and its cancel, restore and delete
 * buttons once, by id, in the root view.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class ActivityRecycleListBinding extends PlainBinding {
  public final TextView tvEmpty;
  public final RecyclerView recyclerView;
  /**
   * The bar and its buttons are found even while hidden; showing them is left to the screen. An id
   * missing from the layout leaves its field null.
   */
  public final LinearLayout llSelectBar;
  public final TextView tvCancel;
  public final TextView tvRestore;
  public final TextView tvDelete;

  protected ActivityRecycleListBinding(Object component, View root) {
    super(component, root);
    tvEmpty = root.findViewById(R.id.tv_empty);
    recyclerView = root.findViewById(R.id.recycler_view);
    llSelectBar = root.findViewById(R.id.ll_select_bar);
    tvCancel = root.findViewById(R.id.tv_cancel);
    tvRestore = root.findViewById(R.id.tv_restore);
    tvDelete = root.findViewById(R.id.tv_delete);
  }
}
