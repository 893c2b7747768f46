/*
 * Gives every layout binding here a data-binding lifecycle that does nothing, so subclasses only
 * look up views in their constructors.
 */
package com.pelletec.clouddiskhighspeed.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of this module's bindings. They hold no variables or expressions, only the views their
 * callers read, found by id when the binding is made.
 */
public abstract class PlainBinding extends ViewDataBinding {
  protected PlainBinding(Object component, View root) {
    // Zero local fields means nothing is observed, which is why onFieldChange always answers
    // false.
    super(component, root, 0);
    // The root's plain tag is cleared, then setRootTag ties this binding to the root so it can be
    // looked up from that view.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * With no pending work reported, executePendingBindings has nothing to run.
   */
  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
