/*
 * Click listener for a breadcrumb item. The last position is the current folder, so clicking it
 * only shows a toast. Any other position is forwarded to the adapter's onPositionClick, if that is
 * set.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.view.View
import toast.ToastHelper

class PositionClickAction(
    private val position: Int,
    private val adapter: FileLevelAdapter
) : (View) -> Unit {
    override fun invoke(it: View) {
        // With three items, position 2 shows the toast, and positions 0 and 1 are forwarded.
        if (position == adapter.items.size - 1) {
            ToastHelper.showToast(adapter.context, "当前已经是最底层目录，无法继续选择")
        } else {
            adapter.onPositionClick?.invoke(position)
        }
    }
}
