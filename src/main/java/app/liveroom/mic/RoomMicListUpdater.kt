/*
 * Applies a room info update to the mic seats. It stores the mic list and pair relations on the
 * room view model's current room info, then builds a mic state. It logs that state, posts it as a
 * sticky event, and finally passes the mic list to the constructor callback.
 */
package app.liveroom.mic

import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.core4.Logger
import app.event2.EventBus
import app.live.model2.LiveMicState
import app.model7.TaggedValueB

// ── xPT/RoomMicListUpdater.kt ──────────────────────────────────────────

/**
 * 房间信息回调处理 — 同步麦位列表并通知更新
 */
class RoomMicListUpdater(
    val presenter: LiveMicPresenter,
    val onMicListLoaded: (List<LiveMicUserInfo>) -> Unit
) : (LiveRoomInfo?) -> Unit {

    override fun invoke(info: LiveRoomInfo?) {
        // When info or its micList is null, nothing is stored, posted or called back.
        info?.micList?.let { micList ->
            presenter.roomViewModel.roomInfo.value?.setMicList(micList)
            // If roomInfo has no current value, both stores are skipped, but the event and the
            // callback below still run.
            presenter.roomViewModel.roomInfo.value?.micPairRelationList = info.micPairRelationList
            // The state carries info.micUpdateAt, so subscribers can tell which update produced
            // it.
            val micState = LiveMicState(info.micUpdateAt, micList, micPairRelationList = info.micPairRelationList)
            Logger.d(
                StringDecoder.StringDecoder.decode("ReiliooccrorgtiegMonolmLnoCR"),
                StringDecoder.StringDecoder.decode("riimetNr MMMfveehiac=gseciSsl") + micState
            )
            // Posting after the stores lets a subscriber read room info that already holds the new
            // list.
            EventBus.postSticky(TaggedValueB(77835, micState))
            // The callback runs last, after the sticky event has been posted.
            onMicListLoaded(micList)
        }
    }
}
