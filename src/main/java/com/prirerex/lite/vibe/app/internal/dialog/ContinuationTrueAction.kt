/*
 * Resumes a suspended coroutine with true; the isActive check skips a continuation that has
 * already been resumed or cancelled.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation

internal class ContinuationTrueAction(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
