package com.pelletec.clouddiskhighspeed.module.search

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.core.a_2
import androidx.constraintlayout.core.b_2
import clicks.SharedClickListener
import com.welsalia.common.module.CommonModuleClickListener
import com.welsalia.common.module.wechatlogin.WechatLoginClickListener
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.collect.CollectSheetClickListener
import com.rainy.dialog.buttom.CommonBottomDialog

internal class FileMoreDialogConfigurer(
    private val fileBean: HomeFileListBean,
    private val activity: SearchResultActivity,
) : (CommonBottomDialog<DialogFileMoreBinding>) -> Unit {

    /**
     * Fills the bottom sheet for one file: icon, name, size, time and the action buttons.
     */
    override fun invoke(commonDialog: CommonBottomDialog<DialogFileMoreBinding>) {
        val activity = this.activity // inside with(dialog), a bare `activity` would be the dialog's getActivity()
        with(commonDialog) {
            layoutId = R.layout.dialog_file_more
            setWindowHeight(20f)
            onBindView = { binding, _ ->
                when {
                    fileBean.isFolder == "1" -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_wjj)
                    }

                    b_2.c(fileBean, ".txt") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_txt)
                    }

                    // Word documents share the text icon.
                    b_2.c(fileBean, ".doc") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_txt)
                    }

                    b_2.c(fileBean, ".docx") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_txt)
                    }

                    b_2.c(fileBean, ".xls") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_excel)
                    }

                    b_2.c(fileBean, ".xlsx") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_excel)
                    }

                    b_2.c(fileBean, ".pdf") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_pdf)
                    }

                    b_2.c(fileBean, ".ppt") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_ppt)
                    }

                    // Image types try a remote thumbnail, with the image icon as the fallback.
                    b_2.c(fileBean, ".jpg")
                            || b_2.c(fileBean, ".png")
                            || b_2.c(fileBean, ".jpg")
                            || b_2.c(fileBean, ".jpeg")
                            || b_2.c(fileBean, ".img") -> {
                        // Load a thumbnail when the file has a URL, otherwise show the type icon
                        if (fileBean.fileUrlString != null && a_2.a(fileBean) > 0) {
                            Glide.with(commonDialog)
                                .load(fileBean.fileUrlString)
                                .placeholder(R.drawable.list_ic_imgae)
                                .into(binding.imgLogo)
                        } else {
                            binding.imgLogo.setImageResource(R.drawable.list_ic_imgae)
                        }
                    }

                    // Video types follow the same thumbnail-or-icon rule as images.
                    b_2.c(fileBean, ".mp4")
                            || b_2.c(fileBean, ".avi")
                            || b_2.c(fileBean, ".rmvb")
                            || b_2.c(fileBean, ".mov") -> {
                        if (fileBean.fileUrlString != null && a_2.a(fileBean) > 0) {
                            Glide.with(commonDialog)
                                .load(fileBean.fileUrlString)
                                .placeholder(R.drawable.list_ic_video)
                                .into(binding.imgLogo)
                        } else {
                            binding.imgLogo.setImageResource(R.drawable.list_ic_video)
                        }
                    }

                    // Audio types never load a thumbnail.
                    b_2.c(fileBean, ".mp3")
                            || b_2.c(fileBean, ".wma")
                            || b_2.c(fileBean, ".aac") -> {
                        binding.imgLogo.setImageResource(R.drawable.list_ic_music)
                    }

                    else -> {
                        // Anything unmatched gets the generic icon.
                        binding.imgLogo.setImageResource(R.drawable.list_ic_wzgs)
                    }
                }
                binding.tvName.text = fileBean.name
                if (!TextUtils.isEmpty(fileBean.sizeMb)) {
                    binding.tvSize.text = fileBean.sizeMb
                    binding.tvSize.visibility = View.VISIBLE
                } else {
                    binding.tvSize.visibility = View.GONE
                }
                binding.tvTime.text = fileBean.createTime
                if (fileBean.isFolder == "1") {
                    binding.tvCollect.visibility = View.GONE
                    binding.tvMove.visibility = View.GONE
                    binding.tvDownlaod.visibility = View.GONE
                }
                binding.tvCollect.setOnClickListener(
                    CommonModuleClickListener(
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
                    WechatLoginClickListener(
                        3,
                        activity,
                        fileBean,
                    )
                )
                binding.tvDownlaod.setOnClickListener(
                    SharedClickListener(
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
