/*
 * Error path for the upload request: it posts isTokenReady true, shows the upload-failed toast and
 * logs the throwable's message, matching OssUploadLambda's non-200 branch.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogUtil
import toast.ToastHelper

class UploadErrorHandler(
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope, throwable: Throwable) {
        viewModel.isTokenReady.postValue(true)
        ToastHelper.showToast(viewModel.application, "上传失败")
        LogUtil.logger.log("get OSS token failed ==>>" + throwable.message)
    }
}
