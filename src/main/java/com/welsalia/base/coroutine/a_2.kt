package com.welsalia.base.coroutine

import kotlinx.coroutines.CoroutineScope

/** Short names of [Coroutine.onSuccess] (d) and [Coroutine.onError] (c). */
object a_2 {
    fun <T> d(task: Coroutine<T>, handler: suspend (CoroutineScope, T) -> Unit) = task.onSuccess(handler)

    fun <T> c(task: Coroutine<T>, handler: suspend (CoroutineScope, Throwable) -> Unit) = task.onError(handler)
}
