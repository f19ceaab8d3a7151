/*
 * Opens the message tab when an intent carries the "chat_list" marker. handleIntent passes the
 * intent to handleChatList, logs which activity handled it and the outcome, and returns that
 * outcome in a ToggleState. The marker extra is removed before navigating, so the same intent is
 * not handled a second time.
 */
package app.intent

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.calendar.HomeTabsController
import app.core4.GiftViewModel
import app.core4.Logger
import StringDecoder.StringDecoder
import kotlinx.coroutines.delay
import di.Injectable
import two.ActivityIntentHandler
import two.ToggleState

/**
 * 开场消息
 * 打开消息页面
 */
@Injectable
class ChatListHandler(
    val chatTabProvider: () -> HomeTabsController
) : ActivityIntentHandler {

    suspend fun handleChatList(intent: Intent): Boolean {
        // Any other value, including a missing extra (null), leaves the intent untouched and
        // reports false.
        if (intent.getStringExtra(StringDecoder.decode("paua_octa_ihstdn")) != "chat_list") return false
        intent.removeExtra(StringDecoder.decode("paua_octa_ihstdn"))
        // The controller is fetched through chatTabProvider only after this 100 ms suspension, not
        // when the handler is constructed.
        delay(100)
        chatTabProvider().applyPageBackground(HomeTabsController.TabRegistryAccess.indexOf(GiftViewModel.Message))
        return true
    }

    override suspend fun handleIntent(
        activity: AppCompatActivity,
        intent: Intent,
        isNewIntent: Boolean
    ): ToggleState {
        val handled = handleChatList(intent)
        Logger.ErrorLogger.d(
            StringDecoder.decode("CNtntihinsniIttafLtocetiao"),
            StringDecoder.decode("cottxn e") + activity + StringDecoder.decode(" rstle u") + handled
        )
        return ToggleState(StringDecoder.decode("mtns_hcaiial_t"), handled)
    }
}
