/*
 * Waits one second, then picks an order id for a fixed-duration command. It forwards that id with
 * the command to DurationSendCoroutine on the IO dispatcher.
 */
package app.call

import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun DurationNotifyCoroutine(notification: NotificationCmd) {

    delay(1000L)

    // A null or empty agentId falls back to targetUid.
    val orderId =
        if (!(notification as FixedDurationCmd).agentId.isNullOrEmpty())
            notification.agentId
        else
            notification.targetUid

    withContext(Dispatchers.IO) {
        DurationSendCoroutine(orderId, notification)
    }
}
