package app.home

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.CopyOnWriteArrayList
import two.ActivityIntentHandler
import two.ToggleState

/**
 * Hands the intent the home screen was opened with (a push, a notification, a link) to the intent
 * handlers in turn, until one takes it. The handlers are registered by the modules that own them.
 */
object PushRouter {
    @JvmField
    val handlers: MutableList<ActivityIntentHandler> = CopyOnWriteArrayList()

    /** Offers [intent] to the handlers; [fromNewIntent] is true when the screen was already open. */
    suspend fun dispatch(activity: AppCompatActivity, intent: Intent, fromNewIntent: Boolean) {
        for (handler in handlers) {
            val result = handler.handleIntent(activity, intent, fromNewIntent) as? ToggleState
            if (result?.enabled == true) break
        }
    }
}
