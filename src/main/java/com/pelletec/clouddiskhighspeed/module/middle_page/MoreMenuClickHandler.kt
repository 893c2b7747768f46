/*
 * Builds the bottom sheet for a file's "more" action and keeps it on the fragment so other
 * handlers can dismiss it. The icon comes from the folder flag first, then from the first
 * substring of the file name that matches. Image and video entries load a preview from the file
 * URL through Glide, with the type icon as placeholder. Folders hide the collect, move and
 * download entries. Every remaining entry hands its click to a listener that receives the bean
 * and, in some cases, the sheet itself.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.pelletec.clouddiskhighspeed.module.collect.DownloadFileClickListener
import com.pelletec.clouddiskhighspeed.module.filelist.CopyClickListener
import com.pelletec.clouddiskhighspeed.module.filelist.FileActionClickListener
import com.rainy.dialog.BottomDialogFactory
import com.rainy.dialog.buttom.CommonBottomDialog
import listener.DeleteFileClickListener

/**
 * 弹出"更多"菜单底部 Sheet：依据是否文件夹及文件名后缀设置图标、填充文件信息、把收藏/移动/复制/重命名/下载/删除点击委托给各 Listener。
 */
class MoreMenuClickHandler(private val fragment: MiddlePageFragment) : (HomeFileListBean) -> Unit {

    override fun invoke(bean: HomeFileListBean) {
        val bottomDialog =
            BottomDialogFactory.bottomDialog<DialogFileMoreBinding> { configure(bean) }
        // This is saved before showing, which replaces any earlier reference, so the rename
        // confirm listener can close this sheet through fragment.moreDialog.
        fragment.moreDialog = bottomDialog
        bottomDialog.show(fragment)
    }

    /** The sheet's body; MoreMenuDialogConfigurator applies it too. */
    fun CommonBottomDialog<DialogFileMoreBinding>.configure(bean: HomeFileListBean) {
                setLayout(R.layout.dialog_file_more)
                setRadius(20f)
                setAction { binding, dialog ->
                    val name = bean.name
                    // Branches are tested in order with contains rather than a suffix check, so a
                    // name like a.pdf.txt takes the document icon and b.xlsx matches through the
                    // .xls test.
                    when {
                        bean.isFolder == "1" -> binding.imgLogo.setImageResource(R.mipmap.icon_folder)

                        name.contains(".txt")
                            || name.contains(".doc")
                            || name.contains(".docx") -> binding.imgLogo.setImageResource(R.mipmap.icon_doc)

                        name.contains(".xls")
                            || name.contains(".xlsx") -> binding.imgLogo.setImageResource(R.mipmap.icon_xls)

                        name.contains(".pdf") -> binding.imgLogo.setImageResource(R.mipmap.icon_pdf)

                        name.contains(".ppt") -> binding.imgLogo.setImageResource(R.mipmap.icon_ppt)

                        name.contains(".jpg")
                            || name.contains(".png")
                            || name.contains(".jpg")
                            || name.contains(".jpeg")
                            || name.contains(".img") -> {
                            // Without a URL there is nothing to preview, so the static image icon
                            // is set directly; with one, the placeholder shows until Glide
                            // finishes loading.
                            if (!bean.fileUrlString.isNullOrEmpty()) {
                                Glide.with(this)
                                    .load(bean.fileUrlString)
                                    .placeholder(R.mipmap.icon_img)
                                    .into(binding.imgLogo)
                            } else {
                                binding.imgLogo.setImageResource(R.mipmap.icon_img)
                            }
                        }

                        name.contains(".mp4")
                            || name.contains(".avi")
                            || name.contains(".rmvb")
                            || name.contains(".mov") -> {
                            if (!bean.fileUrlString.isNullOrEmpty()) {
                                Glide.with(this).load(bean.fileUrlString).placeholder(R.mipmap.icon_video).into(binding.imgLogo)
                            } else {
                                binding.imgLogo.setImageResource(R.mipmap.icon_video)
                            }
                        }

                        name.contains(".mp3")
                            || name.contains(".wma")
                            || name.contains(".aac") -> binding.imgLogo.setImageResource(R.mipmap.icon_music)

                        else -> binding.imgLogo.setImageResource(R.mipmap.icon_other)
                    }
                    // The full name, including its suffix, is shown here, while the rename dialog
                    // edits the name and suffix as separate fields.
                    binding.tvName.text = bean.name
                    // The size label is hidden with GONE when sizeMb is null or empty, so no blank
                    // size line shows.
                    if (!TextUtils.isEmpty(bean.sizeMb)) {
                        binding.tvSize.text = bean.sizeMb
                        binding.tvSize.visibility = View.VISIBLE
                    } else {
                        binding.tvSize.visibility = View.GONE
                    }
                    binding.tvTime.text = bean.createTime
                    // Only visibility changes here: the listeners below are attached for folders
                    // too, but GONE views cannot be tapped.
                    if (bean.isFolder == "1") {
                        binding.tvCollect.visibility = View.GONE
                        binding.tvMove.visibility = View.GONE
                        binding.tvDownlaod.visibility = View.GONE
                    }
                    // The move, copy and download listeners also receive this sheet, while the
                    // collect, rename and delete listeners get only the fragment and the bean.
                    binding.tvCollect.setOnClickListener(
                        CollectClickListener(3, fragment, bean)
                    )
                    binding.tvMove.setOnClickListener(
                        FileActionClickListener(fragment, bean, this, 2)
                    )
                    binding.tvCopy.setOnClickListener(
                        CopyClickListener(fragment, bean, this, 1)
                    )
                    binding.tvRename.setOnClickListener(RenameClickListener(0, fragment, bean))
                    binding.tvDownlaod.setOnClickListener(
                        DownloadFileClickListener(bean, this, fragment)
                    )
                    binding.tvDelete.setOnClickListener(
                        DeleteFileClickListener(2, fragment, bean)
                    )
                }
    }
}
