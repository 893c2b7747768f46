/*
 * Shows a toast through the given bottom dialog saying the permission was not granted, so the
 * feature cannot be used.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.databinding.DialogAddFileFolderBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.ToastHelper

class NoPermissionAction(
    private val dialog: CommonBottomDialog<DialogAddFileFolderBinding>
) : () -> Unit {
    override fun invoke() {
        ToastHelper.showFragmentToast(dialog, "未获得权限,无法使用该权限")
    }
}
