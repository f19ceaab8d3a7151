/*
 * Sends a RequestSender.sendTripleSix request that carries a room identifier and the current user
 * id.
 */
package app.live.room3

import StringDecoder.StringDecoder
import app.message2.RequestSender
import app.user3.UserManager

class LogRoomIdAction(private val owner: AnchorLiveController) : () -> Unit {
    override fun invoke() {
        // Uses the current uid as the identifier when the title text holds no value.
        val roomId = owner.roomViewModel.titleText.value
            ?: UserManager.currentUid()

        RequestSender.sendTripleSix(
            StringDecoder.decode("ccikl"),
            roomId,
            UserManager.currentUid()
        )
    }
}
