/*
 * Callbacks that carry a download through its steps. DownloadPermissionGrantedCallback sends the
 * collect screen's download to checkAccount. DownloadFileCallback then closes the sheet, resets
 * the earlier answer, records the bean and asks for the account check. DownloadFileClickListener
 * does the files page's own download, guarding it with withStoragePermission.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.filelist.withStoragePermission
import com.pelletec.clouddiskhighspeed.module.home_page.PickFilePermissionDeniedCallback
import com.pelletec.clouddiskhighspeed.module.middle_page.FileMoreActionHandler
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.middle_page.PermissionDeniedAction
import com.rainy.dialog.buttom.CommonBottomDialog

/** Starts a download on the collect screen: close the sheet, then the account check. */
class DownloadFileCallback(
    private val bean: HomeFileListBean,
    private val activity: CollectFileListActivity
) : () -> Unit {
    /**
     * The order matters. requestSuccess is reset and downloadFileBean is set before the check
     * starts, so the answer that arrives saves this bean and an earlier true does not trigger a
     * download.
     */
    override fun invoke() {
        activity.fileOperateDialog?.dismiss()
        activity.prepareDownload()
        activity.downloadFileBean = bean
        activity.viewModel.requestDownload()
    }
}

/** Storage granted: the download goes through the membership gate. */
class DownloadPermissionGrantedCallback(
    private val bean: HomeFileListBean,
    private val activity: CollectFileListActivity
) : () -> Unit {
    /**
     * checkAccount either runs the callback at once or leaves it with the open-VIP prompt.
     */
    override fun invoke() = activity.checkAccount(DownloadFileCallback(bean, activity))
}

/**
 * Only another name for PickFilePermissionDeniedCallback, the same type.
 */
typealias DownloadPermissionDeniedCallback = PickFilePermissionDeniedCallback

/** The download button of the files page's more sheet: storage permission, then the download. */
class DownloadFileClickListener(
    private val bean: HomeFileListBean,
    private val dialog: CommonBottomDialog<DialogFileMoreBinding>,
    private val fragment: MiddlePageFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The sheet, a denied action over that sheet, and a handler for this bean on the files
        // page go to withStoragePermission.
        withStoragePermission(dialog, PermissionDeniedAction(dialog), FileMoreActionHandler(bean, fragment))
    }
}
