/*
 * Wraps FileSelectAction as a function object with no arguments. It can be stored and run later,
 * after sign-in, against the same item and activity.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import com.pelletec.clouddiskhighspeed.data.bean.HomeFileListBean

/** Runs the download choice of [item] again once the user has signed in. */
class LoginRedirectAction(private val item: HomeFileListBean, private val activity: DiskFileListActivity) : () -> Unit {
    override fun invoke() = FileSelectAction(item, activity)()
}
