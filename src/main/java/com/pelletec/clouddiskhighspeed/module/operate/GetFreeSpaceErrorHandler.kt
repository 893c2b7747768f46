/*
 * Ends a failed free-space request by clearing the model's loading state, then logging the error's
 * message.
 */
package com.pelletec.clouddiskhighspeed.module.operate

import logging.AppLogger

class GetFreeSpaceErrorHandler(private val model: MoveCopyFileViewModel) {

    fun handle(e: Throwable) {
        model.resetLoading()
        AppLogger.log("getAccountFreeSpace error ==>>${e.message}")
    }
}
