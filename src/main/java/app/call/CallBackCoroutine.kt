/*
 * Waits 800 ms. Then, only for an anchor user, it sends an analytics event and launches
 * handleCallBack for the command on the application-wide scope.
 */
package app.call

import app.analytics4.EventBuilder
import app.callback.handleCallBack
import app.flow.AppScope
import StringDecoder.StringDecoder
import log.api.Analytics
import app.user3.UserManager
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallBackCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.NotificationCmd
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CallBackCoroutine(notification: NotificationCmd) {

    delay(800L)

    // Callers must pass a CallBackCmd; any other NotificationCmd throws ClassCastException here.
    val message = notification as CallBackCmd

    val user = UserManager.getCurrentUser()
    if (user?.isAnchor == true) {
        Analytics.EventDispatcher.send(
            EventBuilder(StringDecoder.decode("cke_elclvcd_erimabc_a"))
        )

        AppScope.appScope.launch {
            handleCallBack(message)
        }
    }
}
