/*
 * Collects a file from the file page's more sheet. It closes the sheet, sends the collect request
 * through the page's view model and shows the outcome with toastResult.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.base.collectFile
import com.pelletec.clouddiskhighspeed.module.filelist.toastResult

/** The sheet's "collect": adds [bean] to the collections. [mode] 3 = [host] is the middle page. */
class CollectClickListener(private val mode: Int, private val host: Any, private val bean: HomeFileListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // host is cast to MiddlePageFragment whatever mode holds, so any other host type throws on
        // the click.
        val fragment = host as MiddlePageFragment
        fragment.moreDialog?.dismiss()
        val model = fragment.viewModel()
        model.collectFile(model.api, fragment.userId, bean).toastResult(model.appContext, "收藏成功", "收藏失败")
    }
}
