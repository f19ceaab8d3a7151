package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The startup guide chain's activity dialog step. Resumes the chain's [continuation] with the step's result. */
class ActivityDialogTask(private val continuation: Continuation<Boolean>, private val activity: androidx.fragment.app.FragmentActivity) : GuideStep(), suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        continuation.resume(run())
    }
}
