package com.pelletec.clouddiskhighspeed.module.collect

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.ActivityCollectFileListBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.pelletec.clouddiskhighspeed.module.filelist.STORAGE_PERMISSIONS
import com.pelletec.clouddiskhighspeed.module.base.downloadFile
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.a_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * 我的收藏: the collected files. A download runs only for members: the account check answers,
 * then [downloadFileBean] is saved through the shared download.
 */
class CollectFileListActivity : MYBaseActivity() {
    val viewModel by viewModel<CollectFileListViewModel>()
    val storagePermissionGroup = STORAGE_PERMISSIONS

    /** The more sheet of a row while it is open. */
    var fileOperateDialog: CommonBottomDialog<*>? = null

    /** The file whose download waits for the account check. */
    var downloadFileBean: HomeFileListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityCollectFileListBinding>(this, R.layout.activity_collect_file_list)
        viewModel.requestSuccess.observe(this) {
            val bean = downloadFileBean
            if (it == true && bean != null) {
                downloadFileBean = null
                viewModel.downloadFile(bean)
                    .onSuccess { ToastHelper.show(this@CollectFileListActivity, "已下载到 ${it.path}") }
                    .onError { ToastHelper.show(this@CollectFileListActivity, "下载失败") }
            }
        }
        viewModel.loadCollectList()
    }

    /** The membership gate of a download: only a paid member runs [cb]; others are told to join. */
    fun checkAccount(cb: DownloadFileCallback) {
        if (a_2.c()) cb() else ToastHelper.show(this, "下载文件需开通会员")
    }

    /** Clears the last check's answer, so only the coming one starts the download. */
    fun prepareDownload() {
        viewModel.requestSuccess.value = false
    }
}
