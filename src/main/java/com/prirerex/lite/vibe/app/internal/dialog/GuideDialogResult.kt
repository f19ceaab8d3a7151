package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The newbie guide's close: the guide step ends as shown (true), once, while it is still waited for. */
class GuideDialogResult(private val continuation: CancellableContinuation<Boolean>) : () -> Unit {

    override fun invoke() {
        if (continuation.isActive) continuation.resume(true)
    }
}
