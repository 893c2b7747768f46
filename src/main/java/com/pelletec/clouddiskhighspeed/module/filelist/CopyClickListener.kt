/*
 * Copy action shared by two sheets: it closes the host's more sheet, then opens
 * MoveCopyFileActivity for the item.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * A sheet's "copy": closes the host's sheet and opens the copy screen. [mode] 0: [host] is
 * DiskFileListActivity; 1: MiddlePageFragment.
 */
class CopyClickListener(
    private val host: Any,
    private val item: HomeFileListBean,
    private val dialog: CommonBottomDialog<*>,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any mode except 0 casts host to MiddlePageFragment, so a host of the other type throws
        // ClassCastException.
        if (mode == 0) (host as DiskFileListActivity).moreDialog?.dismiss()
        else (host as MiddlePageFragment).moreDialog?.dismiss()
        // item.id must be non-null, because the !! runs on the click. The 2, nameKind(item) and
        // the sheet go to start unchanged.
        MoveCopyFileActivity.start(item.id!!, 2, nameKind(item), dialog)
    }
}
