package app.banner3

import app.error.ErrorInfo

/**
 * Error callback that shows the failure message through the owner's errorText.
 */
class RankUpdateHandler(val owner: TicketViewModel) : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        owner.errorText.set(info.message)
    }
}
