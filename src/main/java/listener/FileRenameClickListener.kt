package listener

import android.view.View
import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.module.base.renameItem
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListActivity
import com.pelletec.clouddiskhighspeed.module.filelist.renameInput
import com.pelletec.clouddiskhighspeed.module.filelist.toastResult
import com.pelletec.clouddiskhighspeed.util.CloudDiskNameUtil
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.util.LoginUtil

/**
 * The recent list sheet's "rename" ([mode] 1: [host] is DiskFileListActivity, the only caller):
 * a rename dialog, the name split into title and extension for a file, whole for a folder; its
 * confirm renames [bean] and lists the recent files again.
 */
class FileRenameClickListener(private val mode: Int, private val host: Any, private val bean: HomeFileListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = host as DiskFileListActivity
        val dialog = CommonBindDialog<DialogRenameFileBinding>()
        dialog.layoutId = R.layout.dialog_rename_file
        dialog.onBindView = { binding, _ ->
            val file = bean.isFolder != "1"
            binding.tvPoint.visibility = if (file) View.VISIBLE else View.GONE
            binding.etSuffix.visibility = binding.tvPoint.visibility
            binding.etTitle.setText(if (file) CloudDiskNameUtil.getNameWithoutSuffix(bean.name) else bean.name)
            if (file) binding.etSuffix.setText(CloudDiskNameUtil.getSuffix(bean.name))
            binding.imgX.setOnClickListener { dialog.dismiss() }
            binding.tvSure.setOnClickListener {
                val name = renameInput(bean, binding, dialog) ?: return@setOnClickListener
                dialog.dismiss()
                activity.moreDialog?.dismiss()
                val model = activity.viewModel
                model.renameItem(model.api, LoginUtil.userId, bean, name)
                    .toastResult(activity, "重命名成功", "重命名失败") { model.loadFileList() }
            }
        }
        dialog.show(activity)
    }
}
