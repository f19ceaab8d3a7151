package app.chatroom

/** Forwards the failure code to the presenter's callback. */
class OnFailedLambda(
    private val owner: ChatRoomPresenter,
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        // The code is passed on unchanged, as the failed result's extra (StatusSendLambda).
        StatusSendLambda(owner).invoke(code)
    }
}
