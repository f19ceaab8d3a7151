package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import app.core4.ActivityTracker
import app.event2.AppEventBus
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import kotlinx.coroutines.delay

/**
 * Hands a popup's data to the screen that shows it, [delayMs] after the call, if the activity then on
 * top passes [canShowOn]; otherwise (or with no activity) the popup is dropped. [key] names the popup.
 * The monthly-card award ([VipCardModel] with its merged [VipCardModel.monthlyCard]) goes out as the
 * [CalendarCheckEvent] the home screen shows its award dialog for (HomeActivity.vipCalendarCheck).
 */
internal object PopupHelper {

    suspend fun show(key: String, data: Any, delayMs: Long, canShowOn: (Activity) -> Boolean) {
        delay(delayMs)
        val activity = ActivityTracker.currentActivity ?: return
        if (!canShowOn(activity)) return
        when (data) {
            is VipCardModel -> data.monthlyCard?.let { AppEventBus.post(CalendarCheckEvent(it)) }
        }
    }
}
