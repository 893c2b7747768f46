/*
 * Interprets the upload-file response, which carries two codes: the outer HTTP result and the
 * inner UploadFileRes. Only when both are 200 does it post isDownloading true; otherwise it shows
 * a toast.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.pelletec.clouddiskhighspeed.data.bean.UploadFileRes
import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import toast.ToastHelper

class UploadResultHandler(
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope, out: HttpOuterResult<*>?) {
        if (out?.code == 200) {
            val data = out.data as UploadFileRes?
            if (data != null && data.code == 200) {
                viewModel.isDownloading.postValue(true)
            } else {

                ToastHelper.showToast(viewModel.application, "空间不足")
            }
        }else{
            // Uses the server's message when present, else the insufficient-space text.
            ToastHelper.showToast(viewModel.application,out?.msg ?:"空间不足")
        }
    }
}
