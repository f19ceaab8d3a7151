/*
 * Handles the call action of the summon dialog shown without back state. It logs the click and
 * dismisses the dialog. It then opens a chat with the summoned uid, unless a ChatActivity is
 * already current, in which case it posts a report event instead.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import app.chat.activity.ChatActivity
import StringDecoder.StringDecoder
import app.core4.ActivityTracker
import app.core4.Logger
import app.event2.EventBus
import entry.ChatEntry as ChatSource

class SummonCallbackRef(private val dialog: SummonDialog): () -> Unit {
    override fun invoke(){
        AnalyticsTracker.sendPairThirtySeven(
            dataType = StringDecoder.decode("ccikl"),
            data = dialog.params?.uid ?: StringDecoder.decode("")
        )
        dialog.dismissAllowingStateLoss()
        val context = dialog.context
        // When the dialog has no context, nothing happens beyond logging and dismissal.
        if (context != null) {
            val uid = dialog.params?.uid
            // A null or empty uid logs an error and returns here, so no chat is opened with a
            // blank account.
            if (uid.isNullOrEmpty()) {
                Logger.e(StringDecoder.decode("SanmmoigoDul"), StringDecoder.decode("slpamiyi ee tdu ndf"))
                return
            }
            // ActivityTracker.currentActivity decides the route. If a chat screen is already in
            // front, only the event is posted and no new chat is launched.
            if (ActivityTracker.currentActivity is ChatActivity) {
                EventBus.post(ReportEvent(StringDecoder.decode("tnao__pelf_eppiengyt")))
            } else {
                ChatActivity.ChatLauncher.launch(
                    context = context,
                    account = uid,
                    from = ChatSource.SummonDialog
                )
            }
            dialog.dismissAllowingStateLoss()
        }
    }
}
