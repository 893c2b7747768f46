package com.pelletec.clouddiskhighspeed.module.home_page

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.databinding.DialogUploadFileProgerssBinding
import com.pelletec.clouddiskhighspeed.databinding.FragmentHomePageBinding
import com.pelletec.clouddiskhighspeed.module.base.MYBaseFragment
import com.pelletec.clouddiskhighspeed.module.filelist.CAMERA_PERMISSIONS
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import com.welsalia.common.util.LoginUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.FilePicker
import toast.toast
import java.io.File

/**
 * 首页: the recent uploads (loaded on every start) and the upload of a picked file. A file goes
 * through the space check, then the object-store token, then the put with a progress dialog;
 * the end of the put, good or bad, closes the dialog and reloads the recent list.
 */
class HomePageFragment : MYBaseFragment(), FilePicker.Callback {
    /** Asked before the picker opens: taking a photo and reading the picked file. */
    val cameraPermissionGroup = CAMERA_PERMISSIONS
    val viewModel by viewModel<HomePageViewModel>()
    val userId: String get() = LoginUtil.userId

    /** The sheet open on this page (add file, a row's more actions), if any. */
    var bottomSheetDialog: CommonBottomDialog<*>? = null

    /** Set by ProgressDialogInit once the upload dialog's views exist. */
    var progressBar: ProgressBar? = null
    var progressText: TextView? = null
    private var progressDialog: CommonBindDialog<DialogUploadFileProgerssBinding>? = null

    /** The file between the space check and the put. */
    private var uploading: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHomePageBinding>(inflater, R.layout.fragment_home_page, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are reset once handled, so a new view does not act on an old upload.
        viewModel.isDownloading.observe(viewLifecycleOwner) {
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
            progressBar?.progress = it
            progressText?.text = "$it%"
        }
    }

    override fun onStart() {
        super.onStart()
        HomePageViewModel.loadRecentFiles(viewModel, userId)
    }

    /** A file from the add-file sheet's picker (mode 1): uploaded to the root of the user's drive. */
    override fun onFilePicked(uri: Uri, mode: Int) {
        if (mode == FilePicker.MODE_ANY_FILE) viewModel.uploadPicked(uri, userId, "") { uploading = it }
    }

    /** The space check passed: show the progress, get a token and put the file. */
    private fun putFile() {
        val file = uploading ?: return
        progressDialog = CommonBindDialog<DialogUploadFileProgerssBinding>().also(BindDialogConfig(this))
            .apply { show(this@HomePageFragment) }
        viewModel.putFile(userId, "", file)
    }

    private fun endUpload() {
        uploading = null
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
