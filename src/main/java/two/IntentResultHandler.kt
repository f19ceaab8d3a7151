/*
 * Declares a handler that adds data for a message to an Intent or a Bundle, plus a shared default
 * list of eleven implementations. DefaultHandlersFactory builds that list the first time
 * defaultHandlers is read, and later reads reuse it.
 */
package two

import android.content.Intent
import android.os.Bundle
import app.config.PushMessage
import app.dispatch2.AppUtils
import app.intent.ActivationRewardHandler
import app.intent.CommonPushMessageHandler
import app.intent.IncomingMessageFilter
import app.intent.RecommendChatroomHandler
import app.intent.RecommendGameHandler
import app.intent.RecommendLiveHandler
import app.intent.RelationMessageHandler2
import app.intent.ShareLiveRoomHandler
import app.intent.SignInMessageHandler
import app.intent.SuperWinMessageHandler
import app.intent.VipCardMessageHandler
import app.message.model.ChatMessage
import kotlin.Function0

/** Fills an intent from a chat message or a bundle from a push message. */
internal interface IntentResultHandler {
    fun attachExtras(intent: Intent, message: ChatMessage): Boolean
    /**
     * The nullable return lets an implementation produce no bundle for a given push message.
     */
    fun attachBundle(bundle: Bundle, push: PushMessage): Bundle?

    companion object {
        // Kotlin's single-argument lazy is synchronized, so concurrent first reads still build the
        // list only once.
        val defaultHandlers: List<IntentResultHandler> by lazy(DefaultHandlersFactory)

        private object DefaultHandlersFactory : Function0<List<IntentResultHandler>> {
            override fun invoke(): List<IntentResultHandler> {
                // The handlers are held in the list in the order written here, with
                // IncomingMessageFilter last.
                return AppUtils.listOf(
                    CommonPushMessageHandler(),
                    RelationMessageHandler2(),
                    RecommendLiveHandler(),
                    RecommendGameHandler(),
                    RecommendChatroomHandler(),
                    SuperWinMessageHandler(),
                    ShareLiveRoomHandler(),
                    SignInMessageHandler(),
                    VipCardMessageHandler(),
                    ActivationRewardHandler(),
                    IncomingMessageFilter(),
                )
            }
        }
    }
}
