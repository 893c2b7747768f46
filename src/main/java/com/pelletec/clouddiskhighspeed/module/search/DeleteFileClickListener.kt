/*
 * Click handler that deletes one search result. confirmDelete gets the search view model, its api
 * and, as the follow-up, a new search so the deleted row drops out of the results.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.filelist.confirmDelete

/** The search results sheet's "delete": closes the sheet, asks, moves [bean] to the recycle bin and searches again. */
class DeleteFileClickListener(private val bean: HomeFileListBean, private val activity: SearchResultActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.fileOperateDialog?.dismiss()
        val model = activity.viewModel()
        confirmDelete(activity, model, model.api, bean) { model.search() }
    }
}
