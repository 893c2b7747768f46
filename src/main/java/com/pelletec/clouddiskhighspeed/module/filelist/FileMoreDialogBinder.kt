/*
 * Fills the bottom "more" dialog for one file item. It picks an icon from the folder flag or the
 * name suffix, shows the name, size and creation time, and wires each action button to its click
 * listener. It runs as the dialog's action, installed by FileMoreDialogInitializer, and receives
 * the inflated DialogFileMoreBinding and the dialog. Each listener gets this item and the
 * activity. Move, copy and download also get the CommonBottomDialog, so those actions can work
 * with the same dialog.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import listener.FileRenameClickListener

class FileMoreDialogBinder(
    private val item: HomeFileListBean,
    private val activity: DiskFileListActivity,
    private val dialog: CommonBottomDialog<DialogFileMoreBinding>,
) : Function2<DialogFileMoreBinding, Dialog, Unit> {

    override fun invoke(binding: DialogFileMoreBinding, baseDialog: Dialog) {
        // Branches are tried in order and the first match wins, so the folder flag outranks any
        // suffix. For example, a folder named "report.pdf" still gets the cloud icon.
        when {
            item.isFolder == "1" -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_cloud)
            }
            // Plain .txt files share the word icon with .doc and .docx.
            item.isFileSuffix(".txt") || item.isFileSuffix(".doc") || item.isFileSuffix(".docx") -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_word)
            }
            item.isFileSuffix(".xls") || item.isFileSuffix(".xlsx") -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_excel)
            }
            item.isFileSuffix(".pdf") -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_pdf)
            }
            item.isFileSuffix(".ppt") -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_ppt)
            }
            item.isFileSuffix(".jpg") || item.isFileSuffix(".png") || item.isFileSuffix(".jpg") || item.isFileSuffix(".jpeg") || item.isFileSuffix(".img") -> {
                // Glide loads fileUrlString only when it is non-null and item.thumbnailUrlLength()
                // is above 0. Otherwise the fixed image icon is set directly.
                if (item.fileUrlString != null && item.thumbnailUrlLength() > 0) {
                    Glide.with(dialog).load(item.fileUrlString).placeholder(R.drawable.icon_file_image).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.drawable.icon_file_image)
                }
            }
            item.isFileSuffix(".mp4") || item.isFileSuffix(".avi") || item.isFileSuffix(".rmvb") || item.isFileSuffix(".mov") -> {
                // Same rule as images. Without a URL, or when item.thumbnailUrlLength() is 0 or
                // less, the fixed video icon is shown.
                if (item.fileUrlString != null && item.thumbnailUrlLength() > 0) {
                    Glide.with(dialog).load(item.fileUrlString).placeholder(R.drawable.icon_file_video).into(binding.imgLogo)
                } else {
                    binding.imgLogo.setImageResource(R.drawable.icon_file_video)
                }
            }
            item.isFileSuffix(".mp3") || item.isFileSuffix(".wma") || item.isFileSuffix(".aac") -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_music)
            }
            else -> {
                binding.imgLogo.setImageResource(R.drawable.icon_file_unknown)
            }
        }
        binding.tvName.setText(item.name)
        // TextUtils.isEmpty is true for both null and "". A missing size therefore removes the
        // size line with GONE instead of leaving blank space.
        if (!TextUtils.isEmpty(item.sizeMb)) {
            binding.tvSize.setText(item.sizeMb)
            binding.tvSize.setVisibility(View.VISIBLE)
        } else {
            binding.tvSize.setVisibility(View.GONE)
        }
        binding.tvTime.setText(item.createTime)
        // Folders lose collect, move and download, while copy, rename and delete stay visible.
        if (item.isFolder == "1") {
            binding.tvCollect.setVisibility(View.GONE)
            binding.tvMove.setVisibility(View.GONE)
            binding.tvDownlaod.setVisibility(View.GONE)
        }
        // Listeners are set whatever the folder flag is. For folders, the hidden buttons simply
        // cannot be tapped.
        binding.tvCollect.setOnClickListener(CollectClickListener(item, activity))
        binding.tvMove.setOnClickListener(MoveClickListener(item, activity, dialog))
        binding.tvCopy.setOnClickListener(CopyClickListener(activity, item, dialog, 0))
        binding.tvRename.setOnClickListener(FileRenameClickListener(1, activity, item))
        binding.tvDownlaod.setOnClickListener(
            DownloadClickListener(
                2,
                item,
                dialog,
                activity
            )
        )
        binding.tvDelete.setOnClickListener(DeleteClickListener(1, activity, item))
    }
}
