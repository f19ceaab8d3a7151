/*
 * Waits 1.5 s, then posts the notification to the event bus through DelayedSendCoroutine on the IO
 * dispatcher.
 */
package app.call

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun DelayedNotifyCoroutine(notification: NotificationCmd) {

    delay(1500L)

    withContext(Dispatchers.IO) {
        DelayedSendCoroutine(notification)
    }
}
