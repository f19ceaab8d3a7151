package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The startup guide chain's profile guide step. Resumes the chain's [continuation] with the step's result. */
class ProfileGuideTask(private val continuation: Continuation<Boolean>, private val forceShow: Boolean, private val host: GameGuideController) : GuideStep(), suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        continuation.resume(run())
    }
}
