/*
 * Binding for the middle page fragment that exposes the level list, the sort, add and empty
 * labels, and the file list. Each view is found by id under root once, in the constructor. A
 * missing id leaves its final field null for good.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class FragmentMiddlePageBinding extends PlainBinding {
  public final RecyclerView rvLevel;
  public final TextView tvSort;
  public final TextView tvAdd;
  public final TextView tvEmpty;
  public final RecyclerView recyclerView;

  protected FragmentMiddlePageBinding(Object component, View root) {
    super(component, root);
    rvLevel = root.findViewById(R.id.rv_level);
    tvSort = root.findViewById(R.id.tv_sort);
    tvAdd = root.findViewById(R.id.tv_add);
    tvEmpty = root.findViewById(R.id.tv_empty);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
