package app.call.ui5

/**
 * The outgoing-call animation layout's finish callback (CallAnimLayout.onFinishCallback, which its
 * hang-up button invokes while the call rings): the waiting screen hangs the call up.
 */
class GameLobbyList(private val fragment: CallStatusFragment) : () -> Unit {
    override fun invoke() {
        fragment.onHangUp()
    }
}
