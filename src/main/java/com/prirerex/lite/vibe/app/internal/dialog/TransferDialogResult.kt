package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The transfer dialog's dismiss step: resumes the waiting guide step with true (shown), once, while it is active. */
class TransferDialogResult(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {

    override fun invoke() {
        if (continuation.isActive) continuation.resume(true)
    }
}
