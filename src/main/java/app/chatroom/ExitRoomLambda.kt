package app.chatroom

/** Reports a send's success through the presenter's onSendFailed() (its code-3 result on the success slot). */
class ExitRoomLambda(
    private val owner: ChatRoomPresenter,
) : () -> Unit {

    override fun invoke() {
        // Holds no state; every invocation reports again.
        owner.onSendFailed()
    }
}
