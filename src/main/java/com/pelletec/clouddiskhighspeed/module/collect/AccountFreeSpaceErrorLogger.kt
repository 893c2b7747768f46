/*
 * Suspend error handler that logs the throwable's message at info level with a fixed prefix and
 * ignores the scope.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import kotlinx.coroutines.CoroutineScope

import logging.LogUtil

class AccountFreeSpaceErrorLogger : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        LogUtil.i("getAccountFreeSpace error ==>>" + e.message)
    }
}
