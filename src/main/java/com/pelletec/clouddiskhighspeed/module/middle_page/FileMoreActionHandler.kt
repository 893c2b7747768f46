/*
 * Action behind a file's more-menu entry. Logged-out users are sent to login, with a
 * DelayedFileOpenAction to resume afterwards. Logged-in users get these steps in order: the dialog
 * is closed, the fragment state is reset, the file is stored as pendingFileBean, and the view
 * model is refreshed.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.welsalia.common.util.LoginUtil

class FileMoreActionHandler(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment
) : () -> Unit {
    override fun invoke() {
        if (!LoginUtil.isLoggedIn()) {
            fragment.requireLogin(DelayedFileOpenAction(fileBean, fragment))
        } else {
            fragment.moreDialog?.dismiss()
            fragment.resetState()
            fragment.pendingFileBean = fileBean
            fragment.viewModel().refresh()
        }
    }
}
