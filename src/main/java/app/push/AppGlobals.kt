package app.push

import android.app.NotificationManager
import android.content.Context
import com.prirerex.lite.vibe.app.DatingApplication

/**
 * Push-side app state: the system notification service (looked up on first use, as the channel
 * setup and the message push read it) and the tag that lets the app skip one message push.
 */
object AppGlobals {

    /** The system NotificationManager (InitNotificationChannelsCoroutine creates the chat channel on it). */
    @JvmField
    val notificationManagerHolder: Lazy<NotificationManager> = lazy {
        DatingApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * When not empty, MessageFilter shows no push for the next incoming message and clears it. Nothing in the
     * tree sets it yet, so every message takes the ordinary push path.
     */
    @JvmField
    @Volatile
    var appTag: String = ""
}
