/*
 * Drives the file page. folderId and screenType decide what model.loadFolder lists, and levelList
 * is the breadcrumb that FileLevelAdapter shows and backTo trims. Rows come from model.fileList
 * into a local list that the adapter shares. A download waits in pendingFileBean until the model's
 * spaceChecked flag answers. Picked pictures go through the home page's view model, whose
 * isDownloading and isTokenReady flags lead to putFile and then to a new listing of the folder
 * shown. Every start, sort change, breadcrumb tap, finished upload and successful rename lists the
 * folder again.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.FileLevelBean
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogAddFileFolderBinding
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.databinding.FragmentMiddlePageBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseFragment
import com.pelletec.clouddiskhighspeed.module.collect.CollectDialogClickListener
import com.pelletec.clouddiskhighspeed.module.collect.CollectSheetClickListener
import com.pelletec.clouddiskhighspeed.module.filelist.CAMERA_PERMISSIONS
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileLinearAdapter
import com.pelletec.clouddiskhighspeed.module.filelist.LiveDataCallback
import com.pelletec.clouddiskhighspeed.module.filelist.downloadWhenAllowed
import com.pelletec.clouddiskhighspeed.module.home_page.HomePageViewModel
import com.pelletec.clouddiskhighspeed.module.home_page.putFile
import com.pelletec.clouddiskhighspeed.module.home_page.uploadPicked
import com.pelletec.clouddiskhighspeed.module.operate.MoveCopyFileActivity.FileOperationStarter.SORTS
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.FilePicker
import toast.toast
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 文件: loads the user's folders one level at a time and keeps the breadcrumb of the opened
 * folders and the sort label; adds a folder or a picture. A row opens (a folder is entered), its
 * more button shows the more sheet.
 */
class MiddlePageFragment : MYBaseFragment(), FilePicker.Callback {
    /** Asked before a folder or a picture is added. */
    val cameraPermissionGroup = CAMERA_PERMISSIONS
    private val model by viewModel<MiddlePageViewModel>()
    /** Runs the home page's upload chain for pictures added here; [uploading] is the one in flight. */
    private val uploader by viewModel<HomePageViewModel>()
    /**
     * Set by the uploadPicked callback before the space check starts, and cleared when the put
     * ends.
     */
    private var uploading: File? = null
    val userId: String get() = LoginUtil.userId

    /** The row's "more" sheet while it is open. */
    var moreDialog: CommonBottomDialog<DialogFileMoreBinding>? = null

    /** The folder shown ("" = root) and its sort label. */
    var folderId = ""
    /**
     * Empty means the default order, which is shown with the default label.
     */
    var screenType = ""

    /** The folder shown, parent of any file opened from it. */
    val parentId: String get() = folderId
    /**
     * Starts with the root entry, whose parentFolderId is "", so backTo(0) returns to the root.
     */
    var levelList: MutableList<FileLevelBean>? = arrayListOf(FileLevelBean("全部文件", ""))
    var levelAdapter: FileLevelAdapter? = null

    /** The file to download once the free-space check (viewModel().refresh()) passes. */
    var pendingFileBean: HomeFileListBean? = null

