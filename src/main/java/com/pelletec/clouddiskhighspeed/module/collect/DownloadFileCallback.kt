package com.pelletec.clouddiskhighspeed.module.collect

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.middle_page.FileMoreActionHandler
import com.pelletec.clouddiskhighspeed.module.middle_page.MiddlePageFragment
import com.pelletec.clouddiskhighspeed.module.middle_page.PermissionDeniedAction
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.permission.g_2
import permissions.PermissionUtil
import toast.ToastHelper

/** Starts a download on the collect screen: close the sheet, then the account check. */
class DownloadFileCallback(
    private val bean: HomeFileListBean,
    private val activity: CollectFileListActivity
) : () -> Unit {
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
    override fun invoke() = activity.checkAccount(DownloadFileCallback(bean, activity))
}

class DownloadPermissionDeniedCallback(private val dialog: CommonBottomDialog<*>) : () -> Unit {
    override fun invoke() = ToastHelper.showFragmentToast(dialog, "未获得权限,无法使用该权限")
}

/** The download button of the files page's more sheet: storage permission, then the download. */
class DownloadFileClickListener(
    private val bean: HomeFileListBean,
    private val dialog: CommonBottomDialog<DialogFileMoreBinding>,
    private val fragment: MiddlePageFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val perms = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionUtil.checkPermissions(dialog.requireActivity(), *perms)) {
            FileMoreActionHandler(bean, fragment)()
        } else {
            g_2.a(
                dialog, perms.toList(), "为了保障文件下载功能正常使用需申请储存权限",
                PermissionDeniedAction(dialog), FileMoreActionHandler(bean, fragment)
            )
        }
    }
}
