/*
 * Holds the search history for SearchFileActivity: loadHistory posts the server's keywords, and
 * clearHistory sends the delete through DeleteSearchHistoryRequest and lets
 * SearchResultSuccessHandler act on the reply.
 */
package com.pelletec.clouddiskhighspeed.module.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelletec.clouddiskhighspeed.data.net.MyApi
import com.pelletec.clouddiskhighspeed.module.base.MYBaseViewModel
import com.welsalia.common.util.LoginUtil

/** The search page: the user's past keywords and clearing them. */
class SearchFileViewModel(app: Application, val api: MyApi) : MYBaseViewModel(app) {
    /** True once the server has cleared the history. */
    val requestSucceeded = MutableLiveData<Boolean>()
    /** Past keywords in the server's order. */
    val history = MutableLiveData<List<String>>()

    /**
     * Only a reply with code 200 posts, and a null data list posts an empty list; any other code
     * leaves the last history shown.
     */
    fun loadHistory() {
        // No error handler is attached, so a failed request is dropped and the history stays as it
        // was.
        launch { api.getSearchHistory(LoginUtil.userId) }
            .onSuccess { if (it.code == 200) history.postValue(it.data.orEmpty()) }
    }

    fun clearHistory() {
        val model = this
        launch { DeleteSearchHistoryRequest(model, LoginUtil.userId).execute() }
            .onSuccess { SearchResultSuccessHandler(model).handle(it) }
    }
}
