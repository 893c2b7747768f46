/*
 * Permission-denied callback: shows a toast through the add-file/folder bottom dialog saying the
 * permission was not granted.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper

class NoPermissionDialogAction(
    private val dialog: CommonBottomDialog<DialogAddFileFolderBinding>
) : () -> Unit {
    override fun invoke() {
        ToastHelper.showFragmentToast(dialog, "未获得权限,无法使用该权限")
    }
}
