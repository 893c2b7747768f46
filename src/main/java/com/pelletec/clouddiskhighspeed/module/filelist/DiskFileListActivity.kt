/*
 * The recent uploads or recently viewed screen. The mode comes from the intent extra, and the list
 * starts as a list view. onCreate stores the mode in the view model before setting the title and
 * loading, and hooks the shared download to downloadAllowed with currentFile as the file. A load
 * answer other than true shows a toast. A true answer refreshes the empty view and the adapter,
 * which both forms build over viewModel.fileList. A row's more button opens a sheet built by
 * FileMoreDialogInitializer, which is kept in moreDialog so the action listeners can close it.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.ActivityDiskFileListBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.rainy.dialog.BottomDialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import toast.ToastHelper

/**
 * All recent uploads, or the recently viewed files when started with [EXTRA_RECENT_SCAN] true, as
 * a list or a grid; a row's more button opens the file sheet.
 */
class DiskFileListActivity : MYBaseActivity() {
    val viewModel by viewModel<DiskFileListViewModel>()
    /**
     * The open row sheet. The collect, copy and delete listeners read it and dismiss it.
     */
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null
    /** The file a download was asked for; saved once the free-space check passes. */
    var currentFile: HomeFileListBean? = null
    private lateinit var binding: ActivityDiskFileListBinding
    /**
     * False means the list form, so the screen opens as a list.
     */
    private var grid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disk_file_list)
        // recentScan is set before the title and before loadFileList, so both use the mode the
        // screen was started with. A missing extra counts as false, which means recent uploads.
        viewModel.recentScan = intent.getBooleanExtra(EXTRA_RECENT_SCAN, false)
        title = if (viewModel.recentScan) "最近浏览" else "最近上传"
        downloadWhenAllowed(viewModel, viewModel.downloadAllowed) { currentFile }
        // The flag is flipped first, and then showList rebuilds the layout manager and the adapter
        // for the new form.
        binding.tvSwitch.setOnClickListener { grid = !grid; showList() }
        showList()
        // Any answer except true, null included, toasts and returns, and the list keeps its last
        // contents.
        viewModel.fileListLoaded.observe(this, LiveDataCallback(0) {
            if (it != true) return@LiveDataCallback ToastHelper.show(this, "加载失败")
            binding.tvEmpty.visibility = if (viewModel.fileList.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
        viewModel.loadFileList()
    }

    /** Shows the files in the chosen form; the switch names the other one. */
    private fun showList() {
        binding.tvSwitch.text = if (grid) "列表" else "宫格"
        // The grid uses 3 columns. Both adapters get showMore as their row handler.
        binding.recyclerView.layoutManager = if (grid) GridLayoutManager(this, 3) else LinearLayoutManager(this)
        binding.recyclerView.adapter =
            if (grid) DiskFileGridAdapter(this, viewModel.fileList).apply { onItemClick = ::showMore }
            else DiskFileLinearAdapter(this, viewModel.fileList).apply { onItemClick = ::showMore }
    }

    private fun showMore(bean: HomeFileListBean) {
        // show runs inside also, so moreDialog is set only after show returns, before any click on
        // the sheet can read it.
        moreDialog = BottomDialogFactory.create(FileMoreDialogInitializer(bean, this)).also { it.show(this) }
    }

    /** Signs the user in when needed, then runs [action]. */
    fun requireLogin(action: () -> Unit) = LoginUtil.requireLogin(action)

    companion object {
        // The intent key that start writes and onCreate reads.
        const val EXTRA_RECENT_SCAN = "recentScan"

        /** Opens the recently viewed files ([recentScan] true) or the recent uploads. */
        fun start(context: Context, recentScan: Boolean) =
            context.startActivity(Intent(context, DiskFileListActivity::class.java).putExtra(EXTRA_RECENT_SCAN, recentScan))

        /** The list has no edit mode here, so there is nothing to leave. */
        fun cancelUploadEditMode(activity: DiskFileListActivity) = Unit
    }
}
