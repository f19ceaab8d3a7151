package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.core4.ActivityTracker
import app.util7.ReviewPrompter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Runs after a counted hang-up: waits [delaySeconds] (so the call screen has closed), then, when
 * [RatingDialog.threshold] hang-ups are counted and the prompt is not disabled, shows the review
 * prompt on the top activity and disables further prompts.
 */
class RatingPromptTask(private val delaySeconds: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delaySeconds * 1000L)
        if (RatingDialog.disabled || RatingDialog.hangupCount < RatingDialog.threshold) return
        withContext(Dispatchers.Main) {
            val activity = ActivityTracker.topActivity as? FragmentActivity ?: return@withContext
            if (activity.isFinishing) return@withContext
            RatingDialog.disabled = true
            ReviewPrompter(activity).prompt()
        }
        RatingDialog.pendingJob = null
    }
}
