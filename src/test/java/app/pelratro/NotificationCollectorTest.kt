/*
 * Subscribes one handler through NotificationDispatcher's registrar, emits three notification
 * messages into its events flow, and checks which ones reach the handler. The handler is keyed by
 * KickMember and tied to session "team1", so only the first message matches both the type and the
 * session.
 */
package app.pelratro

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.IMMessageImpl
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationCollectorTest {

    /**
     * The attachment carries the notification type that handlers are keyed by.
     */
    private fun message(session: String, type: NotificationType): IMMessage {
        val attachment = NotificationAttachment()
        attachment.type = type
        val message = IMMessageImpl()
        message.sessionId = session
        message.setAttachment(attachment)
        return message
    }

    /** A subscribed handler hears only notifications of its type, from its session. */
    @Test
    fun handlerGetsOnlyItsTypeFromItsSession() = runBlocking {
        val seen = mutableListOf<String>()
        // UNDISPATCHED runs the subscription at once, up to its first suspension, so it is
        // listening before the first emit. Otherwise the emits could happen before it subscribes.
        val job = launch(start = CoroutineStart.UNDISPATCHED) {
            NotificationDispatcher.registrar.subscribe {
                handlers[NotificationType.KickMember] =
                    NotificationHandler(NotificationAttachment::class.java, "team1") { msg, _ -> seen.add(msg.sessionId) }
            }
        }
        NotificationDispatcher.events.emit(message("team1", NotificationType.KickMember))
        NotificationDispatcher.events.emit(message("team2", NotificationType.KickMember))
        NotificationDispatcher.events.emit(message("team1", NotificationType.InviteMember))
        // Yielding lets the subscriber handle what was emitted before the job is cancelled.
        yield()
        job.cancel()
        assertEquals(listOf("team1"), seen)
    }
}
