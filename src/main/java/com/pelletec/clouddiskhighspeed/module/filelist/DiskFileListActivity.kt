package com.pelletec.clouddiskhighspeed.module.filelist

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.ActivityDiskFileListBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/** All recent uploads, or the recently viewed files when started with [EXTRA_RECENT_SCAN] true. */
class DiskFileListActivity : MYBaseActivity() {
    val viewModel by viewModel<DiskFileListViewModel>()
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    /** The file a download was asked for; saved once the free-space check passes. */
    var currentFile: HomeFileListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityDiskFileListBinding>(this, R.layout.activity_disk_file_list)
        viewModel.recentScan = intent.getBooleanExtra(EXTRA_RECENT_SCAN, false)
        title = if (viewModel.recentScan) "最近浏览" else "最近上传"
        downloadWhenAllowed(viewModel, viewModel.downloadAllowed) { currentFile }
        viewModel.loadFileList()
    }

    /** Signs the user in when needed, then runs [action]. */
    fun requireLogin(action: () -> Unit) = LoginUtil.requireLogin(action)

    companion object {
        const val EXTRA_RECENT_SCAN = "recentScan"

        /** Leaves the list's select mode: check boxes hidden, nothing selected. */
        fun cancelUploadEditMode(activity: DiskFileListActivity) =
            activity.viewModel.fileList.forEach { it.isShow = false; it.isSelected = false }
    }
}
