package app.chatroom

import StringDecoder.StringDecoder
import app.liveroom.RoomViewModel
import app.core4.Logger

/**
 * Logs the exception, then sends a failed result carrying it
 * to the presenter's result sink.
 */
class SendFailureLambda(
    private val owner: ChatRoomPresenter,
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        Logger.error(
            StringDecoder.decode("NotaRmCmohi"),
            StringDecoder.decode("sRapseo n te  MegoceeoCxnedimamgstsahes:") + throwable?.message,
        )
        val msg = StringDecoder.decode("sRapCecdstt ngeeaeMonohmxeois")
        // Same fixed code 3 as the status path, with the throwable attached.
        val result = ChatRoomPresenter.newResult(3, msg, throwable)
        result.value = RoomViewModel(owner.pendingType)
        // Nothing is sent when the presenter has no result sink.
        owner.callback?.onCurrentMusic(result)
    }
}
