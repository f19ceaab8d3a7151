/*
 * Error callback that puts the error's message into the owner's errorText.
 */
package app.banner3

import app.error.ErrorInfo
import app.banner3.LiveRoomViewModel as TicketViewModel

class RankUpdateHandler(val owner: TicketViewModel) : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        owner.errorText.set(info.message)
    }
}
