/*
 * Receives the outcome of the asynchronous OSS put started by OssUploadLambda and reports it to
 * HomePageViewModel through LiveData. Both outcomes post true to isTokenReady; only success also
 * posts isSuccess, and only failure shows the upload-failed toast.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import logging.LogUtil
import toast.ToastHelper

class OssUploadCallback(private val viewModel: HomePageViewModel) :
    OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
        LogUtil.logger.log("上传成功，请求返回id" + result.requestId)
        // postValue lets these updates come from whichever thread the SDK calls back on.
        viewModel.isSuccess.postValue(true)
        viewModel.isTokenReady.postValue(true)
    }

    // The SDK passes only one of the two exceptions; the other one is null
    override fun onFailure(
        request: PutObjectRequest?,
        clientExcepion: ClientException?,
        serviceException: ServiceException?
    ) {
        clientExcepion?.printStackTrace()
        viewModel.isTokenReady.postValue(true)
        ToastHelper.showToast(viewModel.application, "上传失败")
    }


}
