/*
 * Runs after a delay, so it checks fragment.isAdded first and skips a fragment that is no longer
 * attached. Any mode other than 1 does nothing.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

/**
 * Posted by DelayedFileOpenAction once the user has logged in. [mode] 1: run the middle page's
 * download path for [bean] again, now past its login check.
 */
class FileMoreActionRunnable(private val mode: Int, private val fragment: MiddlePageFragment, private val bean: HomeFileListBean) : Runnable {
    override fun run() {
        if (mode == 1 && fragment.isAdded) FileMoreActionHandler(bean, fragment)()
    }
}
