/*
 * Rename for the recent list: renameDialog builds the dialog from the bean and takes the confirm
 * listener made here, which reads the input, closes both dialogs, renames through the activity's
 * view model and reloads the list.
 */
package listener

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.module.base.renameDialog
import com.pelletec.clouddiskhighspeed.module.base.renameItem
import com.pelletec.clouddiskhighspeed.module.filelist.DiskFileListActivity
import com.pelletec.clouddiskhighspeed.module.filelist.renameInput
import com.pelletec.clouddiskhighspeed.module.filelist.toastResult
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
        renameDialog(bean) { binding, dialog ->
            View.OnClickListener {
                // A null from renameInput leaves the dialog open and sends nothing.
                val name = renameInput(bean, binding, dialog) ?: return@OnClickListener
                // Both the rename dialog and the more sheet are closed before the request starts.
                dialog.dismiss()
                activity.moreDialog?.dismiss()
                val model = activity.viewModel
                model.renameItem(model.api, LoginUtil.userId, bean, name)
                    .toastResult(activity, "重命名成功", "重命名失败") { model.loadFileList() }
            }
        }.show(activity)
    }
}
