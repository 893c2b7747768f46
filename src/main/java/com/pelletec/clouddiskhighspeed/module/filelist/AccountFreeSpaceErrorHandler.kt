/*
 * Ends the view model's pending request first, then logs the error's message under a free-space
 * error tag.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import logging.LogUtil

class AccountFreeSpaceErrorHandler(
    private val viewModel: DiskFileListViewModel,
) {

    suspend fun handle(error: Throwable) {
        viewModel.onRequestEnd()
        LogUtil.logger.log("getAccountFreeSpace error ==>>" + error.message)
    }
}
