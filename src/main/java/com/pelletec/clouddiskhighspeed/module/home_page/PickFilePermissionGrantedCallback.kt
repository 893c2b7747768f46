/*
 * Provides the add-file sheet's permission callbacks and a close button for confirm dialogs. A
 * grant closes the sheet held in ref and opens the file picker from the sheet's activity. A denial
 * shows a toast on the sheet itself, and HomePageClickListener closes the dialog in its Ref on any
 * click.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import kotlin.jvm.internal.Ref
import picker.FilePicker
import toast.ToastHelper

/** Camera and storage granted from the add-file sheet: close it and open the picker (mode 1). */
class PickFilePermissionGrantedCallback(
    private val ref: Ref.ObjectRef<CommonBottomDialog<*>?>,
    private val dialog: CommonBottomDialog<*>
) : () -> Unit {
    override fun invoke() {
        // If the Ref is still empty nothing is dismissed, but the picker opens anyway.
        ref.element?.dismiss()
        FilePicker.from(dialog.requireActivity()).apply { mode = 1 }.start()
    }
}

class PickFilePermissionDeniedCallback(private val dialog: CommonBottomDialog<*>) : () -> Unit {
    override fun invoke() = ToastHelper.showFragmentToast(dialog, "未获得权限,无法使用该权限")
}

/** A button of the confirm dialog held in [ref]; type 2 (the only one used: cancel) closes it. */
class HomePageClickListener(
    private val ref: Ref.ObjectRef<out CommonBindDialog<*>?>,
    type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ref.element?.dismiss()
    }
}
