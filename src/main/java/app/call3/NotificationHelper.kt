package app.call3

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.message.model.ChatMessage
import app.push.AppGlobals
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R

/**
 * The system notification of an incoming chat message (MessageFilter hands it the messages that
 * arrive once the app's start-up window has passed): the sender as title, the message's push text
 * (or its text) as content, shown on the chat channel InitNotificationChannelsCoroutine creates;
 * a tap opens the app.
 */
object NotificationHelper {

    @JvmStatic
    fun handlePush(chatMessage: ChatMessage) {
        val message = chatMessage.message ?: return
        val context = DatingApplication.instance ?: return
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val tap = PendingIntent.getActivity(
            context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, context.getString(R.string.qfv))
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(message.fromNick ?: message.fromAccount)
            .setContentText(message.pushContent ?: message.content)
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        AppGlobals.notificationManagerHolder.value.notify(message.uuid.hashCode(), notification)
    }
}
