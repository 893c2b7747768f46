/*
 * Turns a rename response into UI feedback. A code of 200 posts true to renameResult. A null
 * result or any other code shows a toast with the server message, or a default text.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import toast.ToastHelper

class RenameResultHandler(private val viewModel: MiddlePageViewModel) {
    fun handle(result: HttpOuterResult<*>?) {
        if (result?.code == 200) {
            // postValue can be called from a background thread; observers receive the value later
            // on the main thread.
            viewModel.renameResult.postValue(true)
        } else {
            ToastHelper.showToast(viewModel.appContext, result?.msg ?: "重命名失败")
        }
    }
}
