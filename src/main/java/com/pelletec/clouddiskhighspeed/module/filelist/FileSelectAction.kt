/*
 * Handles choosing a file. When logged in, it closes the more dialog, leaves upload edit mode,
 * stores the item as currentFile and notifies the view model. Otherwise it requests login with a
 * LoginRedirectAction for this item.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import com.welsalia.common.util.LoginUtil
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

class FileSelectAction(
    private val item: HomeFileListBean,
    private val activity: DiskFileListActivity,
) : Function0<Unit> {

    override fun invoke() {
        if (LoginUtil.isLoggedIn()) {
            activity.moreDialog?.dismiss()
            DiskFileListActivity.cancelUploadEditMode(activity)
            activity.currentFile = item
            activity.viewModel.onFileSelected()
        } else {
            activity.requireLogin(LoginRedirectAction(item, activity))
        }
    }
}
