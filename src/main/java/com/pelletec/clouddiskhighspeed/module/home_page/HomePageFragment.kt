/*
 * Runs the home page. The adapter shares the view model's items list, so each finished load only
 * needs a rebind. A picked file starts the shared upload chain, which answers through two LiveData
 * flags: isDownloading once the space check passes, which leads to putFile, and isTokenReady once
 * the put ends, which leads to endUpload. Between those steps the picked file waits in uploading,
 * and the progress views follow the progress LiveData. Sheets and dialogs are kept in fields or
 * Ref holders so their own buttons can close them.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogAddFileFolderBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogDeleteFileBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogUploadFileProgerssBinding
import com.pelletec.clouddiskhighspeed.databinding.FragmentHomePageBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseFragment
import com.pelletec.clouddiskhighspeed.module.base.renameDialog
import com.pelletec.clouddiskhighspeed.module.collect.CollectDialogClickListener
import com.pelletec.clouddiskhighspeed.module.collect.CollectItemClickListener
import com.pelletec.clouddiskhighspeed.module.filelist.CAMERA_PERMISSIONS
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListActivity
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.FilePicker
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 首页: the five recent uploads (loaded on every start; the privacy switch masks them), each with a
 * sheet to rename or delete it, and the upload of a picked file from the add sheet. A file goes
 * through the space check, then the object-store token, then the put with a progress dialog;
 * the end of the put, good or bad, closes the dialog and reloads the recent list.
 */
class HomePageFragment : MYBaseFragment(), FilePicker.Callback {
    /** Asked before the picker opens: taking a photo and reading the picked file. */
    val cameraPermissionGroup = CAMERA_PERMISSIONS
    val viewModel by viewModel<HomePageViewModel>()
    /**
     * Read on every use, so a sign-in that happens after the fragment was created is picked up.
     */
    val userId: String get() = LoginUtil.userId

    /** The sheet open on this page (add file, a row's more actions), if any. */
    var bottomSheetDialog: CommonBottomDialog<*>? = null

    /** Set by ProgressDialogInit once the upload dialog's views exist. */
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null
    private var progressDialog: CommonBindDialog<DialogUploadFileProgerssBinding>? = null

    /** The file between the space check and the put. */
    private var uploading: File? = null

