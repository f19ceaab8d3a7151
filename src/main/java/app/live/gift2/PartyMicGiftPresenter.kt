/*
 * Sends gifts from a party-room mic seat and waits for each send's result. onRoomInfoUpdated
 * records the room id and builds the recipient from the room info. buildSendRequest turns a
 * MicGift into GiftEffectParams for that recipient. sendGift posts those params on EventBus, then
 * suspends until a result with the same tag reaches giftResultFlow, which the two result
 * subscribers at the end feed. A success lowers the bag count; a failure shows a toast, reports to
 * micSeatController or opens a dialog. timeoutJob and sendJob are cancelled by room switches, mic
 * change events for the current user, or cancelTimeoutJob.
 */
package app.live.gift2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import account.isCurrentUser as matchesUser
import app.chat.message.ContextHolder
import app.core4.DelegatingSharedFlow
import app.core4.Logger
import app.core4.ToastHelper
import app.dispatch3.BundleUtils
import app.event2.EventBus
import app.event2.Subscribe
import app.live.base.RoomPresenter
import micuser.MicUserLookup
import app.live.ctrl.ValueBox
import app.live.listeners.SessionTracker
import app.live.model2.GiftEffectParams
import app.live.model2.LiveMicState as MicOperationEvent
import app.banner3.MicSeatController
import app.live.ui.GiftDialogFragment2
import app.model.data.GiftEvent
import app.model.data.GiftResultState
import app.model7.TaggedValueB
import app.service.ServiceLocator
import giftevent.GiftUpdateEvent as GiftBagCountEvent
import app.user3.UserManager
import app.util.log.LogHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.live.data.MicGift
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import kotlin.math.max
import live.audit.LiveRoomActions
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class PartyMicGiftPresenter(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Live id from the latest room info, compared with the next update to decide whether a running
     * sendJob belongs to another room.
     */
    var roomId: String? = null
    /**
     * Gift recipient, rebuilt on every room info update; while null, requests carry a null uid and
     * a fallback user uid.
     */
    var micUserInfo: MicGiftUserInfo? = null
    @JvmField
    var micPosition: Int? = null
    /**
     * Assigned by callers; cancelled on a room switch and on matching seat changes.
     */
    var sendJob: Job? = null
    var timeoutJob: Job? = null
    /**
     * Set in onBind, and read by the failure path of later sends, so such a failure before onBind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var micSeatController: MicSeatController

    val liveRoomActions = lazy { ServiceLocator.get(LiveRoomActions::class.java) }
    /**
     * Results from both subscribers pass through this flow; each sendGift keeps only the result
     * whose giftFrom matches its own tag.
     */
    val giftResultFlow = DelegatingSharedFlow<GiftResultInfo>(0, 3, null, 13)

    /**
     * The same value keys the bag lookup in onSendSuccess and goes into every built request.
     */
    val bagKey = StringDecoder.StringDecoder.decode("liev")

    override fun onBind() {
        // Taken from a provider scoped to host, so the controller instance is shared with others
        // using the same host.
        micSeatController = ViewModelProvider(host)[MicSeatController::class.java]
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        // Cancels only an active send whose room differs from the new liveId; refreshes of the
        // same room leave it running. This check must run before roomId is overwritten.
        if (sendJob != null && sendJob!!.isActive) {
            if (info.liveId != roomId) {
                sendJob?.cancel()
            }
        }
        roomId = info.liveId
        // The recipient uid comes from roomViewModel.titleText, not from info, and the role is set
        // to a fixed value.
        val anchor = MicGiftUserInfo()
        anchor.uid = roomViewModel.titleText.value ?: StringDecoder.StringDecoder.decode("")
        anchor.nickName = info.anchorInfo?.nickname ?: StringDecoder.StringDecoder.decode("")
        anchor.avatarUrl =
            info.anchorInfo?.avatarUrl ?: StringDecoder.StringDecoder.decode("")
        anchor.role = StringDecoder.StringDecoder.decode("oenrw")
        micUserInfo = anchor
    }

    /**
     * With a null target, returns true when the current user holds a seat with micId >= 0;
     * otherwise true only on an exact match. Example: own micId 2 gives true for targets null and
     * 2, false for 3; no seat gives false for all.
     */
    fun isSameMic(targetUid: Int?): Boolean {
        val roomInfo = roomViewModel.roomInfo.value
        val selfMicId = roomInfo?.let {
            MicUserLookup.findMicUserInfo(UserManager.instance, it, null)?.micId
        }
        return if (targetUid == null) {
            selfMicId != null && selfMicId >= 0
        } else {
            targetUid == selfMicId
        }
    }

    suspend fun sendGift(gift: MicGift, params: GiftEffectParams, isFirstSend: Boolean): Boolean {
        // Only the first send posts 77849 and restarts timeoutJob, cancelling any earlier one so
        // at most one of these jobs runs from here.
        if (isFirstSend) {
            EventBus.postSticky(TaggedValueB(77849, null))
            timeoutJob?.cancel()
            timeoutJob = ContextHolder.lifecycleScope(lifecycleOwner).launch(
                block = DelayedEventPoster(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
            )
        }
        // Posting the params starts the send; the result then arrives through the subscribers into
        // giftResultFlow.
        EventBus.postSticky(ValueBox(4180, params))
        // Waits up to 30 s for the result that belongs to this send; null on timeout.
        val result = withTimeoutOrNull(30_000L) {
            giftResultFlow.first {
                it.giftFrom == params.tag
            }
        }
        // Logs the result string, which is null when the wait timed out.
        LogHelper.appendAndSend(
            StringBuilder().append(StringDecoder.StringDecoder.decode("s  rnufd:teiseGlt")),
            result?.sendResult,
            Logger.ErrorLogger,
            StringDecoder.StringDecoder.decode("SVttneceiironiMdyGodlrraCltfoPe")
        )
        if (result != null && result.sendResult == "success") {
            onSendSuccess(params, result)
        } else {
            // A failed first send stops the timeout job, which also posts 77850, and shows the
            // generic toast.
            if (isFirstSend) {
                cancelTimeoutJob()
                ToastHelper.show(R.string.j1x)
            } else {
                // Later sends report with micId -1 when there is no room info or no seat entry for
                // the current user.
                val selfMicId = roomViewModel.roomInfo.value?.let {
                    MicUserLookup.findMicUserInfo(UserManager.instance, it, null)?.micId
                } ?: -1
                micSeatController.reportEvent(
                    selfMicId,
                    roomParams?.liveId ?: StringDecoder.StringDecoder.decode(""),
                    SessionTracker.pendingKey ?: StringDecoder.StringDecoder.decode(""),
                    false
                )
                // Error code "4033" opens GiftDialogFragment2 with the gift and recipient uid
                // instead of the toast.
                if (result?.errorCode == "4033") {
                    val fragmentManager = host.supportFragmentManager
                    val targetUid = micUserInfo?.uid
                    val dialogTag = StringDecoder.StringDecoder.decode("RykrgVMDPTgmaitCoiocreoiolaeahdae")
                    // Skipping when the state is saved avoids the exception show throws after
                    // onSaveInstanceState; the tag lookup keeps a second copy from opening.
                    if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(dialogTag) == null) {
                        val dialog = GiftDialogFragment2()
                        val bundle = Bundle()
                        bundle.putParcelable(StringDecoder.StringDecoder.decode("t__afitecikgm"), gift)
                        bundle.putString(StringDecoder.StringDecoder.decode("aiudcron_h"), targetUid)
                        dialog.arguments = bundle
                        dialog.show(fragmentManager, dialogTag)
                    }
                } else {
                    ToastHelper.show(R.string.j1x)
                }
            }
        }
        // True only for a result that arrived in time with "success"; timeouts and other results
        // return false.
        return result?.sendResult == "success"
    }

    private fun onSendSuccess(params: GiftEffectParams, result: GiftResultInfo) {
        // Without a gift id the bag is left untouched.
        val giftId = result.giftInfo?.giftId ?: return
        val count = params.level
        liveRoomActions.value.getGifts(bagKey)?.let { gifts ->
            gifts.find {
                it.filterGiftGroup(StringDecoder.StringDecoder.decode("bga")) && it.giftId == giftId
            }?.let { gift ->
                gift.count = max(gift.count - count, 0)
                // Posted only when a matching bag gift was found and decremented.
                EventBus.postSticky(GiftBagCountEvent(
                    32772, giftId
                ))
            }
        }
    }

    /**
     * Copies the gift's display and animation fields into a new GiftInfo with isNewCombo false.
     * Missing room values fall back to -1 or an empty decoded string, and the recipient comes from
     * micUserInfo.
     */
    fun buildSendRequest(
        gift: MicGift,
        sendType: Int,
        currentTab: String?
    ): GiftEffectParams {
        val giftInfo = GiftInfo().apply {
            this.giftId = gift.giftId
            this.iconUrl = gift.giftIcon
            this.giftName = gift.giftName
            this.displayCoins = gift.giftDisplayCoins
            this.animationDurationSec = gift.animationDurationSec
            this.animationFileType = gift.animationFileType
            this.animationFileUrl = gift.animationFileUrl
            this.isNewCombo = false
        }
        return GiftEffectParams(
            host.findViewById<ViewGroup>(R.id.o0m),
            bagKey,
            roomViewModel.titleText.value ?: StringDecoder.StringDecoder.decode(""),
            StringDecoder.StringDecoder.decode(""),
            roomParams?.roomType ?: -1,
            giftInfo,
            giftInfo.giftType ?: StringDecoder.StringDecoder.decode(""),
            SendGiftFromType.VideoPartyTakeMic.type,
            gift.amount,
            roomParams?.from ?: StringDecoder.StringDecoder.decode(""),
            micUserInfo?.uid,
            UserInfo().apply {
                this.uid = micUserInfo?.uid ?: StringDecoder.StringDecoder.decode("")
                this.nickName = micUserInfo?.nickName
                this.avatarUrl = micUserInfo?.avatarUrl
            },
            StringDecoder.StringDecoder.decode("snlieg"),
            1,
            currentTab,
            sendType,
            1
        )
    }

    /**
     * Cancels and posts 77850 only for an active job, so repeated calls post once; a job that
     * already finished is left referenced and nothing is posted.
     */
    fun cancelTimeoutJob() {
        if (timeoutJob != null && timeoutJob!!.isActive) {
            timeoutJob?.cancel()
            timeoutJob = null
            EventBus.postSticky(
                TaggedValueB(77850, null)
            )
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        // Acts only on type 77835 carrying a mic change for the current user; all other events
        // return early.
        if (event.type == 77835) {
            val micEvent = event.payload as? MicOperationEvent ?: return
            val changeEvent = micEvent.changeEvent ?: return
            if (!UserManager.matchesUser(changeEvent.changeUid)) return
            when (changeEvent.changeType) {
                // This change type only ends the timeout job; the other two cancel sendJob only
                // when the change is for micPosition.
                StringDecoder.StringDecoder.decode("taek") -> {
                    cancelTimeoutJob()
                }
                StringDecoder.StringDecoder.decode("kikc") -> {
                    if (changeEvent.micId == micPosition) {
                        sendJob?.cancel()
                        sendJob = null
                    }
                }
                StringDecoder.StringDecoder.decode("lvaee") -> {
                    if (changeEvent.micId == micPosition) {
                        sendJob?.cancel()
                        sendJob = null
                    }
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: GiftEvent) {
        // Both result event types feed the same flow, so a pending sendGift sees its result from
        // either source.
        giftResultFlow.emitOrLaunch(event.giftResult)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftStatusEvent(event: GiftResultState) {
        giftResultFlow.emitOrLaunch(event.result)
    }

    override fun bindView(view: View) {
    }
}
