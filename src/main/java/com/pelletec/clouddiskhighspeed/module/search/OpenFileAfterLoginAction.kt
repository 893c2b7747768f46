/*
 * Runs a file action from the search results only when the user is logged in. Otherwise it hands
 * the activity a DeferredFileAction for the same file through requireLogin.
 */
package com.pelletec.clouddiskhighspeed.module.search

import com.welsalia.common.util.LoginUtil
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

internal class OpenFileAfterLoginAction(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
) : () -> Unit {

    override fun invoke() {
        if (!LoginUtil.isLoggedIn()) {
            activity.requireLogin(
                DeferredFileAction(
                    fileBean,
                    activity
                )
            )
            return
        }

        activity.fileOperateDialog?.dismiss()
        SearchResultActivity.prepareForFileAction(activity)
        activity.currentFile = fileBean
        // currentFile is set first, so it already names this file when the free-space request
        // starts.
        activity.viewModel().loadAccountFreeSpace()
    }
}
