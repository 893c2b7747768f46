/*
 * Handles a failed free-space request: notifies the view model first, then logs the error message.
 */
package com.pelletec.clouddiskhighspeed.module.search

import logging.LogUtil

internal class AccountSpaceErrorHandler(private val model: SearchResultViewModel) {

    fun handle(e: Throwable) {
        model.onRequestError()
        LogUtil.logger.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
