/*
 * Error callback for the free-space lookup that logs only the throwable's message, not its stack
 * trace.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import logging.LogUtil

class AccountSpaceErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        LogUtil.logger.error("getAccountFreeSpace error ==>>${throwable.message}")
    }
}
