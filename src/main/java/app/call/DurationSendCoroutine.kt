/*
 * Queries recent messages for the given order id, using the command's duration and channel id. The
 * notification must be a FixedDurationCmd or the cast throws.
 */
package app.call

import app.call.message2.MessageHelper
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.FixedDurationCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd

internal suspend fun DurationSendCoroutine(orderId: String?, notification: NotificationCmd) {
    val channelId = (notification as FixedDurationCmd).channelId
    MessageHelper.queryRecentMessages(
        orderId,
        notification.duration,
        channelId
    )
}
