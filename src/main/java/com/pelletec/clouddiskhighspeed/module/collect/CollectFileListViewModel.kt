/*
 * The collect screen's view model. It loads the collected list into collectList and runs the
 * account check whose answer, through ResultCodeCheckSuspend, starts a pending download.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import com.welsalia.base.coroutine.Coroutine
import com.welsalia.common.util.LoginUtil
import logging.LogUtil

class CollectFileListViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {
    /** True once the account check before a download answered 200: the download may start. */
    val requestSuccess = MutableLiveData<Boolean>()

    /** The user's collected files and folders, as last loaded. */
    val collectList = MutableLiveData<List<HomeFileListBean>>()

    /** Checks the account (its free space) before a download; see ResultCodeCheckSuspend. */
    fun requestDownload() {
        // The free-space request starts first, then the success and error handlers are attached to
        // that task.
        val task = launch { api.getAccountFreeSpace(LoginUtil.userId) }
        Coroutine.onSuccess(task, ResultCodeCheckSuspend(this))
        Coroutine.onError(task, AccountFreeSpaceErrorLogger())
    }

    fun loadCollectList() {
        showLoading()
        launch { api.getCollectList(LoginUtil.userId) }
            .onSuccess {
                finishLoading()
                if (it.code == 200) collectList.postValue(it.data.orEmpty())
            }
            .onError {
                finishLoading()
                LogUtil.logger.error("getCollectList error ==>>" + it.message)
            }
    }
}
