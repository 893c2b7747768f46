/*
 * Wraps OpenFileAfterLoginAction for bean as a callback without arguments, building a fresh action
 * each time it runs.
 */
package com.pelletec.clouddiskhighspeed.module.search

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

/** Runs the download choice of [bean] again once the user has signed in. */
class DeferredFileAction(private val bean: HomeFileListBean, private val activity: SearchResultActivity) : () -> Unit {
    override fun invoke() = OpenFileAfterLoginAction(bean, activity)()
}
