/*
 * Waits 800 ms, then runs FileMoreActionRunnable with 1 for the stored file and fragment. The
 * no-argument Handler uses the calling thread's Looper, so invoke must run on a thread that has
 * one.
 */
package com.pelletec.clouddiskhighspeed.module.middle_page

import android.os.Handler
import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

class DelayedFileOpenAction(
    private val fileBean: HomeFileListBean,
    private val fragment: MiddlePageFragment
) : () -> Unit {
    override fun invoke() {
        Handler().postDelayed(
            FileMoreActionRunnable(1, fragment, fileBean), 800L
        )
    }
}
