package app.chatroom

/** Calls the presenter's refreshRoom(). */
class ExitRoomLambda(
    private val owner: ChatRoomPresenter,
) : () -> Unit {

    override fun invoke() {
        // Holds no state; every invocation refreshes the room again.
        owner.onSendFailed()
    }
}
