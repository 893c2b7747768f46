/*
 * Builds the bottom sheet of actions for one search result. When the view is bound, it picks an
 * icon or an image or video thumbnail from the folder flag and the name suffix, and fills in the
 * name, size and time. It then hides the actions that do not apply to folders and attaches one
 * listener per action. Every listener gets the same file bean and activity, and several also get
 * the dialog, so each action can work on both the file and the sheet.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.collect.CollectSheetClickListener
import com.rainy.dialog.buttom.CommonBottomDialog

/**
 * Passed to the bottom dialog builder as a function value; invoke configures the dialog it is
 * given.
 */
internal class FileMoreDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
) : (CommonBottomDialog<DialogFileMoreBinding>) -> Unit {

    override fun invoke(commonDialog: CommonBottomDialog<DialogFileMoreBinding>) {
        val activity = this.activity // inside with(dialog), a bare `activity` would be the dialog's getActivity()
        with(commonDialog) {
            layoutId = R.layout.dialog_file_more
            setWindowHeight(20f)
            // Inside with(commonDialog), the bare this handed to the move, copy and download
            // listeners is the dialog, not the configurer.
            onBindView = { binding, _ ->
                when {
                    // The when takes only its first true branch, so the folder check wins: a
                    // folder named "notes.txt" still gets the folder icon. isFolder is compared
                    // with the string "1", so null or any other value goes on to the suffix
                    // checks.
                    fileBean.isFolder == "1" -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_wjj)
                    }

                    // The .txt, .doc and .docx branches set the same icon, as do .xls and .xlsx
                    // below.
                    fileBean.isFileSuffix(".txt") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_txt)
                    }

                    fileBean.isFileSuffix(".doc") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_txt)
                    }

                    fileBean.isFileSuffix(".docx") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_txt)
                    }

                    fileBean.isFileSuffix(".xls") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_excel)
                    }

                    fileBean.isFileSuffix(".xlsx") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_excel)
                    }

                    fileBean.isFileSuffix(".pdf") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_pdf)
                    }

                    fileBean.isFileSuffix(".ppt") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_ppt)
                    }

                    fileBean.isFileSuffix(".jpg")
                            || fileBean.isFileSuffix(".png")
                            || fileBean.isFileSuffix(".jpg")
                            || fileBean.isFileSuffix(".jpeg")
                            || fileBean.isFileSuffix(".img") -> {
                        // Load a thumbnail when the file has a URL, otherwise show the type icon
                        if (fileBean.fileUrlString != null && fileBean.thumbnailUrlLength() > 0) {
                            // Glide shows the image placeholder while the load runs.
                            Glide.with(commonDialog)
                                .load(fileBean.fileUrlString)
                                .placeholder(R.drawable.list_ic_imgae)
                                .into(binding.imgLogo)
                        } else {
                            binding.imgLogo.setImageResource(R.drawable.list_ic_imgae)
                        }
                    }

                    fileBean.isFileSuffix(".mp4")
                            || fileBean.isFileSuffix(".avi")
                            || fileBean.isFileSuffix(".rmvb")
                            || fileBean.isFileSuffix(".mov") -> {
                        // Videos follow the same rule as images: a thumbnail load with the video
                        // icon as placeholder, or just the icon.
                        if (fileBean.fileUrlString != null && fileBean.thumbnailUrlLength() > 0) {
                            Glide.with(commonDialog)
                                .load(fileBean.fileUrlString)
                                .placeholder(R.drawable.list_ic_video)
                                .into(binding.imgLogo)
                        } else {
                            binding.imgLogo.setImageResource(R.drawable.list_ic_video)
                        }
                    }

                    fileBean.isFileSuffix(".mp3")
                            || fileBean.isFileSuffix(".wma")
                            || fileBean.isFileSuffix(".aac") -> {
                        // Audio files get a fixed icon, and no thumbnail is loaded for them.
                        binding.imgLogo.setImageResource(R.drawable.list_ic_music)
                    }

                    else -> {
                        // Any name that matches none of the branches above gets the generic icon.
                        binding.imgLogo.setImageResource(R.drawable.list_ic_wzgs)
                    }
                }
                binding.tvName.text = fileBean.name
                if (!TextUtils.isEmpty(fileBean.sizeMb)) {
                    // Reached only for a non-empty sizeMb; TextUtils.isEmpty counts both null and
                    // "" as empty, so those go to the GONE branch instead of showing blank text.
                    binding.tvSize.text = fileBean.sizeMb
                    binding.tvSize.visibility = View.VISIBLE
                } else {
                    binding.tvSize.visibility = View.GONE
                }
                binding.tvTime.text = fileBean.createTime
                if (fileBean.isFolder == "1") {
                    // Folders lose collect, move and download. The listeners below are still
                    // attached, but GONE views are not shown and cannot be tapped.
                    binding.tvCollect.visibility = View.GONE
                    binding.tvMove.visibility = View.GONE
                    binding.tvDownlaod.visibility = View.GONE
                }
                binding.tvCollect.setOnClickListener(
                    SearchCollectClickListener(
                        2,
                        activity,
                        fileBean
                    )
                )
                binding.tvMove.setOnClickListener(
                    CollectSheetClickListener(
                        activity,
                        fileBean,
                        this,
                        2,
                    )
                )
                binding.tvCopy.setOnClickListener(
                    CopyFileClickListener(
                        fileBean,
                        activity,
                        this,
                    )
                )
                binding.tvRename.setOnClickListener(
                    SearchActionClickListener(
                        3,
                        activity,
                        fileBean,
                    )
                )
                binding.tvDownlaod.setOnClickListener(
                    SearchDownloadClickListener(
                        2,
                        fileBean,
                        this,
                        activity,
                    )
                )
                binding.tvDelete.setOnClickListener(DeleteFileClickListener(fileBean, activity))
            }
        }
    }
}
