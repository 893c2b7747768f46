/*
 * Backs the recent-file list screen. loadFileList chooses the recently viewed or the recent
 * uploads request from recentScan, and its handlers report through fileListLoaded. onFileSelected
 * asks the server for the account's free space and posts the answer to downloadAllowed. Both calls
 * show the loading state first, and each error path posts false, so an observer is never left
 * waiting.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import com.welsalia.common.util.LoginUtil

/** The recent lists: the user's recent uploads or recently viewed files, and the check before a download. */
class DiskFileListViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {
    val fileList = mutableListOf<HomeFileListBean>()
    /**
     * False is posted when the list request fails, after the loading state has ended.
     */
    val fileListLoaded = MutableLiveData<Boolean>()
    /** Posted after the free-space check for the file chosen to download: true when it may go ahead. */
    val downloadAllowed = MutableLiveData<Boolean>()
    /** Which list [loadFileList] loads: recently viewed (true) or recent uploads. */
    var recentScan = false

    fun loadFileList() {
        val model = this
        showLoading()
        launch {
            if (recentScan) FetchRecentScanListCoroutine(model, LoginUtil.userId, "", "", "")
            else RecentUploadListFetcher(model, LoginUtil.userId, "", "", "").fetch()
        }.onSuccess { FileListLoadHandler(model).handle(it) }
            .onError { onRequestEnd(); fileListLoaded.postValue(false) }
    }

    /** Checks the account's free space for the file the screen chose to download. */
    fun onFileSelected() {
        val model = this
        showLoading()
        // Only a reply with code 200 posts true; any other code, or a request that fails, posts
        // false.
        launch { api.getAccountFreeSpace(LoginUtil.userId) }
            .onSuccess { onRequestEnd(); downloadAllowed.postValue(it.code == 200) }
            .onError { AccountFreeSpaceErrorHandler(model).handle(it); downloadAllowed.postValue(false) }
    }
}
