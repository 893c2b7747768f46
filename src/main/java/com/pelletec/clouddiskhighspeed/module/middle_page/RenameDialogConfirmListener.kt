/*
 * Checks the rename dialog's input on confirm and, if it is valid, closes both the rename dialog
 * and the "more" sheet before asking the view model to rename. Folders allow up to 40 characters
 * and send the title alone. Files allow up to 100 characters for the title and send the title plus
 * "." plus the separate suffix field, so title a and suffix pdf become a.pdf.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.text.TextUtils
import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref
import util.showToast

/**
 * 重命名对话框的确认按钮：校验名称非空及长度，通过后关闭对话框与"更多"菜单并提交重命名。
 */
class RenameDialogConfirmListener(
    val fileBean: HomeFileListBean,
    val binding: DialogRenameFileBinding,
    val dialog: CommonBindDialog<DialogRenameFileBinding>,
    val bindDialogRef : Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>,
    val fragment: MiddlePageFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fileBean.isFolder == "1") {
            if (TextUtils.isEmpty(binding.etTitle.text)) {
                dialog.showToast("请输入文件夹名称")
            } else if (binding.etTitle.text.length > 40) {
                dialog.showToast("文件夹名称最大长度40个字符")
            } else {
                // The dialog is dismissed through the ref cell rather than the dialog field; if
                // the cell is still null, nothing closes but the rename still runs.
                bindDialogRef.element?.dismiss()
                fragment.moreDialog?.dismiss()
                fragment.viewModel().renameFolder(fragment.userId, binding.etTitle.text.toString(), fileBean.id!!, fragment.screenType)
            }
        } else {
            if (TextUtils.isEmpty(binding.etTitle.text)) {
                dialog.showToast("请输入文件名称")
            } else if (binding.etTitle.text.length > 100) {
                dialog.showToast("文件名称最大长度100个字符")
            } else {
                bindDialogRef.element?.dismiss()
                fragment.moreDialog?.dismiss()
                fragment.viewModel().renameFile(fragment.userId, binding.etTitle.text.toString() + "." + binding.etSuffix.text, fileBean.id!!, fragment.screenType)


            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
