/*
 * Dismisses the add-file/folder bottom dialog and resets the fragment's dialog state.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref

class DismissDialogAction(
    private val fragment: HomePageFragment,
    private val bindDialog: Ref.ObjectRef<CommonBottomDialog<DialogAddFileFolderBinding>>
) : () -> Unit {
    override fun invoke() {
        // Read from the Ref at call time, not at construction; if it is still null, only the reset
        // runs.
        bindDialog.element?.dismiss()
        HomePageFragment.resetDialog(fragment)
    }
}
