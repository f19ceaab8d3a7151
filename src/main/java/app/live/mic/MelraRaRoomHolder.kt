/*
 * Drives the MelraRa countdown, its result dialog and the mic-seat area of a party room from three
 * inputs: the PICK_ME state stream observed in observeRoomInfo, room-info reloads in
 * onRoomInfoUpdated, and EventBus events handled on the main thread. A room reload resets
 * lastMicSeq and firstLoad and shows the countdown when MelraRa is active. It may also schedule a
 * pay-for-mic notice or a remaining-time tip, whose timing is kept in FeatureFlags. Mic-list
 * events are filtered by sequence and seat index, then pushed to the view model, micRegionGroup,
 * room info and MicPositionTracker. The view models come from onBind and are used null-safely, so
 * calls made before it are skipped.
 */
package app.live.mic

import StringDecoder.StringDecoder
import account.isCurrentUser
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.live.api.LiveApiService
import async.UiDispatch
import app.event2.Subscribe
import com.prirerex.lib.images.Inflaters
import com.prirerex.lib.wire.publish.NetException
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.melrara.MelraRaInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.RoomModeType
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.MelraRaCountdownView
import com.prirerex.lite.vibe.app.widget.RoomVideoPartyMicRegionViewGroup
import app.ui12.KvStore as FeatureFlags
import app.util.ViewUtil
import app.calltask.AppConfig
import app.live.DialogUtils
import org.greenrobot.eventbus.Subscribe as OnEvent
import app.request.RequestTracker as CallTracker
import app.dialog.internal.ViewUtils as ViewVisibility
import flowcalls.FlowCalls
import app.events7.EventHub.bus as PickMeStateBus
import app.util8.ComposeUtils
import app.image5.ImageLoader
import micuser.MicUserLookup
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.dialogs.DismissCallbackListener
import app.live.model2.LiveDataInfo
import app.live.model2.LiveMicState
import micdata.MicIncomeEvent
import app.model3.MelraRaAction as PickMeAction
import api.gson.ServiceFactory
import app.live.ui.GiftDialogFragment
import org.greenrobot.eventbus.ThreadMode
import outline.Outlines
import app.model7.TaggedValueA
import app.model7.TaggedValueB
import app.model7.TaggedValueC
import app.melrara.MelraRaState
import app.melrara.MelraRaStatus
import app.proto.PopupSchedule
import app.popup.PopupType
import app.events9.ServiceLocator
import app.core3.Failure
import app.core3.Success
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.ctrl.ValueBoxTwo
import app.lifecycle.LifecycleScopes as OwnerScopes
import app.live.listeners.MicPositionTracker
import app.user3.UserManager
import app.core4.CountdownFlows
import app.core4.DialogFactory
import app.core4.Logger
import app.banner3.MicSeatController
import app.banner3.ObjectStateHolder
import viewmodel.PopupScheduleSource
import app.liveroom.mic.LiveMicPresenter
import app.ui14.RtlDialog as AppDialog
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The class is marked for subscription so the EventBus handlers below receive events.
 * micVolumeUpdater receives the speaker volumes after each seat view has been updated.
 */
