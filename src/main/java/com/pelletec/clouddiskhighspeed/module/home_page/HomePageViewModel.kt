/*
 * Holds the home page's LiveData flags, an item list and the object-store token. loadRecentFiles
 * shows loading, runs RecentUploadListLoader in the model's coroutine, then hands a result to
 * FileListLoader and a failure to RecentUploadErrorHandler. fetchOssToken keeps the token data in
 * tokenResponse and raises isOssTokenLoaded, or raises isFailed and shows a toast. uploadCallBack
 * turns upload byte counts into a percentage on progress.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.pelletec.clouddiskhighspeed.data.bean.TokenResponse
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import logging.LogUtil
import toast.showToast

class HomePageViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {


    val items = ArrayList<Any>()

    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    val isLoadingMore = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    val isNetworkError = MutableLiveData<Boolean>()
    val isTokenReady = MutableLiveData<Boolean>()
    val isDownloading = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Int>()
    val isSuccess = MutableLiveData<Boolean>()
    val isFailed = MutableLiveData<Boolean>()
    val isCancelled = MutableLiveData<Boolean>()
    val resultCode = MutableLiveData<Int>()
    val isOssTokenLoaded = MutableLiveData<Boolean>()
    /**
     * Null until fetchOssToken gets a response with code 200; the data of that response is stored
     * even if it is itself null.
     */
    var tokenResponse: TokenResponse? = null

    /** Progress of the object-store put (OssUploadLambda), posted to [progress] in percent. */
    fun uploadCallBack(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        // The guard skips a zero total so nothing divides by zero; the product is taken in Long
        // before dividing, so 512 of 2048 bytes gives 51200 / 2048 = 25.
        if (totalSize > 0) progress.postValue((currentSize * 100 / totalSize).toInt())
    }

    companion object {
        /**
         * Static entry that works on the model passed in; the three empty strings are sent as the
         * loader's remaining arguments.
         */
        @JvmStatic
        fun loadRecentFiles(
            model: HomePageViewModel,
            userId: String
        ) {
            // Show loading state
            model.showLoading()

            val coroutine = model.launch {
                RecentUploadListLoader(model, userId, "", "", "")()
            }
            // The success and error callbacks run with the coroutine result as the receiver and
            // the value or error as the argument, forwarded as is to the handlers.
            coroutine.onSuccess {
                FileListLoader(model)(this, it)
            }
            coroutine.onError {
                RecentUploadErrorHandler(model)(this, it)
            }
        }

    }

    fun fetchOssToken() {
        val coroutine = launch {
            api.getOssToken()
        }
        coroutine.onSuccess {
            // Only a non-null response with code 200 counts as success; any other code gets the
            // same flag and "download failed" toast as a thrown error, but no log line.
            if (it != null && it.code == 200) {
                tokenResponse = it.data
                isOssTokenLoaded.postValue(true)
            } else {
                isFailed.postValue(true)
                appContext.showToast("下载失败")
            }
        }
        coroutine.onError {
            isFailed.postValue(true)
            appContext.showToast("下载失败")
            LogUtil.logger.log("get OSS token failed ==>>${it.message}")
        }
    }
}
