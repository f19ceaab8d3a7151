package imstatus

import app.core4.ToastHelper
import imnotify.ImNotificationEvent

/** Shows an incoming IM message as a short in-app notice. */
object ImNotifier {
    fun show(event: ImNotificationEvent) {
        val text = event.message?.content
        if (!text.isNullOrEmpty()) ToastHelper.showNotice(text)
    }
}