    private lateinit var binding: FragmentHomePageBinding
    private lateinit var adapter: HomeRecentlyFileAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the view model's own items list, not a copy. When a load refills items,
        // the adapter already holds the new rows and only needs notifyDataSetChanged.
        @Suppress("UNCHECKED_CAST")
        adapter = HomeRecentlyFileAdapter(requireActivity(), viewModel.items as MutableList<HomeFileListBean>)
        adapter.onItemMoreClickListener = ::showMore
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Toggling privacy rebinds every row, so the mask is applied or removed at once; the flag
        // is kept only in the adapter.
        binding.switchPrivacy.setOnCheckedChangeListener { _, on ->
            adapter.isPrivacyMode = on
            adapter.notifyDataSetChanged()
        }
        binding.ivAdd.setOnClickListener { showAddSheet() }
        binding.tvAll.setOnClickListener { DiskFileListActivity.start(requireContext(), false) }
        // FileListLoader posts true once items hold the new list.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            // The empty label follows the list size after each finished load: zero items shows it,
            // five items hide it.
            binding.tvEmpty.visibility = if (viewModel.items.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
        // Both flags are reset once handled, so a new view does not act on an old upload.
        viewModel.isDownloading.observe(viewLifecycleOwner) {
            // Setting false before putFile matters. LiveData hands its last value to a new
            // observer, so a true left in place would start the put again when the view is
            // recreated.
            if (it == true) {
                viewModel.isDownloading.value = false
                putFile()
            }
        }
        viewModel.isTokenReady.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.isTokenReady.value = false
                endUpload()
            }
        }
        viewModel.progress.observe(viewLifecycleOwner) {
            // Each value is shown as a percentage, e.g. 42 gives "42%". Before the dialog's views
            // exist, or after endUpload, the null views make this do nothing.
            progressBar?.progress = it
            progressText?.text = "$it%"
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the list shows changes made on the full list or on another
        // screen.
        HomePageViewModel.loadRecentFiles(viewModel, userId)
    }

    /** The add sheet: its upload entry checks the camera and storage, then opens the picker (mode 1). */
    private fun showAddSheet() {
        // The Ref holder lets the click listeners built in onBindView reach the sheet, which is
        // stored in ref.element only after apply finishes.
        val ref = Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding>>()
        ref.element = CommonBottomDialog<DialogAddFileFolderBinding>().apply {
            layoutId = R.layout.dialog_add_file_folder
            // The new-folder and upload-image entries are hidden, so this page's sheet keeps only
            // upload and cancel.
            onBindView = { b, _ ->
                b.tvUpload.setOnClickListener(CollectDialogClickListener(this, this@HomePageFragment, ref, 1))
                b.tvCancel.setOnClickListener { DismissDialogAction(this@HomePageFragment, ref)() }
                listOf(b.tvNewFolder, b.tvUploadImage).forEach { it.visibility = View.GONE }
            }
        }
        // Stored so the page knows a sheet is open; resetDialog clears it.
        bottomSheetDialog = ref.element
        ref.element.show(this)
    }

    /** A row's sheet: only 重命名 and 删除, the two actions the home files hold. */
    private fun showMore(bean: HomeFileListBean) {
        // The sheet is assigned here once apply has shown it; askDelete later reads this field to
        // close it.
        bottomSheetDialog = CommonBottomDialog<DialogFileMoreBinding>().apply {
            layoutId = R.layout.dialog_file_more
            onBindView = { b, _ ->
                b.tvName.text = bean.name
                b.tvTime.text = bean.createTime
                listOf(b.imgLogo, b.tvSize, b.tvCollect, b.tvMove, b.tvCopy, b.tvDownlaod).forEach { it.visibility = View.GONE }
                b.tvRename.setOnClickListener { rename(bean) }
                b.tvDelete.setOnClickListener { askDelete(bean) }
            }
            show(this@HomePageFragment)
        }
    }

    /** The rename dialog; a good name closes it and the sheet, renames and reloads the list. */
    private fun rename(bean: HomeFileListBean) {
        // The Ref lets RenameDialogClickListener, which is created while renameDialog builds the
        // dialog, close the dialog that is stored afterwards.
        val ref = Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>()
        ref.element = renameDialog(bean) { b, dialog -> RenameDialogClickListener(bean, b, dialog, ref, this) }
        ref.element!!.show(this)
    }

    /** Asks before deleting; 删除 moves the item to the recycle bin and reloads the list. */
    private fun askDelete(bean: HomeFileListBean) {
        bottomSheetDialog?.dismiss()
        val ref = Ref.ObjectRef<CommonBindDialog<DialogDeleteFileBinding>?>()
        ref.element = CommonBindDialog<DialogDeleteFileBinding>().apply {
            layoutId = R.layout.dialog_delete_file
            onBindView = { b, _ ->
                b.tvCancel.setOnClickListener(HomePageClickListener(ref, 2))
                b.tvDelete.setOnClickListener(CollectItemClickListener(ref, bean, this@HomePageFragment, 1))
            }
        }
        ref.element!!.show(this)
    }

    /** A file from the add-file sheet's picker (mode 1): uploaded to the root of the user's drive. */
    override fun onFilePicked(uri: Uri, mode: Int) {
        // Other picker modes are ignored. The callback stores the cached copy before the space
        // check is launched, so uploading is already set when isDownloading turns true. The empty
        // folder id puts the upload at the drive root.
        if (mode == FilePicker.MODE_ANY_FILE) viewModel.uploadPicked(uri, userId, "") { uploading = it }
    }

    /** The space check passed: show the progress, get a token and put the file. */
    private fun putFile() {
        // With no pending file there is nothing to put, so no dialog opens.
        val file = uploading ?: return
        progressDialog = CommonBindDialog<DialogUploadFileProgerssBinding>().also(BindDialogConfig(this))
            .apply { show(this@HomePageFragment) }
        viewModel.putFile(userId, "", file)
    }

    private fun endUpload() {
        // With uploading cleared, a late isDownloading signal finds no file and putFile returns at
        // once.
        uploading = null
        // dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
        // saved, where a plain dismiss would throw.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
        progressBar = null
        progressText = null
        HomePageViewModel.loadRecentFiles(viewModel, userId)
    }

    companion object {
        /** The add-file sheet was closed: the page holds no sheet any more. */
        @JvmStatic
        fun resetDialog(fragment: HomePageFragment) {
            fragment.bottomSheetDialog = null
        }
    }
}
