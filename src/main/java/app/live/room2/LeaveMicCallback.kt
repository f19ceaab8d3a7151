package app.live.room2

import app.live.model2.LiveMicState
import app.event2.EventBus
import app.model7.TaggedValueB

/**
 * The server's answer to leaving the mic (event 4099): the room takes the returned seats, and the
 * mic state goes out under the two codes a mic action's success is posted with (MicSeatController).
 */
class LeaveMicCallback(private val presenter: LiveRoomRtcPresenter) : (LiveMicState) -> Unit {

    override fun invoke(state: LiveMicState) {
        presenter.roomSession?.roomInfo?.setMicList(state.micList)
        EventBus.postSticky(TaggedValueB(77835, state))
        EventBus.postSticky(TaggedValueB(77825, state))
    }
}
