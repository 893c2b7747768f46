/*
 * Wraps one task on a scope and routes its result or failure to the handlers attached by chained
 * onSuccess and onError calls.
 */
package com.welsalia.base.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One background task started by a view model. Its result goes to the onSuccess handler and a
 * thrown error to the onError handler; handlers may be attached after the start, since the block
 * runs on the next turn of the main thread at the earliest. A task cancelled with its view model
 * reaches neither.
 */
class Coroutine<T>(scope: CoroutineScope, block: suspend CoroutineScope.() -> T) {
    private var success: (suspend CoroutineScope.(T) -> Unit)? = null
    private var error: (suspend CoroutineScope.(Throwable) -> Unit)? = null

    val job: Job = scope.launch {
        val result = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // With no error handler set, the failure ends here and is not passed on to the scope.
            error?.invoke(this, e)
            return@launch
        }
        // Called outside the try, so an exception from the success handler is not given to the
        // error handler; it fails the job itself.
        success?.invoke(this, result)
    }

    /**
     * Setting a handler again replaces the earlier one; only the last one set is called.
     */
    fun onSuccess(handler: suspend CoroutineScope.(T) -> Unit): Coroutine<T> = apply { success = handler }

    fun onError(handler: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = apply { error = handler }

    companion object {
        /**
         * These forms take the scope as a plain first parameter instead of a receiver; such a
         * function also fits the receiver type.
         */
        fun <T> onSuccess(task: Coroutine<T>, handler: suspend (CoroutineScope, T) -> Unit) = task.onSuccess(handler)

        fun <T> onError(task: Coroutine<T>, handler: suspend (CoroutineScope, Throwable) -> Unit) = task.onError(handler)
    }
}
