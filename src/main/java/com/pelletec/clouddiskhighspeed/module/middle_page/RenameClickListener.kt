/*
 * Click handler that opens the middle page's rename dialog for one row.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.view.View
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.module.base.renameDialog
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

/**
 * The sheet's "rename": shows the rename dialog over [fragment], the name split into title and
 * extension for a file, whole for a folder; its confirm is RenameDialogConfirmListener.
 * [mode] 0 is the middle page's sheet, the only caller.
 */
class RenameClickListener(
    private val mode: Int,
    private val fragment: MiddlePageFragment,
    private val bean: HomeFileListBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The ref starts empty and is filled only after renameDialog returns. This lets the
        // confirm listener, built inside the factory before the dialog exists, close that dialog
        // later.
        val ref = Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>?>()
        val dialog = renameDialog(bean) { binding, dialog -> RenameDialogConfirmListener(bean, binding, dialog, ref, fragment) }
        ref.element = dialog
        dialog.show(fragment)
    }
}
