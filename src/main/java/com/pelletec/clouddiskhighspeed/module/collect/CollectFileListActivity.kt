/*
 * Shows the user's collected files and lets a row's sheet act on one of them. onCreate sets up the
 * list, mirrors collectList into items, hides the screen while the VIP page is on the back stack,
 * hooks the shared download to requestSuccess, and then loads. A download runs through
 * checkAccount. A member goes straight to DownloadFileCallback, which records downloadFileBean,
 * resets requestSuccess and asks for the account check, and the later answer lets
 * downloadWhenAllowed save that bean. Anyone else gets the open-VIP prompt first.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.ActivityCollectFileListBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseActivity
import com.pelletec.clouddiskhighspeed.module.filelist.STORAGE_PERMISSIONS
import com.pelletec.clouddiskhighspeed.module.filelist.downloadWhenAllowed
import com.pelletec.clouddiskhighspeed.module.mine.vip.VipFragment
import com.pelletec.clouddiskhighspeed.module.operate.DismissDialogClickListener
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.a_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.OpenVipUtil

/**
 * 我的收藏: the collected files, in a list or a grid. A row's sheet moves, copies or downloads it;
 * a download runs only for members: the account check answers, then [downloadFileBean] is saved
 * through the shared download.
 */
class CollectFileListActivity : MYBaseActivity() {
    val viewModel by viewModel<CollectFileListViewModel>()
    val storagePermissionGroup = STORAGE_PERMISSIONS
    private lateinit var binding: ActivityCollectFileListBinding
    /**
     * Both adapter forms are built over this same list, which the collectList observer refills.
     */
    private val items = arrayListOf<HomeFileListBean>()

    /** The more sheet of a row while it is open. */
    var fileOperateDialog: CommonBottomDialog<*>? = null

    /** The file whose download waits for the account check. */
    var downloadFileBean: HomeFileListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_collect_file_list)
        // The screen always opens as a list.
        showAsGrid(false)
        // The layout manager says which form is showing. While the list shows, this answers true,
        // so the first tap switches to the grid and the next tap switches back.
        binding.tvSwitch.setOnClickListener { showAsGrid(binding.recyclerView.layoutManager !is GridLayoutManager) }
        viewModel.collectList.observe(this) {
            // The list is cleared and refilled in place rather than replaced, and then the whole
            // adapter is told to redraw. An empty result shows tvEmpty.
            items.clear()
            items.addAll(it)
            binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        // The VIP page covers this screen while it is open.
        supportFragmentManager.addOnBackStackChangedListener {
            // The VIP page is the only entry checkAccount puts on the back stack. While any entry
            // is there the root is gone, and it comes back once the count falls to 0.
            binding.root.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
        }
        // The lambda is read when the download runs, so it gives whatever downloadFileBean holds
        // then, not its value during onCreate.
        downloadWhenAllowed(viewModel, viewModel.requestSuccess) { downloadFileBean }
        viewModel.loadCollectList()
    }

    /** Shows the collected files as a grid or as a list; the switch names the other form. */
    private fun showAsGrid(grid: Boolean) {
        // Each switch builds a fresh adapter with showMore as its more handler. The grid uses 3
        // columns.
        binding.tvSwitch.text = if (grid) "列表" else "宫格"
        binding.recyclerView.layoutManager = if (grid) GridLayoutManager(this, 3) else LinearLayoutManager(this)
        binding.recyclerView.adapter =
            if (grid) CollectFileGridAdapter(this, items).also { it.moreClickListener = ::showMore }
            else CollectFileLinearAdapter(this, items).also { it.moreClickListener = ::showMore }
    }

    /** The row's sheet with what a collected file offers here: move, copy and download. */
    private fun showMore(bean: HomeFileListBean) {
        // show runs inside apply, so fileOperateDialog is assigned only after show returns. The
        // sheet's listeners run later, on clicks, and by then they find it set.
        fileOperateDialog = CommonBottomDialog<DialogFileMoreBinding>().apply {
            layoutId = R.layout.dialog_file_more
            // Collect, rename and delete are hidden on this screen. The move, copy and download
            // listeners each get the bean, this activity and this sheet.
            onBindView = { b, _ ->
                b.tvName.text = bean.name
                listOf(b.tvCollect, b.tvRename, b.tvDelete).forEach { it.visibility = View.GONE }
                b.tvMove.setOnClickListener(CollectDialogClickListener(bean, this@CollectFileListActivity, this))
                b.tvCopy.setOnClickListener(CollectSheetClickListener(this@CollectFileListActivity, bean, this, 0))
                b.tvDownlaod.setOnClickListener(CollectItemClickListener(bean, this@CollectFileListActivity, this))
            }
            show(this@CollectFileListActivity)
        }
    }

    /** The membership gate of a download: a paid member runs [cb]; others get the open-VIP prompt. */
    fun checkAccount(cb: DownloadFileCallback) {
        // When a_2.c() answers true, cb runs at once and no prompt is built.
        if (a_2.c()) return cb()
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_open_vip)
        // The close button gets a DismissDialogClickListener over the prompt, built with 2 as its
        // second argument.
        dialog.findViewById<View>(R.id.tv_close).setOnClickListener(DismissDialogClickListener(dialog, 2))
        dialog.findViewById<View>(R.id.tv_open_vip).setOnClickListener {
            // The VIP button closes both the prompt and the row's sheet and clears
            // OpenVipUtil.currentDialog. It then replaces the content area with the VIP page on
            // the back stack, which hides the root through the listener in onCreate.
            dialog.dismiss()
            fileOperateDialog?.dismiss()
            OpenVipUtil.currentDialog = null
            supportFragmentManager.beginTransaction().replace(android.R.id.content, VipFragment())
                .addToBackStack(null).commit()
        }
        // The prompt and cb are left in OpenVipUtil before the prompt shows. The VIP button later
        // clears currentDialog but leaves listener as it is.
        OpenVipUtil.currentDialog = dialog
        OpenVipUtil.listener = cb
        dialog.show()
    }

    /** Clears the last check's answer, so only the coming one starts the download. */
    fun prepareDownload() {
        // The value is set right away, not posted, so the null is already in place before
        // DownloadFileCallback calls requestDownload. That means the caller must be on the main
        // thread.
        viewModel.requestSuccess.value = null
    }
}
