/*
 * Resumes the wrapped continuation with true when invoked, but only while it is still active.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeIfActive(
    private val cont: CancellableContinuation<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (cont.isActive) cont.resume(true)
    }
}
