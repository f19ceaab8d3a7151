package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The daily dialog's close/cancel result: the step ends as shown (true), once, and the controller stops holding
 * the step's continuation ([GameGuideController.pendingContinuation]).
 */
class DailyDialogResult(
    private val controller: GameGuideController,
    private val continuation: CancellableContinuation<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (controller.pendingContinuation === continuation) controller.pendingContinuation = null
        if (continuation.isActive) continuation.resume(true)
    }
}
