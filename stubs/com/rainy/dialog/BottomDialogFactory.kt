// Stand-in for the unserved dialog library com.rainy.dialog (not published on any registry this
// build can reach): builds bottom sheets.
package com.rainy.dialog

import androidx.databinding.ViewDataBinding
import com.rainy.dialog.buttom.CommonBottomDialog

object BottomDialogFactory {
    /** A new bottom sheet configured by [block]. */
    fun <VB : ViewDataBinding> bottomDialog(block: CommonBottomDialog<VB>.() -> Unit): CommonBottomDialog<VB> =
        CommonBottomDialog<VB>().apply(block)

    /** A new bottom sheet configured by [cfg]. */
    fun <VB : ViewDataBinding> create(cfg: (CommonBottomDialog<VB>) -> Unit): CommonBottomDialog<VB> =
        CommonBottomDialog<VB>().also(cfg)
}
