/*
 * Stores the VIP page's two layout variables and routes the library's generic setVariable calls to
 * the typed setters by BR id. Storing a variable only keeps the reference. executeBindings is
 * still PlainBinding's empty one, so no view changes when a variable is set.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelletec.clouddiskhighspeed.module.mine.vip.VipFragment;
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipViewModel;

public class FragmentVipBindingImpl extends FragmentVipBinding {
  /** BR ids of the layout's variables, as DataBinderMapperImpl.InnerBrLookup names them. */
  private static final int BR_PAGE = 9, BR_VIEW_MODEL = 13;

  public FragmentVipBindingImpl(DataBindingComponent component, View root) {
    super(component, root);
  }

  @Override
  public void setViewModel(VipViewModel viewModel) {
    mViewModel = viewModel;
  }

  @Override
  public void setPage(VipFragment page) {
    mPage = page;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // An id of 13 or 9 is taken and answers true. Any other id answers false and stores nothing. A
    // value of the wrong type for a known id throws ClassCastException from the cast.
    if (variableId == BR_VIEW_MODEL) setViewModel((VipViewModel) variable);
    else if (variableId == BR_PAGE) setPage((VipFragment) variable);
    else return false;
    return true;
  }
}
