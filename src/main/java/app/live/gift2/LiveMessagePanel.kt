/*
 * A room presenter that reports clicks on the gift float manager's entries and feeds incoming gift
 * messages into that manager's pending queue. In its constructor it sets the manager's click
 * callback. That callback commits an analytics event. It then runs a chain of guards and, only if
 * all pass, sets the room title, closes the activity with a result and posts event 4117. Code 4188
 * events filter a GiftMessage's items, log each one, limit them by the manager's timing limit,
 * then queue and show them.
 */
package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.dispatch2.AppUtils.isCurrentUserInterviewee
import app.analytics4.EventBuilder
import app.banner4.GiftFloatManager
import app.call.ui.CallMediaHelper
import StringDecoder.StringDecoder.decode
import app.core4.CodeMatcher as CodeChecks
import app.core4.Logger as LogModule
import app.event2.BindEventBus
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.GameEntry
import app.live.model2.GiftMessage
import app.live.model2.ResultWrapper
import app.support.TextBuilders
import app.analytics4.EventChain as EventParams
import app.user3.UserManager
import app.util3.AppUtils as UtilAppUtils
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import log.api.Analytics
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveMessagePanel(view: View, lifecycleOwner: LifecycleOwner, g: GiftFloatManager) :
    RoomPresenter(view, lifecycleOwner) {

    /**
     * Both the click callback and the 4188 handler go through this manager, so they share its
     * pendingQueue and timing.
     */
    val roomController: GiftFloatManager = g

    init {
        // Report the click, then jump to the entry's live room when it is another room
        roomController.giftClickCallback = setGiftClickCallback@{ entry ->
            val isInterviewee = isCurrentUserInterviewee()
            // When liveInfo is null, every value read from it is null too, so the id guards below
            // end the callback after the report.
            val liveInfo = entry.liveInfo
            // This flag picks the analytics key and also gates the jump at the guard below.
            val isEntrySetting = UtilAppUtils.setSettingForMode(liveInfo?.roomType, isInterviewee)
            val targetUserId = liveInfo?.userId
            val targetLiveId = liveInfo?.liveId
            // This throws if roomViewModel is not yet set. The value is both reported and compared
            // with the target live id.
            val currentRoomId = roomViewModel!!.getRoomName()
            val builder = EventBuilder(decode("rt_iiro_vmeonoaftinanag_gbn"))
            // The flag, the builder and two key strings go in, and the key that the room type is
            // stored under comes back.
            val roomTypeKey = TextBuilders.keyForFlag(
                isEntrySetting,
                builder,
                decode("sreop_tppyurmoot_"),
                "reomytop_"
            )
            builder.putParam(roomTypeKey, liveInfo?.roomType?.toString() ?: decode("-1"))
            EventParams.putPair(
                builder,
                decode("live_id"),
                targetLiveId ?: decode(""),
                "c_vied_rilu",
                currentRoomId
            )
            builder.putParam(
                decode("meoeytdp_"),
                liveInfo?.modeType ?: decode("")
            )
            builder.putParam(
                decode("aiudcron_h"),
                targetUserId ?: decode("")
            )
            // The commit comes before every guard, so each click is reported even when no jump
            // follows.
            Analytics.commit(builder, false, 3)

            // The guards run in order. For example, a target live id equal to currentRoomId
            // returns at the fifth check, after the report was already sent.
            if (roomViewModel!!.isSelfRoomHost()) return@setGiftClickCallback
            if (!isEntrySetting) return@setGiftClickCallback
            if (targetUserId.isNullOrEmpty()) return@setGiftClickCallback
            if (targetLiveId.isNullOrEmpty()) return@setGiftClickCallback
            if (currentRoomId == targetLiveId) return@setGiftClickCallback
            if (UserManager.instance.logUserState() || UserManager.instance.isPartyAnchor) return@setGiftClickCallback

            // The title is set before the activity is closed, with the target user id as its
            // value.
            roomViewModel!!.titleText.setValue(targetUserId)
            UtilAppUtils.notifyActivityClosed(
                host!!,
                ResultWrapper(
                    decode("ftolimtargf__of"),
                    GameEntry(targetUserId, targetLiveId, 12)
                ),
                false
            )
            // Event 4117 is posted with no payload only after the close request.
            CallMediaHelper.postEvent(4117, null)
        }
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            // When isVideoEnabled() is true, items whose liveId is non-empty are dropped, and the
            // rest are handled one by one.
            4188 -> {
                (event.value as? GiftMessage)?.toItems()
                    ?.filterNot { isVideoEnabled() && !it.liveInfo?.liveId.isNullOrEmpty() }
                    ?.forEach { item ->
                        val manager = roomController
                        // When this check holds, the item is only logged and skipped, and the
                        // queue is left untouched.
                        if (CodeChecks.matches(48, 44)) {
                            LogModule.d(decode("RttoilaoolnonmlFAoreCmr"), decode("cdnd natat doaa"))
                            return@forEach
                        }
                        val queue = manager.pendingQueue
                        LogModule.d(
                            decode("RttoilaoolnonmlFAoreCmr"),
                            decode("adDatd a") + item + decode(" e ulsQoezft eaiu") + queue.size +
                                decode(" LMfitx nage") + manager.timing.getLimit()
                        )
                        // Drop the item and report once the pending queue is over its limit
                        if (queue.size > manager.timing.getLimit()) {
                            // The test is strictly greater. With a limit of 3, an item arriving at
                            // size 3 is still added and brings the queue to 4. The next item is
                            // dropped here.
                            EventBuilder(decode("gn_ibzlart__ehrie_icamtisfen")).commit(5)
                            return@forEach
                        }
                        queue.add(item)
                        // Each accepted item triggers a show call right after it is added.
                        manager.showNextInQueue()
                    }
            }
        }
    }

    override fun bindView(view: View) {
    }
}
