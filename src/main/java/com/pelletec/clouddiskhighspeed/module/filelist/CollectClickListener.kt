/*
 * Collect action of the recent list's sheet, run through the shared collectFile extension on the
 * activity's view model.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.base.collectFile
import com.welsalia.common.util.LoginUtil

/** The recent list sheet's "collect": closes the sheet and adds [item] to the collections. */
class CollectClickListener(private val item: HomeFileListBean, private val activity: DiskFileListActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.moreDialog?.dismiss()
        val model = activity.viewModel
        // The user id is read at click time, and the success and failure texts go to toastResult
        // on the returned task.
        model.collectFile(model.api, LoginUtil.userId, item).toastResult(activity, "收藏成功", "收藏失败")
    }
}
