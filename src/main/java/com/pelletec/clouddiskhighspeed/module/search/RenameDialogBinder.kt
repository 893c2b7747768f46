/*
 * Fills the rename dialog when its view is bound. It shows the dot and suffix field only for
 * files, splits the current name into title and suffix fields, and wires the close and confirm
 * buttons. The confirm listener receives the binding, so it can read the edited fields when
 * tapped.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.app.Dialog
import android.view.View
import com.welsalia.base.arch.DialogCloseClickListener
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogRenameFileBinding
import com.pelletec.clouddiskhighspeed.module.middle_page.RenameConfirmClickListener
import com.pelletec.clouddiskhighspeed.util.CloudDiskNameUtil
import com.rainy.dialog.CommonBindDialog
import kotlin.jvm.internal.Ref

internal class RenameDialogBinder(
    private val fileBean: HomeFileListBean,
    private val bindDialog: Ref.ObjectRef<CommonBindDialog<DialogRenameFileBinding>>,
    private val commonDialog: CommonBindDialog<DialogRenameFileBinding>,
    private val activity: SearchResultActivity,
) : (DialogRenameFileBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogRenameFileBinding, dialog: Dialog) {
        // Only an isFolder of "1" hides these; null or any other value shows them.
        binding.tvPoint.visibility =
            if (fileBean.isFolder == "1") View.GONE else View.VISIBLE
        binding.etSuffix.visibility =
            if (fileBean.isFolder == "1") View.GONE else View.VISIBLE
        // For example, "a.txt" is split into a title field and a suffix field by the util calls.
        binding.etTitle.setText(CloudDiskNameUtil.getNameWithoutSuffix(fileBean.name))
        binding.etSuffix.setText(CloudDiskNameUtil.getSuffix(fileBean.name))
        // Both listeners get the dialog holder rather than a dialog, so each uses whatever the
        // holder contains when clicked.
        binding.imgX.setOnClickListener(DialogCloseClickListener(bindDialog, 3))
        binding.tvSure.setOnClickListener(
            RenameConfirmClickListener(
                fileBean,
                binding,
                commonDialog,
                bindDialog,
                activity
            )
        )
    }
}
