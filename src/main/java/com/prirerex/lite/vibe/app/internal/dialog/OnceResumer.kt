package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Resumes [continuation] once: a continuation already resumed or cancelled is left alone (resuming twice would throw). */
class OnceResumer(private val continuation: CancellableContinuation<Boolean>) : Continuation<Boolean> {
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<Boolean>) {
        if (continuation.isActive) continuation.resumeWith(result)
    }
}
