/*
 * Sends a click to one of two handlers, chosen by mode. Mode 1 passes a file row to the adapter's
 * more callback; any other mode runs the sheet's download path behind the storage permission. The
 * three untyped arguments are cast to match the mode, so a caller that passes the wrong types gets
 * a ClassCastException on the click.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * [mode] 1: a row of DiskFileLinearAdapter ([a] the adapter, [b] the file, [c] the row's holder):
 * hands the file and the row to the adapter's onMoreClick.
 * 2: the recent list sheet's "download" ([a] the file, [b] the sheet, [c] DiskFileListActivity):
 * asks for storage permission, then FileSelectAction; refused, a toast.
 */
class DownloadClickListener(private val mode: Int, private val a: Any, private val b: Any, private val c: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 1) {
            // If the adapter has no onMoreClick set, the click does nothing once these casts have
            // passed.
            val holder = c as DiskFileLinearAdapter.SelectViewHolder
            (a as DiskFileLinearAdapter).onMoreClick?.invoke(b as HomeFileListBean, holder.container)
        } else {
            @Suppress("UNCHECKED_CAST")
            val dialog = b as CommonBottomDialog<DialogFileMoreBinding>
            withStoragePermission(dialog, MoreActionUnauthorizedCallback(dialog),
                FileSelectAction(a as HomeFileListBean, c as DiskFileListActivity))
        }
    }
}
