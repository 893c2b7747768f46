/*
 * Runs keyword searches and the free-space check for SearchResultActivity. search fills the shared
 * results list in place and posts resultsLoaded; loadAccountFreeSpace posts downloadAllowed. Both
 * raise the loading flag before the request, and search lowers it on either outcome.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import com.welsalia.common.util.LoginUtil

/** Search results: the user's files whose names hold the keyword, and the check before a download. */
class SearchResultViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {
    /**
     * One list for the model's whole life: it is changed in place by search, never replaced, so
     * every holder of it sees the same rows.
     */
    val results = mutableListOf<HomeFileListBean>()
    /** Posted after each search: true when [results] holds its answer. */
    val resultsLoaded = MutableLiveData<Boolean>()
    /** Posted after the free-space check for the file chosen to download: true when it may go ahead. */
    val downloadAllowed = MutableLiveData<Boolean>()
    /** The last keyword searched; a rename or delete searches it again. */
    var keyword = ""

    /**
     * With no argument it repeats the last keyword, which is how a rename or delete refreshes the
     * results.
     */
    fun search(keyword: String = this.keyword) {
        this.keyword = keyword
        showLoading()
        launch { api.searchFiles(LoginUtil.userId, keyword) }
            .onSuccess {
                onRequestEnd()
                // Only a 200 reply replaces the rows, and a null data list empties them; other
                // codes and errors leave the previous rows in place.
                if (it.code == 200) results.apply { clear(); addAll(it.data.orEmpty()) }
                resultsLoaded.postValue(it.code == 200)
            }
            .onError { onRequestError(); resultsLoaded.postValue(false) }
    }

    /** Checks the account's free space for the file the screen chose to download. */
    fun loadAccountFreeSpace() {
        val model = this
        showLoading()
        // Only a 200 reply allows the download; any other code or an error posts false.
        launch { api.getAccountFreeSpace(LoginUtil.userId) }
            .onSuccess { onRequestEnd(); downloadAllowed.postValue(it.code == 200) }
            .onError { AccountSpaceErrorHandler(model).handle(it); downloadAllowed.postValue(false) }
    }
}
