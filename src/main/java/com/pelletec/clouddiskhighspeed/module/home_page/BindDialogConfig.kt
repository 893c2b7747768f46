package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.R
import com.pelletec.clouddiskhighspeed.databinding.DialogUploadFileProgerssBinding
import com.rainy.dialog.CommonBindDialog

class BindDialogConfig(
    private val fragment: HomePageFragment
) : (CommonBindDialog<DialogUploadFileProgerssBinding>) -> Unit {
    override fun invoke(it: CommonBindDialog<DialogUploadFileProgerssBinding>) {
        it.u = R.layout.dialog_upload_file_progerss
        it.j(20f)
        it.c(false)
        // The progress views reach the fragment only once this dialog's binding exists.
        it.t = ProgressDialogInit(fragment)
    }
}
