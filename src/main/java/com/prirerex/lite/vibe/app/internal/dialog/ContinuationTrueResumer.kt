/*
 * Resumes the continuation with true when invoked; once it is resumed or cancelled, later calls do
 * nothing.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation

internal class ContinuationTrueResumer(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
