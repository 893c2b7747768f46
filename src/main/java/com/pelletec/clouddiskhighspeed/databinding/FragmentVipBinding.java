/*
 * Binding for the VIP page that exposes the protocol and re-check labels and the price list, each
 * found by id under root in the constructor. It also carries two layout variables, the view model
 * and the page. Their setters are left to the subclass, and the getters here read them back.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletec.clouddiskhighspeed.R;
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipFragment;
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipViewModel;

public abstract class FragmentVipBinding extends PlainBinding {
  public final TextView protocol;
  public final TextView reCheckVip;
  public final RecyclerView priceRecyclerView;
  /**
   * Both variables stay null until setViewModel or setPage stores a value, so getViewModel and
   * getPage answer null before that.
   */
  protected VipViewModel mViewModel;
  protected VipFragment mPage;

  protected FragmentVipBinding(Object component, View root) {
    super(component, root);
    protocol = root.findViewById(R.id.protocol);
    reCheckVip = root.findViewById(R.id.re_check_vip);
    priceRecyclerView = root.findViewById(R.id.price_recycler_view);
  }

  public abstract void setViewModel(VipViewModel viewModel);

  public VipViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(VipFragment page);

  public VipFragment getPage() {
    return mPage;
  }
}
