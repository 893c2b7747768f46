/*
 * Suspend result handler that posts true to the view model's requestSuccess for a result whose
 * code is 200.
 */
package com.pelletec.clouddiskhighspeed.module.collect

import com.pelletec.clouddiskhighspeed.data.net.HttpOuterResult

import kotlinx.coroutines.CoroutineScope

class ResultCodeCheckSuspend(private val viewModel: CollectFileListViewModel) :
    suspend (CoroutineScope, HttpOuterResult<*>?) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope, result: HttpOuterResult<*>?) {
        // A null result or any other code posts nothing.
        if (result?.code == 200) {
            viewModel.requestSuccess.postValue(true)
        }
    }
}
