/*
 * Handles the collect tap in a search result's more sheet: it closes the sheet, then collects the
 * file for the signed-in user through the result screen's view model and reports through
 * toastResult.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.base.collectFile
import com.pelletec.clouddiskhighspeed.module.filelist.toastResult
import com.welsalia.common.util.LoginUtil

/** [mode] 2 (the only caller): the search results sheet's "collect" ([host] SearchResultActivity): adds [bean] to the collections. */
class SearchCollectClickListener(private val mode: Int, private val host: Any, private val bean: HomeFileListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The cast requires the host to be a SearchResultActivity; any other host throws
        // ClassCastException before anything runs.
        val activity = host as SearchResultActivity
        activity.fileOperateDialog?.dismiss()
        val model = activity.viewModel()
        model.collectFile(model.api, LoginUtil.userId, bean).toastResult(activity, "收藏成功", "收藏失败")
    }
}
