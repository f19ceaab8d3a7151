/*
 * Decides whether a fetched daily task becomes a visible DailyTaskDialog, after always posting the
 * task data on the event bus.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import api.ApiResponse
import app.event2.EventBus
import com.prirerex.lite.vibe.app.lib_commons.model.UserDailyTaskModel

class DailyTaskDialogShower(
    private val response    : ApiResponse<UserDailyTaskModel>,
    private val source      : String,
    private val forceShow   : Boolean,
    private val activity    : FragmentActivity) {

    fun show(){
        EventBus.post(response.data)
        if(DailyTaskDialog.afterLiveArmed && source == "after_live") {
            DailyTaskDialog.afterLiveArmed = false
            if (response.data.status != 2) return
        }
        // For example, status 3 with canShow true appears only when forceShow is set, while status
        // 0 or canShow false never appears.
        if (response.data.status != 0
            && response.data.canShow
            && (forceShow || response.data.status != 3)){
            val dialog = DailyTaskDialog(activity, response.data, source)
            // Registered before show so the dialog's countdown sees itself as active.
            DailyTaskDialog.activeDialog = dialog
            dialog.show()
        }
    }
}
