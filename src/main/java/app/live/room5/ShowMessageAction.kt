/*
 * Passes each string, with the fragment's host context, to the LiveRoomActions service, which is
 * looked up on every call.
 */
package app.live.room5

import live.audit.LiveRoomActions
import app.service.ServiceLocator

class ShowMessageAction(private val host: LiveRoomChatFragment) : (String) -> Unit {
    override fun invoke(s: String) {
        val action = ServiceLocator.get(LiveRoomActions::class.java)
        val context = host.hostContext
        action.sendWithSourceAndPayload(context, s)
    }
}
