package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.CoroutineScope

/** The startup guide chain's pending-dialog step. Answers the step's result. */
class PendingDialogTask(private val host: GameGuideController) : GuideStep(), suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = run()
}
