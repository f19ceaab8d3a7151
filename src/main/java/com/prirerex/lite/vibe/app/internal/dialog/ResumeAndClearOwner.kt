/*
 * Logs a debug message, resumes the continuation with true if it is still active, then clears the
 * owner's pendingContinuation.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import kotlinx.coroutines.CancellableContinuation
import app.core4.Logger

class ResumeAndClearOwner(
    private val owner: GameGuideController,
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        Logger.ErrorLogger.d(StringDecoder.decode("GlugeuQaioediuDe"), StringDecoder.decode("cecrvmee relires aota"))
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
        // Cleared even when the continuation was already inactive, so the owner never keeps a
        // finished continuation.
        owner.pendingContinuation = null
    }
}