@Subscribe
class MelraRaRoomHolder(view: View, owner: LifecycleOwner, val micVolumeUpdater: LiveMicPresenter) :
    RoomPresenter(view, owner, true) {

    var partyMicViewModel: MicSeatController? = null
    var micRegionGroup: RoomVideoPartyMicRegionViewGroup? = null
    var melraRaCountdown: MelraRaCountdownView? = null
    /**
     * Every use of these fields is null-safe, so while one is null the step that needs it is
     * skipped instead of failing.
     */
    var melraRaViewModel: ObjectStateHolder? = null
    /**
     * Holds the latest result dialog, so that a new RESULT or END state can dismiss the previous
     * dialog before showing another.
     */
    var melraRaDialog: AppDialog? = null
    /**
     * Job of the tick flow started together with the result dialog.
     */
    var countdownJob: Job? = null
    /**
     * Highest mic-list sequence applied so far. Updates at or below it are dropped, except those
     * carrying sequence -1.
     */
    var lastMicSeq: Long = 0L
    /**
     * Allows partyMicViewModel.reportStatistics to run once per room load. It is cleared only
     * after a positive-sequence update arrives while the room is ready and loaded.
     */
    var firstLoad = true

    override fun onBind() {
        // Both view models come from ViewModelProvider(host), so they are the instances shared
        // with other components of the same host rather than private copies.
        partyMicViewModel = ViewModelProvider(host).get(MicSeatController::class.java)
        melraRaViewModel = ViewModelProvider(host).get(ObjectStateHolder::class.java)
    }

    override fun bindView(view: View) {
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // The observer is bound to the owner's lifecycle scope. Only PROCESSING, RESULT and END
        // states act; all other statuses fall through to the empty else branch.
        PickMeStateBus.observe(OwnerScopes.of(lifecycleOwner)) { state: MelraRaState, _: Boolean ->
            Logger.d(StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"), StringDecoder.decode("pagcsst SmuinCeMta=ghke") + state)
            state.info?.let { info ->
                when (info.status) {
                    MelraRaStatus.PICK_ME_STATUS_PROCESSING -> {
                        info.timeInfo?.let { time ->
                            melraRaCountdown?.setCountdown(
                                roomViewModel.getRoomName(),
                                time.getCountdownSec().toInt(),
                                (time.getTotalDurationSec() / 60).toInt(),
                                roomViewModel.sceneType(),
                                roomViewModel.isMelraRaActive(),
                                roomViewModel.getModeType().toString()
                            )
                        }
                    }
                    // RESULT and END share the result-dialog path. Only END also stops and hides
                    // the countdown, so after RESULT the countdown view stays as it was.
                    MelraRaStatus.PICK_ME_STATUS_RESULT, MelraRaStatus.PICK_ME_STATUS_END -> {
                        info.result?.let { result ->
                            if (result.topSendUser != null || result.topReceiveUser != null) {
                                // Closes any earlier result dialog so that two never stack; the
                                // new one replaces it in melraRaDialog.
                                melraRaDialog?.dismiss()
                                val ctx = context
                                val dismissAction = ResultDialogDismissAction(this)
                                val dialogView = Inflaters.from(ctx).inflate(R.layout.mfw, null, false)
                                val senderLayout = dialogView.findViewById<View>(R.id.dco) as ConstraintLayout
                                val receiverLayout = dialogView.findViewById<View>(R.id.dcg) as ConstraintLayout
                                val receiverAvatar = dialogView.findViewById<View>(R.id.odg) as ImageView
                                val senderAvatar = dialogView.findViewById<View>(R.id.o70) as ImageView
                                val receiverName = dialogView.findViewById<View>(R.id.hgz) as TextView
                                val senderName = dialogView.findViewById<View>(R.id.hmy) as TextView
                                val receiverScore = dialogView.findViewById<View>(R.id.ht2) as TextView
                                val senderScore = dialogView.findViewById<View>(R.id.hmu) as TextView
                                val dialogLayout = dialogView.findViewById<View>(R.id.dgj) as ConstraintLayout
                                val dialog = DialogFactory.create(ctx, dialogView, false, false, false, false, false, false, 0.0F, 508)
                                dialog.setCanceledOnTouchOutside(true)
                                // A side with no user is set to GONE, so a result with only a
                                // sender shows just the sender block.
                                ViewUtil.setVisibleOrGone(senderLayout, result.topSendUser != null)
                                ViewUtil.setVisibleOrGone(receiverLayout, result.topReceiveUser != null)
                                ImageLoader.loadWithPlaceholder(ctx, receiverAvatar, result.topReceiveUser?.avatarUrl, 0F, R.mipmap.st_, 0, false, false)
                                ImageLoader.loadWithPlaceholder(ctx, senderAvatar, result.topSendUser?.avatarUrl, 0F, R.mipmap.st_, 0, false, false)
                                receiverName.text = result.topReceiveUser?.nickname
                                senderName.text = result.topSendUser?.nickname
                                receiverScore.text = result.topReceiveUser?.score.toString()
                                senderScore.text = result.topSendUser?.score.toString()
                                // The content starts at 60% scale and opacity and grows to full
                                // size over 500 ms; the overshoot interpolator makes it briefly
                                // pass 1 before settling.
                                dialogLayout.scaleX = 0.6F
                                dialogLayout.scaleY = 0.6F
                                dialogLayout.alpha = 0.6F
                                dialogLayout.animate().scaleX(1F).scaleY(1F).alpha(1F).setDuration(500L).setInterpolator(OvershootInterpolator()).start()
                                dialog.setOnDismissListener(DismissCallbackListener(dismissAction))
                                melraRaDialog = dialog
                                DialogUtils.showSafely(dialog, null)
                                // Starts a tick flow in the lifecycle scope with
                                // ResultDialogCountdownAction as its callback and keeps the
                                // returned job in countdownJob.
                                countdownJob = CountdownFlows.collectTicks(10, OwnerScopes.of(lifecycleOwner), null, ResultDialogCountdownAction(this), 12)
                            }
                        }
                        if (info.status == MelraRaStatus.PICK_ME_STATUS_END) {
                            melraRaCountdown?.let {
                                Logger.print(StringDecoder.decode("PuiCVowdMinwektncoe"), StringDecoder.decode("eenPkcdMi"))
                                it.cancelCountdown()
                                ViewVisibility.hide(it)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // These are reset because the new room's mic sequence may be lower than the old room's.
        // Keeping the old value would drop every mic update for the new room.
        firstLoad = true
        lastMicSeq = 0L
        Logger.d(
            StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"),
            StringDecoder.decode("ofdCnoakoRneiniwIcehnmoouCVpgn=o dtewM") + melraRaCountdown + StringDecoder.decode(" nMcikI:oepf") + roomInfo.melraRaInfo
        )
        // The countdown is hidden first; setCountdown further down runs only when the new info is
        // active and has time info.
        ViewVisibility.hide(melraRaCountdown)

        // The stored value is the next allowed show time in epoch seconds. Negative means never,
        // and 0 means show now. For example, with 1000 stored and a clock of 900 s the notice is
        // skipped; at 1000 s or later it may show.
        val shouldShowPayDialog = roomInfo.isPayMicRoom() && !UserManager.isPartyAnchor &&
                FeatureFlags.getLong(getRoomPrefKey(), 0L).let { nextShowTs ->
                    !(nextShowTs < 0L || System.currentTimeMillis() / 1000 < nextShowTs)
                }

        if (shouldShowPayDialog) {
            val vm = partyMicViewModel
            if (vm != null) {
                val popupType = PopupType.POPUP_TYPE_VIDEO_CHAT_ROOM_PAY_TAKE_MIC_NOTICE
                // The popup schedule request runs in the view model's scope, and its result is
                // delivered against lifecycleOwner.
                val call = FlowCalls.of(flow(PopupScheduleSource(popupType, null)))
                call.launchIn(vm.viewModelScope, CoroutineStart.DEFAULT)
                call.onSuccess(lifecycleOwner) { popupSchedule: PopupSchedule? ->
                    if (popupSchedule != null) {
                        val notice = popupSchedule.popupData
                        if (notice != null) {
                            val fragmentManager = host.supportFragmentManager
                            val title = notice.title
                            val content = notice.content
                            val tag = StringDecoder.decode("RytotiodireaDigoePmVNlaooc")
                            // Showing a fragment after the state is saved throws, and the tag
                            // lookup prevents a second copy of the notice from being added.
                            if (!fragmentManager.isStateSaved && fragmentManager.findFragmentByTag(tag) == null) {
                                val noticeDialog = GiftDialogFragment()
                                val bundle = Bundle()
                                Outlines.putTwoStrings("tltei", bundle, title, "content", content)
                                noticeDialog.arguments = bundle
                                noticeDialog.show(fragmentManager, tag)
                            }
                        }
                        // Whenever a schedule arrives, the next allowed time becomes now in
                        // seconds plus its interval, even if no popupData was shown. With an
                        // interval of 3600 at 10000 s, the notice is blocked until 13600 s.
                        FeatureFlags.putValue(System.currentTimeMillis() / 1000 + popupSchedule.interval, getRoomPrefKey())
                    }
                    // If no notice content comes back, the remaining-time tip is offered instead,
                    // as long as MelraRa is active.
                    if (popupSchedule == null || popupSchedule.popupData == null) {
                        val melraRaInfo = roomInfo.melraRaInfo
                        if (melraRaInfo != null && melraRaInfo.isStatusActive()) {
                            val timeInfo = roomInfo.melraRaInfo?.timeInfo
                            if (timeInfo != null) {
                                showRemainingTimeTip(timeInfo.totalDurationSec)
                            }
                        }
                    }
                }
            }
        }
        roomInfo.melraRaInfo?.let { melraRaInfo ->
            val timeInfo = melraRaInfo.timeInfo
            if (timeInfo != null && roomInfo.melraRaInfo?.isStatusActive() == true) {
                melraRaCountdown?.setCountdown(
                    roomViewModel.getRoomName(),
                    timeInfo.getCountdownSec(),
                    timeInfo.getTotalDurationSec() / 60,
                    roomViewModel.sceneType(),
                    roomViewModel.isMelraRaActive(),
                    roomViewModel.getModeType().toString()
                )
                // When the pay-notice path was taken, the tip is left to its callback above, so it
                // is not shown twice.
                if (shouldShowPayDialog) return
                showRemainingTimeTip(timeInfo.getTotalDurationSec())
            }
        }
    }

    /**
     * Shows a confirm dialog with the duration in minutes, so 1800 s appears as 30. Both the
     * last-shown date and the show count are kept in FeatureFlags.
     */
    fun showRemainingTimeTip(durationSec: Int) {
        val sdf = SimpleDateFormat(StringDecoder.decode("yd-dyM-yMy"))
        val lastShowDate = FeatureFlags.getLong(StringDecoder.decode("skshmsppwi_t_w_t__ecineo"))
        val lastStr = sdf.format(Date(lastShowDate))
        val nowStr = sdf.format(Date(System.currentTimeMillis()))
        val showCount = FeatureFlags.getInt(StringDecoder.decode("sksnipe_owihtotc_t_e_lp_amw"))
        // At most three tips, and only once per day
        if (lastStr != nowStr && showCount < 3) {
            val mins = durationSec / 60
            val dialog = ComposeUtils.createConfirmDialog(mins, context)
            DialogUtils.showSafely(dialog, null)
            FeatureFlags.putValue(System.currentTimeMillis(), StringDecoder.decode("skshmsppwi_t_w_t__ecineo"))
            FeatureFlags.putValue(showCount + 1, StringDecoder.decode("sksnipe_owihtotc_t_e_lp_amw"))
        }
    }

    /**
     * Gate for the mic, video and income handlers: each returns at once unless the room info's
     * mode type equals MODE_VIDEO's value. A null room info counts as not video.
     */
    fun isVideoRoomMode(): Boolean {
        val roomInfo = roomViewModel.roomInfo.value
        val modeType = roomInfo?.modeType
        return modeType == RoomModeType.MODE_VIDEO.value
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ValueBox) {
        if (!isVideoRoomMode()) return
        when (event.type) {
            4121 -> {
                // Clears every seat by passing an empty list with sequence 0.
                micRegionGroup?.setMicList(0L, emptyList())
                Logger.d(StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"), StringDecoder.decode("EOCiV_NeRHrOGtF IcNeA_Em sT_ONEM"))
            }
            4150 -> {
                val liveData = event.data as? LiveDataInfo ?: return
                // The seat API call is made only if the current user's mic info is found in the
                // room info and is marked as taken.
                val micInfo = roomViewModel.roomInfo.value?.let { MicUserLookup.findMicUserInfo(UserManager.instance, it, null) } ?: return
                if (micInfo.isTaken) {
                    val refreshSeat: () -> Unit = { micRegionGroup?.refreshSeat(liveData, true) }
                    val roomId = roomParams?.getRoomId() ?: return
                    val vm = melraRaViewModel ?: return
                    val position = liveData.getPosition()
                    // The seat update runs in melraRaViewModel's scope. On success the observer
                    // receives refreshSeat and liveData; on failure it receives liveData and this
                    // holder.
                    val call = FlowCalls.of(
                        ServiceFactory.create(LiveApiService::class.java, true, true).updateMicSeat(roomId, position)
                    )
                    call.launchIn(vm.viewModelScope, CoroutineStart.DEFAULT)
                    CallTracker.track(call)
                    call.onSuccess(lifecycleOwner, MicSeatSuccessObserver(refreshSeat, liveData, this))
                    call.onFailure(lifecycleOwner, MicSeatFailureObserver(liveData, this))
                }
            }
            4151 -> {
                val liveData = event.data as? LiveDataInfo ?: return
                val micInfo = roomViewModel.roomInfo.value?.findMicUserInfo(liveData.getUid() ?: StringDecoder.decode(""), null) ?: return
                if (micInfo.isTaken) micRegionGroup?.refreshSeat(liveData, false)
            }
            4168 -> {
                val msg = event.data as? String ?: return
                if (!roomViewModel.isAudioRoom()) return
                if (roomViewModel.isPrivateRoom()) return
                melraRaCountdown?.let {
                    // Only the exact message "manager" sets flagEnabled; any other string clears
                    // it. The cancel text is toggled only while countDownTime is 0.
                    val isManager = msg == "manager"
                    it.flagEnabled = isManager
                    if (it.countDownTime == 0) ViewUtil.setVisibleOrGone(it.cancelText, isManager)
                }
            }
            else -> Unit
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        if (!isVideoRoomMode()) return
        when (event.type) {
            77835 -> {
                val micState = event.data as? LiveMicState ?: return
                Logger.d(
                    StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"),
                    StringDecoder.decode("cdreUM=tuctaiAp") + lastMicSeq +
                            StringDecoder.decode(",NiAimtipv lgiUcedsMctMeam=") + micState.getSequence() +
                            StringDecoder.decode(" vnctn=aEeheg") + micState.getEventType()
                )
                // A sequence of -1 skips both checks and is always applied. Otherwise, with
                // lastMicSeq 5, sequence 5 is dropped and 6 passes, provided the room type is
                // known.
                if (micState.getSequence() != -1L) {
                    if (micState.getSequence() <= lastMicSeq) return
                    if (roomParams?.getRoomType() == null) return
                }

                // Filter invalid mic indexes (allowed: 1..6)
                micState.micList?.let { seats ->
                    if (seats.any { it.getMicIndex() !in 1..6 }) {
                        Logger.print(StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"), StringDecoder.decode("vria cmpdh  ttyc oionteimd a"))
                        // The list is replaced with a new ArrayList only when some index is
                        // outside the range, so seats with indices 1, 7 and 3 become 1 and 3.
                        // Filtering happens before the fan-out below, so every consumer receives
                        // the same list.
                        micState.micList = seats.filter { it.getMicIndex() in 1..6 }.toCollection(ArrayList())
                    }
                }

                Logger.d(StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"), StringDecoder.decode("rmhs crfiee"))
                partyMicViewModel?.micUsers?.p3(micState.micList)
                micRegionGroup?.setMicList(micState.getSequence(), micState.micList ?: emptyList())
                roomViewModel.roomInfo.value?.setMicList(micState.micList)
                AppConfig.refresh()
                // lastMicSeq only moves forward. Sequence -1 is applied above but never lowers it,
                // because -1 is not greater than any stored value.
                if (micState.getSequence() > lastMicSeq && roomParams?.getRoomType() != null) {
                    lastMicSeq = micState.getSequence()
                }
                MicPositionTracker.setMicUsers(micState.micList)
                // If the room is not yet ready and loaded, firstLoad stays true, so the report is
                // retried on a later positive-sequence update.
                if (micState.getSequence() > 0L && firstLoad) {
                    if (roomViewModel.isReady && roomViewModel.isLoaded) {
                        firstLoad = false
                        partyMicViewModel?.reportStatistics()
                    }
                }
            }
            77836 -> {
                // Each seat view gets the speaker entry whose uid matches its own as a string. An
                // entry with uid 0 goes to the seat of the current user. A view with no match, or
                // with a null array, receives null.
                val speakers = event.data as? Array<IRtcEngineEventHandler.AudioVolumeInfo>
                micRegionGroup?.micViews?.values?.forEach { view ->
                    val match = speakers?.firstOrNull {
                        view.getCurrentInfo()?.getUid() == it.uid.toString() ||
                                (it.uid == 0 && UserManager.isCurrentUser(view.getCurrentInfo()?.getUid()))
                    }
                    view.updateVolume(match)
                }
                // The collected data is forwarded to micVolumeUpdater only when the group has
                // current data.
                micRegionGroup?.getCurrentData()?.let { micVolumeUpdater.onAudioVolumeReport(speakers, it) }
            }
            else -> Unit
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(event: TaggedValueA) {
        if (!isVideoRoomMode()) return
        if (event.type == 94209) {
            val body = event.data
            // The payload is read as a Pair of a uid and an off flag; other payloads are ignored.
            if (body is Pair<*, *>) {
                val uid = body.first as Int
                val isOff = body.second as Boolean
                val group = micRegionGroup ?: return
                for ((_, view) in group.micViews) {
                    val info = view.getCurrentInfo() ?: continue
                    if (info.getUid() != uid.toString()) continue
                    val newState = StringDecoder.decode(if (isOff) "off" else "on")
                    // The state is always written and rebound. The avatar and volume are redrawn
                    // only when it actually changed, for example from on to off.
                    val changed = info.getVideoState() != newState
                    info.setVideoState(newState)
                    view.bindInfo(info, true)
                    if (changed) {
                        view.setMicAvatar(info)
                        view.updateVolume(view.getCurrentVolumeInfo())
                    }
                    // Only the first seat whose uid matches is updated.
                    break
                }
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onMelraRaEvent(event: TaggedValueC) {
        when (event.type) {
            4099 -> {
                // The fetch runs on the IO dispatcher, and the countdown is updated back on the
                // main thread through UiDispatch. If no cache is available, nothing happens.
                OwnerScopes.of(lifecycleOwner).launch(kotlinx.coroutines.Dispatchers.IO) {
                    val roomId = roomViewModel.getRoomName()
                    val repository = ServiceLocator.getLocator()?.getCache() ?: return@launch
                    val result = repository.fetchMelraRa(roomId, PickMeAction.PICK_ME_ACTION_RESTART)
                    if (result is Success<*>) {
                        val info = result.data as MelraRaInfo?
                        UiDispatch.runOnMain {
                            info?.timeInfo?.let { time ->
                                melraRaCountdown?.setCountdown(
                                    roomViewModel.getRoomName(),
                                    time.getCountdownSec().toInt(),
                                    (time.getTotalDurationSec() / 60).toInt(),
                                    roomViewModel.sceneType(),
                                    roomViewModel.isMelraRaActive(),
                                    roomViewModel.getModeType().toString()
                                )
                            }
                        }
                    }
                    // Only NetException failures are logged here. handleResult below receives
                    // every result, success or failure.
                    if (result is Failure<*>) {
                        val error = result.error
                        if (error is NetException) {
                            Outlines.logNetError(
                                "pp:e  koeReorcirMr",
                                StringBuilder(),
                                error,
                                Logger,
                                StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR")
                            )
                        }
                    }
                    ComposeUtils.handleResult(result)
                }
            }
            77825 -> {
                // Pushes new countdown values from the event's time info and does not change
                // visibility.
                val melraRaInfo = event.data as? MelraRaInfo ?: return
                melraRaInfo.timeInfo?.let { time ->
                    melraRaCountdown?.setCountdown(
                        roomViewModel.getRoomName(),
                        time.getCountdownSec().toInt(),
                        (time.getTotalDurationSec() / 60).toInt(),
                        roomViewModel.sceneType(),
                        roomViewModel.isMelraRaActive(),
                        roomViewModel.getModeType().toString()
                    )
                }
            }
            else -> Unit
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(event: ValueBoxTwo) {
        if (!isVideoRoomMode()) return
        if (event.type == 86022) {
            val incomeEvent = event.data as? MicIncomeEvent ?: return
            // Income events for any other room are ignored.
            if (incomeEvent.getRoomName() != roomViewModel.getRoomName()) return
            Logger.print(
                StringDecoder.decode("RocorPerVMnmioeoogoidtyaelitCnrlR"),
                StringDecoder.decode("EC_iTOENMtIDEUVPM C_=m_NTAIeE") + incomeEvent
            )
            val group = micRegionGroup ?: return
            val receivedSeats = incomeEvent.getIncomeList()

            // Lowest positive amount per mic index; the first one wins on ties
            val lowestAmountMap = receivedSeats
                ?.filter { it.getAmount() > 0 }
                ?.groupBy { it.getMicIndex() }
                ?.mapValues { (_, seats) -> seats.minByOrNull { it.getAmount() } }

            Logger.d(
                StringDecoder.decode("RocioagrdRGeipywretueioVnoViMmoP"),
                StringDecoder.decode("ucrmdcIoIk=ooenaatcnfe enniMImp") + lowestAmountMap
            )

            // For index 1 with A at amount 5, B at 3 and C at 0, the map holds B. B gets isLowest
            // true, while A and C, which are still iterated, get false. Every seat receives the
            // event's total.
            receivedSeats?.forEach { seat ->
                val lowestAmountInfo = lowestAmountMap?.get(seat.getMicIndex())
                val uid = seat.getUid()
                val lowestUid: Any = lowestAmountInfo?.getUid() ?: 0
                seat.isLowest = uid == lowestUid
                seat.total = incomeEvent.getTotal()
                Logger.d(
                    StringDecoder.decode("RocioagrdRGeipywretueioVnoViMmoP"),
                    StringDecoder.decode("ucifM oIoaepmdcinmocnIeten=") + seat
                )
                // The income goes to the first view whose current uid equals the seat's uid; seats
                // with no view showing them get none.
                group.getMicViews().values.firstOrNull { it.getCurrentInfo()?.getUid() == seat.uid }?.setIncome(seat)
                // Only seats that have a total after the assignment above are appended to the
                // group's incomeList.
                if (seat.total != null) {
                    group.incomeList.add(seat)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getRoomPrefKey(): String =
            StringDecoder.decode("kopctvtt_i___aiern__maiyyepdtxe_oneey") + UserManager.getUid()
    }
}
