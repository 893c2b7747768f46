/*
 * Handles the confirm tap of the rename dialog for one HomeFileListBean. A folder name must be
 * non-empty and at most 40 characters; a file name must be non-empty and at most 100. A failed
 * check shows a toast and leaves the dialog open. On success both dialogs close, and the rename
 * runs in the fragment's view model through RenameFolderLoader or RenameFileLoader, with the
 * result and error sent to the matching handlers.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.text.TextUtils
import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.rainy.dialog.CommonBindDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref
import toast.toast

class RenameDialogClickListener(
    private val fileBean: HomeFileListBean,
    private val dialogBinding: DialogRenameFileBinding,
    private val dialog: CommonBindDialog<DialogRenameFileBinding>,
    private val bindDialogRef: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>,
    private val fragment: HomePageFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 判断是文件夹还是文件
        if (fileBean.isFolder == "1") {
            // 文件夹重命名
            if (TextUtils.isEmpty(dialogBinding.etTitle.text)) {
                dialog.toast( "请输入文件夹名称")
            } else if (dialogBinding.etTitle.text.length > 40) {
                // The length is counted in UTF-16 chars, so a 40-char name passes and a 41-char
                // one is rejected.
                dialog.toast("文件夹名称最大长度40个字符")
            } else {
                // 关闭弹窗
                bindDialogRef.element?.dismiss()
                fragment.bottomSheetDialog?.dismiss()

                val model = fragment.viewModel
                val userId = fragment.userId
                val folderName = dialogBinding.etTitle.text.toString()
                // The bean must carry an id; a null id throws here, after both dialogs have
                // already closed.
                val fileId = fileBean.id!!
                val coroutine = model.launch {
                    RenameFolderLoader(model, fileId, folderName, userId, "", "", "")()
                }
                coroutine.onSuccess {
                    RenameFolderSuccessHandler(model)(this, it)
                }
                coroutine.onError {
                    RenameFolderErrorHandler(model)(this, it)
                }
            }
        } else {
            // 文件重命名
            if (TextUtils.isEmpty(dialogBinding.etTitle.text)) {
                dialog.toast( "请输入文件名称")
            } else if (dialogBinding.etTitle.text.length > 100) {
                // The 100-char limit applies to the base name only. The suffix is appended
                // afterwards, so the final name can be longer.
                dialog.toast( "文件名称最大长度100个字符")
            } else {
                // 关闭弹窗
                bindDialogRef.element?.dismiss()
                fragment.bottomSheetDialog?.dismiss()
                val model = fragment.viewModel
                val userId = fragment.userId
                // Base name, a dot and the suffix field are joined, so "report" and "pdf" give
                // "report.pdf". An empty suffix still leaves a trailing dot: "report.".
                val fullName = dialogBinding.etTitle.text.toString() +
                        "." + dialogBinding.etSuffix.text.toString()
                val fileId = fileBean.id!!
                val coroutine = model.launch {
                    RenameFileLoader(model, fileId, fullName, userId, "", "", "")()
                }
                coroutine.onSuccess{
                    RenameFileSuccessHandler(model)(this, it)
                }
                coroutine.onError{
                    RenameFileErrorHandler(model)(this, it)
                }
            }
        }

        // Runs after both branches, including failed checks, so every tap is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
