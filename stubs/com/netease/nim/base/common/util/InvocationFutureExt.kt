/* Stand-in for part of the NIM base UI library, which no registry serves: only the members the app calls. */
@file:JvmName("InvocationFutureExt")

package com.netease.nim.base.common.util

import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes [cont] with Unit once the SDK call completes, whatever its outcome (success, failure code
 * or exception): the caller only waits for the call to finish. Nothing happens when [cont] was
 * already cancelled.
 */
fun <T> InvocationFuture<T>.awaitUnit(cont: CancellableContinuation<Unit>) {
    setCallback(object : RequestCallback<T> {
        override fun onSuccess(param: T) = finish()

        override fun onFailed(code: Int) = finish()

        override fun onException(exception: Throwable) = finish()

        private fun finish() {
            if (cont.isActive) cont.resume(Unit)
        }
    })
}
