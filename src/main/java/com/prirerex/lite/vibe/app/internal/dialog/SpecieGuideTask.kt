package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** The startup guide chain's money-jar (specie) guide step. Resumes the chain's [continuation] with the step's result. */
class SpecieGuideTask(private val host: GameGuideController, private val continuation: Continuation<Boolean>) : GuideStep(), suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        continuation.resume(run())
    }
}
