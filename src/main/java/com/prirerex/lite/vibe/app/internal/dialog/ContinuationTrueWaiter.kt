/*
 * Finishes a suspended wait with true when invoked; the isActive guard makes repeated or late
 * calls no-ops.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation

internal class ContinuationTrueWaiter(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(true))
        }
    }
}
