/*
 * A no-argument function object that, when invoked, shows a toast through the given bottom dialog
 * saying the permission was not granted and the action cannot be used.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog
import toast.toast

class MoreActionUnauthorizedCallback(private val dialog: CommonBottomDialog<DialogFileMoreBinding>) :
    () -> Unit {
    override fun invoke() {
        dialog.toast("未获得权限,无法使用该权限")
    }

}
