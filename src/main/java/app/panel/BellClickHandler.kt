/*
 * Handles a tap on a bell notification. While SessionManager reports any session active, it only
 * shows a toast. Otherwise it records an analytics event carrying the source's tag and opens the
 * chat screen for the notification's subtitle.
 */
package app.panel

import android.view.View
import app.chat.activity.ChatActivity
import app.message2.AnalyticsTracker
import app.calltask.SessionManager
import StringDecoder.StringDecoder
import app.core4.ToastHelper
import app.skin.resources.StringResources
import app.msgmodel.CommandConfig
import app.config.PromptConfig
import entry.ChatEntry as EntrySource
import com.prirerex.lite.vibe.app.R

class BellClickHandler(
    private val source: CommandConfig,
    private val anchorView: View,
    private val notification: PromptConfig,
) : (View) -> Unit by {
    if (
        SessionManager.instance.isAnyActive()
    ) {
        ToastHelper.show(StringResources.getString(R.string.jhj))
    } else {
        AnalyticsTracker.track(
            StringDecoder.decode("ccikl"),
            StringDecoder.decode("i_pnpa"),
            source.tag,
        )

        // The anchor view supplies the context that starts the chat screen, and the entry is
        // marked as SummonBellNotification.
        ChatActivity.ChatLauncher.launch(
            context = anchorView.context,
            account = notification.subtitle,
            from = EntrySource.SummonBellNotification,
        )
    }
}
