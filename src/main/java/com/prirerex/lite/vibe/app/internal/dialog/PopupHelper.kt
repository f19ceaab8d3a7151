package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.core4.ActivityTracker
import kotlinx.coroutines.delay

/**
 * Shows the [key] pop-up through the handler the home screen registered for that key in [PopupScheduler]
 * (as PopupScheduler.schedule does), [delayMs] after the call, if the activity then on top passes [canShowOn];
 * otherwise (no activity, no handler, or the predicate refuses) the pop-up is dropped.
 */
internal object PopupHelper {

    suspend fun show(key: String, data: Any, delayMs: Long, canShowOn: (Activity) -> Boolean) {
        delay(delayMs)
        val activity = ActivityTracker.currentActivity as? FragmentActivity ?: return
        if (activity.isFinishing || !canShowOn(activity)) return
        PopupScheduler.handlers[key]?.show(activity, data)
    }
}
