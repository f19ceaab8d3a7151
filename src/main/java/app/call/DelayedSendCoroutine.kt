/*
 * Posts the notification unchanged to the app event bus.
 */
package app.call

import app.event2.EventBus
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

internal suspend fun DelayedSendCoroutine(notification: NotificationCmd) {

    EventBus.post(notification)

}
