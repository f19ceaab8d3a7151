package app.chatroom

import StringDecoder.StringDecoder
import app.result2.Outcome
import app.liveroom.RoomViewModel
import app.core4.Logger

/**
 * Logs the failure code, then sends a failed result carrying that code
 * to the presenter's result sink.
 */
class StatusSendLambda(
    private val owner: ChatRoomPresenter,
) : (Int) -> Unit {

    override fun invoke(code: Int) {
        Logger.info(
            StringDecoder.decode("NotaRmCmohi"),
            StringDecoder.decode("sRa iCei hs  ml:Mcd  gsen,oaedeoaftos") + code,
        )
        val msg = StringDecoder.decode("sRaeo hsdsCeolfeMgitaamn")
        // Fixed code 3, the failure code as extra, and a view model holding the presenter's
        // password.
        val result = Outcome<RoomViewModel>().apply {
            this.code = 3
            this.extra = code
            this.message = msg
            this.value = RoomViewModel(owner.pendingType)
        }
        // Nothing is emitted when the presenter has no result sink.
        owner.callback?.onConnected(result)
    }
}
