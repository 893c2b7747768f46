/*
 * Starts a copy (op 2) of one search result, with nameKind choosing file or folder for the copy
 * screen's label. A bean without an id throws on the click.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.filelist.nameKind
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity
import com.rainy.dialog.buttom.CommonBottomDialog

/** The search results sheet's "copy": closes the sheet and opens the copy screen. */
class CopyFileClickListener(
    private val bean: HomeFileListBean,
    private val activity: SearchResultActivity,
    private val dialog: CommonBottomDialog<*>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fileOperateDialog?.dismiss()
        MoveCopyFileActivity.start(bean.id!!, 2, nameKind(bean), dialog)
    }
}
