/*
 * Handles a failed recent-uploads request. It ends the loading state before posting the network
 * error, then logs the exception message.
 */
package com.pelletec.clouddiskhighspeed.module.home_page

import kotlinx.coroutines.CoroutineScope
import logging.LogUtil

/** The recent-uploads request failed: loading ends and the page shows its network error. */
class RecentUploadErrorHandler(private val viewModel: HomePageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        viewModel.finishLoading()
        viewModel.isNetworkError.postValue(true)
        LogUtil.logger.error("getRecentUploadList error ==>>" + e.message)
    }
}
