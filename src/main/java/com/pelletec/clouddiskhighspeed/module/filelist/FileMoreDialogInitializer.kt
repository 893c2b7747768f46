/*
 * Configures a file "more" bottom dialog for one item. It sets the dialog_file_more layout and a
 * 20f corner radius, then installs a FileMoreDialogBinder as the action that fills the bound
 * views.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.databinding.DialogFileMoreBinding
import com.rainy.dialog.buttom.CommonBottomDialog

class FileMoreDialogInitializer(
    private val item: HomeFileListBean,
    private val activity: DiskFileListActivity,
) : Function1<CommonBottomDialog<DialogFileMoreBinding>, Unit> {

    override fun invoke(dialog: CommonBottomDialog<DialogFileMoreBinding>) {
        dialog.setLayoutId(R.layout.dialog_file_more)
        dialog.setCornerRadius(20.0f)
        dialog.action = FileMoreDialogBinder(item, activity, dialog)
    }
}
