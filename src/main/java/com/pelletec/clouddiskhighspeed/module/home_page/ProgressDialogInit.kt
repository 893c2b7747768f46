/*
 * Runs when the progress dialog's views are bound and hands its progress bar and text to the
 * fragment, so later upload progress can be written there.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.app.Dialog
import com.pelletec.clouddiskhighspeed.databinding.DialogUploadFileProgerssBinding

class ProgressDialogInit(
    private val fragment: HomePageFragment
) : (DialogUploadFileProgerssBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogUploadFileProgerssBinding, dialog: Dialog) {
        fragment.progressBar = binding.progressBar
        fragment.progressText = binding.tvProgrssDialog
        fragment.progressBar!!.max = 100
        fragment.progressBar!!.progress = 0
    }
}
