/*
 * Adapts a plain function into a LiveData Observer by passing each changed value straight to
 * callback.
 */
package com.pelletec.clouddiskhighspeed.module.filelist

import androidx.lifecycle.Observer

/**
 * [mode] 区分注册方：0 为 DiskFileListActivity，1 为 MiddlePageFragment，其余为 SearchFileActivity。
 */
class LiveDataCallback(
    val mode: Int,
    val callback: Function1<Any?, Unit>,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Every mode branch makes the same call, so mode does not change what is delivered.
        when (mode) {
            0 -> {
                callback.invoke(value)
            }
            1 -> {
                callback.invoke(value)
            }
            else -> {
                callback.invoke(value)
            }
        }
    }
}
