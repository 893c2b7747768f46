/*
 * Configures the non-cancelable upload-progress dialog: invoked on a CommonBindDialog, it sets
 * layout, corner radius and cancel flag, then installs ProgressDialogInit so the fragment receives
 * the progress views.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.databinding.DialogUploadFileProgerssBinding
import com.rainy.dialog.CommonBindDialog

class BindDialogConfig(
    private val fragment: HomePageFragment
) : (CommonBindDialog<DialogUploadFileProgerssBinding>) -> Unit {
    override fun invoke(it: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        it.layoutId = R.layout.dialog_upload_file_progerss
        it.setCornerRadius(20f)
        it.isCancelable = false
        it.onBindView = ProgressDialogInit(fragment)
    }
}
