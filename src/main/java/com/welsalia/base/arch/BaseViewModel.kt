/*
 * Base of the view models: launch wraps a block in a Coroutine on a main-thread scope that lives
 * until onCleared cancels it. The loading LiveData is set true by showLoading and false by each of
 * the other helpers, through postValue, so any thread may call them.
 */
package com.welsalia.base.arch

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsalia.base.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the app's view models: runs tasks on the main thread for as long as the model lives and
 * keeps the loading flag.
 */
open class BaseViewModel(val application: Application) : ViewModel() {
    val appContext: Context get() = application
    val loading = MutableLiveData<Boolean>()
    /**
     * A SupervisorJob lets one task fail without cancelling the others on the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The Coroutine launches its block as soon as it is constructed; execute is the same call
     * under another name.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> T): Coroutine<T> = Coroutine(scope, block)

    fun <T> execute(block: suspend CoroutineScope.() -> T): Coroutine<T> = launch(block)

    fun showLoading() = loading.postValue(true)

    fun resetLoading() = loading.postValue(false)

    fun finishLoading() = resetLoading()

    fun onRequestEnd() = resetLoading()

    fun onRequestError() = resetLoading()

    /**
     * Cancels every task still running, so their handlers are not called after the model is
     * cleared.
     */
    override fun onCleared() = scope.cancel()
}
