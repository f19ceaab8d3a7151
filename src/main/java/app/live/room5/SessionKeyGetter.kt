/*
 * Reads the view model's room mode again on each call.
 */
package app.live.room5

import app.banner3.LiveRoomViewModel

class SessionKeyGetter(private val receiver: LiveRoomViewModel) : (() -> Any?) {
    override operator fun invoke(): Any? = receiver.getRoomMode()

}
