/*
 * Finds the search result screen's empty-state text and list once, by id, in the root view; a
 * missing id leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class ActivitySearchResultBinding extends PlainBinding {
  public final TextView tvEmpty;
  public final RecyclerView recyclerView;

  protected ActivitySearchResultBinding(Object component, View root) {
    super(component, root);
    tvEmpty = root.findViewById(R.id.tv_empty);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
