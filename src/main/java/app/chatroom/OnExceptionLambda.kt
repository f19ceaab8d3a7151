package app.chatroom

/** Forwards the exception to the presenter's callback. */
class OnExceptionLambda(
    private val owner: ChatRoomPresenter,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // A null throwable is forwarded as it is.
        SendFailureLambda(owner).invoke(throwable)
    }
}
