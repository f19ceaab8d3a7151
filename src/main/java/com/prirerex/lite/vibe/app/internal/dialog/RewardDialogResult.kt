package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The reward dialog's result: resumes [continuation] with the first value reported (a cancel reports false before
 * its dismiss reports true); later reports and a cancelled continuation are ignored.
 */
class RewardDialogResult(private val continuation: CancellableContinuation<Boolean>) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        if (continuation.isActive) continuation.resume(shown)
    }
}
