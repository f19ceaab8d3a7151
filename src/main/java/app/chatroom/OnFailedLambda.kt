package app.chatroom

/** Forwards the failure code to the presenter's callback. */
class OnFailedLambda(
    private val owner: ChatRoomPresenter,
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // The code is passed through unchanged, with no filtering or logging.
        StatusSendLambda(owner).invoke(code)
    }
}
