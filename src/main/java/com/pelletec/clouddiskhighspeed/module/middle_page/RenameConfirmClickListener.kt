/*
 * Confirm button of the rename dialog opened from the search results. It reads the new name from
 * the dialog, passes it to the search view model's rename and then runs the search again.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.module.base.renameItem
import com.pelletec.clouddiskhighspeed.module.filelist.renameInput
import com.pelletec.clouddiskhighspeed.module.filelist.toastResult
import com.pelletec.clouddiskhighspeed.module.search.SearchResultActivity
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.util.LoginUtil
import kotlin.jvm.internal.Ref

/**
 * Confirm of the search results' rename dialog (the search twin of RenameDialogConfirmListener):
 * checks the name, closes the dialog and the sheet, renames [bean] and searches again.
 */
class RenameConfirmClickListener(
    private val bean: HomeFileListBean,
    private val binding: DialogRenameFileBinding,
    private val dialog: CommonBindDialog<DialogRenameFileBinding>,
    private val ref: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>>,
    private val activity: SearchResultActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null name from renameInput ends the click here, and both the dialog and the sheet stay
        // open.
        val name = renameInput(bean, binding, dialog) ?: return
        // Both the rename dialog and the file sheet close before the request starts, so the
        // outcome shows as a toast from toastResult.
        ref.element?.dismiss()
        activity.fileOperateDialog?.dismiss()
        val model = activity.viewModel()
        // model.search() is passed as toastResult's follow-up, so the results are fetched again
        // after the rename.
        model.renameItem(model.api, LoginUtil.userId, bean, name)
            .toastResult(activity, "重命名成功", "重命名失败") { model.search() }
    }
}
