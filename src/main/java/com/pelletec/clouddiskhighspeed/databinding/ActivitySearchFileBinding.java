/*
 * Finds the search screen's input, clear-history label and history container once, by id, in the
 * root view; an id missing from the layout leaves its field null.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class ActivitySearchFileBinding extends PlainBinding {
  public final EditText etSearch;
  public final TextView tvClearHistory;
  public final LinearLayout llHistory;

  protected ActivitySearchFileBinding(Object component, View root) {
    super(component, root);
    etSearch = root.findViewById(R.id.et_search);
    tvClearHistory = root.findViewById(R.id.tv_clear_history);
    llHistory = root.findViewById(R.id.ll_history);
  }
}
