/*
 * Runs after the OSS token request: on code 200 it builds an OSS client from the temporary STS
 * credentials in the response and starts an asynchronous upload of the local file, whose progress
 * goes to the view model and whose outcome goes to OssUploadCallback. Any other result, including
 * null, ends the attempt at once by posting isTokenReady and showing the failure toast.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.pelletec.clouddiskhighspeed.AppSettings
import com.pelletec.clouddiskhighspeed.data.bean.TokenResponse
import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope
import logging.LogUtil
import toast.ToastHelper

class OssUploadLambda(
    private val context: Context,
    private val parentPath: String,
    private val fileName: String,
    private val filePath: String,
    private val viewModel: HomePageViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope, out: HttpOuterResult<*>?) {
        if (out?.code == 200) {
            // Throws if data is null or not a TokenResponse.
            val tokenResponse = out.data as TokenResponse
            val accessKeyID: String = tokenResponse.accessKeyId
            val accessKeySecret: String = tokenResponse.accessKeySecret
            val securityToken: String = tokenResponse.securityToken
            val credentialProvider: OSSStsTokenCredentialProvider = OSSStsTokenCredentialProvider(accessKeyID, accessKeySecret, securityToken)
            val conf: ClientConfiguration = ClientConfiguration()
            val oss: OSSClient = OSSClient(context.applicationContext, AppSettings.ossEndpoint, credentialProvider)
            // The object key is a plain join with no separator added: "docs/" and "a.txt" give
            // "docs/a.txt", so any separator has to be at the end of parentPath.
            val put = PutObjectRequest("zhzyfileupload", "$parentPath$fileName", filePath)
            put.setProgressCallback(viewModel::uploadCallBack)
            oss.asyncPutObject(put, OssUploadCallback(viewModel))
        } else {
            viewModel.isTokenReady.postValue(true)
            ToastHelper.showToast(viewModel.application, "上传失败")
            if (out != null) {
                LogUtil.logger.log("get OSS token failed ==>>" + out.msg)
            }
        }
    }
}
