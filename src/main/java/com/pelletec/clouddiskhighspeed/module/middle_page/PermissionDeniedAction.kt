/*
 * Callback for a denied permission that shows a toast through the given bottom dialog. An explicit
 * secondary constructor supplies the dialog, which is kept in a private field.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper

class PermissionDeniedAction : () -> Unit {

    private val dialog: CommonBottomDialog<DialogFileMoreBinding>

    constructor(dialog: CommonBottomDialog<DialogFileMoreBinding>) : super() {
        this.dialog = dialog
    }

    override fun invoke() {
        ToastHelper.showFragmentToast(dialog, "未获得权限,无法使用该权限")
    }
}