    /**
     * Gives other classes, such as CollectClickListener, access to the page's view model.
     */
    fun viewModel() = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment as owner, so it is added once per fragment and
        // not again for each new view. pendingFileBean is read only when the check answers.
        requireActivity().downloadWhenAllowed(model, model.spaceChecked, this) { pendingFileBean }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentMiddlePageBinding>(inflater, R.layout.fragment_middle_page, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.getBinding<FragmentMiddlePageBinding>(view)!!
        // The adapter holds levelList itself, so backTo's edits show after notifyDataSetChanged.
        levelAdapter = FileLevelAdapter(requireContext(), levelList!!).apply { onPositionClick = ::backTo }
        binding.rvLevel.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvLevel.adapter = levelAdapter
        // rows belongs to this view. The observer refills it in place, so the adapter, which holds
        // the same list, sees each new listing.
        val rows = arrayListOf<HomeFileListBean>()
        val adapter = DiskFileLinearAdapter(requireContext(), rows).apply {
            onMoreClick = FileItemClickHandler(this@MiddlePageFragment)
            onItemClick = MoreMenuClickHandler(this@MiddlePageFragment)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        model.fileList.observe(viewLifecycleOwner, LiveDataCallback(1) {
            rows.clear()
            rows.addAll(it as List<HomeFileListBean>)
            adapter.notifyDataSetChanged()
            // The empty label follows the new listing; an empty folder shows it.
            binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        })
        binding.tvSort.text = screenType.ifEmpty { "默认排序" }
        binding.tvSort.setOnClickListener {
            // Cycles through SORTS and wraps around: with three entries, index 2 goes back to 0. A
            // label that is not found gives index -1, so the first entry is picked.
            screenType = SORTS[(SORTS.indexOf(screenType) + 1) % SORTS.size]
            binding.tvSort.text = screenType.ifEmpty { "默认排序" }
            // The folder shown is listed again in the new order; the breadcrumb stays as it is.
            model.loadFolder(folderId, screenType)
        }
        binding.tvAdd.setOnClickListener { showAddSheet() }
        // Only a true result reloads; false leaves the list unchanged.
        model.renameResult.observe(viewLifecycleOwner) { if (it == true) model.reload() }
        // The space check passed: get a token and put the file; the put's end lists the folder again.
        uploader.isDownloading.observe(viewLifecycleOwner) {
            val file = uploading
            // A true value with no pending file is left in place, so this page acts only on
            // pictures it picked itself.
            if (it != true || file == null) return@observe
            // Reset before putFile, so a recreated view, which receives the last value again, does
            // not put the same file twice.
            uploader.isDownloading.value = false
            uploader.putFile(userId, folderId, file)
        }
        uploader.isTokenReady.observe(viewLifecycleOwner) {
            if (it != true) return@observe
            uploader.isTokenReady.value = false
            // The put has ended, so the folder is listed again and the new picture shows.
            uploading = null
            model.reload()
        }
    }

    /** Lists the folder shown on every start: a move or copy made on its own screen shows on return. */
    override fun onStart() {
        super.onStart()
        model.loadFolder(folderId, screenType)
    }

    /** Signs the user in when needed, then runs [action]. */
    fun requireLogin(action: () -> Unit) = LoginUtil.requireLogin(action)

    /** Forgets a download still waiting for its space check; a new one is about to start. */
    fun resetState() {
        pendingFileBean = null
    }

    /** Asks for a name and creates that folder in the folder shown. */
    fun addFolder() {
        val input = EditText(requireContext()).apply { hint = "请输入文件夹名称" }
        AlertDialog.Builder(requireContext()).setTitle("新建文件夹").setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val name = input.text.toString().trim()
                // The name is trimmed before the checks, so input that is only spaces counts as
                // empty. The 40-character limit is the same as renameInput's folder rule.
                when {
                    name.isEmpty() -> toast("请输入文件夹名称")
                    name.length > 40 -> toast("文件夹名称最大长度40个字符")
                    else -> model.createFolder(name)
                }
            }
            .show()
    }

    /** Opens the picker for a picture; it arrives in [onFilePicked]. */
    fun addImage() = FilePicker.from(requireActivity()).apply { mode = FilePicker.MODE_IMAGE }.start()

    /**
     * A picture from [addImage]: copied into the cache, then put through the home page's upload
     * chain (space check, token, object-store put) into the folder shown, which is then listed again.
     */
    override fun onFilePicked(uri: Uri, mode: Int) {
        // Other modes are ignored. The copy is stored in uploading before the space check runs,
        // and the check uses the folder shown at pick time.
        if (mode == FilePicker.MODE_IMAGE) uploader.uploadPicked(uri, userId, folderId) { uploading = it }
    }

    /** The add sheet: 新建文件夹 and 上传图片, each after the camera/storage permission. */
    private fun showAddSheet() {
        // The Ref lets the sheet's listeners, built in onBindView, reach the sheet, which is
        // stored only after apply returns.
        val ref = Ref.ObjectRef<CommonBottomDialog<*>?>()
        ref.element = CommonBottomDialog<DialogAddFileFolderBinding>().apply {
            layoutId = R.layout.dialog_add_file_folder
            onBindView = { b, _ ->
                b.tvNewFolder.setOnClickListener(CollectDialogClickListener(this, this@MiddlePageFragment, ref, 2))
                b.tvUploadImage.setOnClickListener(CollectSheetClickListener(this, this@MiddlePageFragment, ref))
                listOf(b.tvUpload, b.tvCancel).forEach { it.visibility = View.GONE }
            }
            show(this@MiddlePageFragment)
        }
    }

    /** Goes back to breadcrumb entry [position]: drops the levels after it and lists it. */
    private fun backTo(position: Int) {
        val levels = levelList!!
        // The tapped entry's parentFolderId becomes the folder shown; for the root entry that is
        // "".
        folderId = levels[position].parentFolderId
        // Clearing the subList view removes the trailing entries from levelList itself: tapping
        // position 0 of [root, A, B] leaves [root].
        levels.subList(position + 1, levels.size).clear()
        levelAdapter?.notifyDataSetChanged()
        model.loadFolder(folderId, screenType)
    }
}
