/*
 * Binding for the home page fragment that exposes its privacy switch, add icon, the all and empty
 * labels and the file list. Each view is looked up once by id under root while the binding is
 * built. A view whose id the inflated layout lacks leaves its field null, and the field is final,
 * so it stays null for the binding's life.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletec.clouddiskhighspeed.R;

public abstract class FragmentHomePageBinding extends PlainBinding {
  public final Switch switchPrivacy;
  public final ImageView ivAdd;
  public final TextView tvAll;
  public final TextView tvEmpty;
  public final RecyclerView recyclerView;

  protected FragmentHomePageBinding(Object component, View root) {
    super(component, root);
    switchPrivacy = root.findViewById(R.id.switch_privacy);
    ivAdd = root.findViewById(R.id.iv_add);
    tvAll = root.findViewById(R.id.tv_all);
    tvEmpty = root.findViewById(R.id.tv_empty);
    recyclerView = root.findViewById(R.id.recycler_view);
  }
}
