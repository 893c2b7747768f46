/*
 * Delete action of the recent list's sheet. It hands the confirmation and deletion to
 * confirmDelete, with a reload of the list to follow.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

/**
 * The recent list sheet's "delete" ([mode] 1: [host] is DiskFileListActivity, the only caller):
 * closes the sheet, asks, moves [bean] to the recycle bin and lists the recent files again.
 */
class DeleteClickListener(private val mode: Int, private val host: Any, private val bean: HomeFileListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Whatever mode is, host is cast to DiskFileListActivity.
        val activity = host as DiskFileListActivity
        activity.moreDialog?.dismiss()
        val model = activity.viewModel
        // The trailing lambda gives confirmDelete the reload, model.loadFileList.
        confirmDelete(activity, model, model.api, bean) { model.loadFileList() }
    }
}
