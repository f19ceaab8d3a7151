/*
 * Handles the anchor's side of ending a live and the dialogs around it. EventBus room events
 * arrive on the main thread and route end commands, punishment notices and forced-end requests. An
 * end command is either handled at once or parked in pendingLiveEndCmd until a later notification
 * or call-end event finds the session free. sendEndCall is the one place here that asks
 * roomViewModel7 to end the live, and it only does so when its mode checks allow. The end result
 * is observed through LiveCallEndHandler, which sets isLiveEnded; showEndLiveDialog reads that
 * flag to choose between leaving and asking for confirmation.
 */
package app.live.room3

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.Subscribe
import app.calltask.SessionManager
import app.core4.ErrorLogger
import app.core4.Dialogs.createBottomDialog
import app.core4.AppResources.getString as getResString
import app.dispatch2.AppUtils.showToast
import app.live.ui.DialogFactory.createConfirmDialog
import app.live.ui.DialogFactory.createInfoDialog
import app.live.ui.DialogFactory.createTitledDialog
import app.event2.BindEventBus
import app.event2.EventBus
import app.util8.AppUtils as AppFlavor
import app.live.base.RoomPresenter
import app.model.data.CallEndEvent as CallEvent
import app.model.data.PairText
import app.live.ctrl.ValueBox
import app.live.listeners.SessionTracker
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import setup.RoomSetupViewModel as RoomViewModel3
import app.state9.StateViewModel as RoomViewModel7
import app.liveroom.dialogs.CallbackClickListener
import app.liveroom.dialogs.CallbackClickListener2
import app.liveroom.dialogs.DismissClickListener
import app.live.LiveRoomEvent as StreamStatsInfo
import app.liveroom.model.NotificationCmdSuccess
import dialogs.DialogManager as DialogQueue
import app.live.listeners.SessionTracker as LiveReporter
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import log.api.Analytics.EventDispatcher
import app.user3.UserManager
import app.ui12.ActivityHelper
import app.ui14.RtlDialog as CommonDialog
import com.prirerex.lib.images.LayoutInflaterProvider as ViewInflater
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorLiveEndCmd
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.AnchorPunishCmd
import org.greenrobot.eventbus.ThreadMode

/**
 * 主播直播间：处理结束直播、惩罚与PK相关弹框
 */
@BindEventBus
class AnchorLiveController(view: View, owner: LifecycleOwner) :
    RoomPresenter(view, owner) {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("d-q") + AnchorLiveController::class.java.simpleName

        /** The anchor leaves the live: what the end dialogs' actions run once they are answered. */
        @JvmStatic
        fun reportLiveEndStats(controller: AnchorLiveController) {
            // Delegates entirely to exitLive, so the enhanced-mode branching and reporting are
            // decided there.
            controller.exitLive()
        }
    }

    /**
     * 是否已收到直播结束结果
     */
    var isLiveEnded = false

    /**
     * Both lateinit view models are set in onBind, so that must run before any handler or dialog
     * code touches them.
     */
    lateinit var roomViewModel7: RoomViewModel7
    lateinit var statusViewModel: RoomViewModel3
    /**
     * Only one punishment dialog exists at a time: a new notice dismisses the previous one before
     * replacing it.
     */
    var punishDialog: CommonDialog? = null
    /**
     * Last reason passed to sendEndCall when ending was allowed; the ValueBox handler compares it
     * with end_by_server and LiveCallEndHandler logs it.
     */
    var endReason: String? = null


    override fun onBind() {
        // Both view models are scoped to host, so other components on the same activity share
        // these instances.
        roomViewModel7 = ViewModelProvider(host).get(
            RoomViewModel7::class.java
        )
        statusViewModel = ViewModelProvider(host).get(
            RoomViewModel3::class.java
        )
    }

    override fun bindView(view: View) {
    }

    override fun onRoomInfoUpdated(roomState: LiveRoomInfo) {
    }

    /**
     * An end command held back while the session reported isLiveReady; only handleLiveEndCmd
     * clears it, so a newer deferred command overwrites an older one.
     */
    var pendingLiveEndCmd: AnchorLiveEndCmd? = null

    /**
     * Main-thread delivery matters because this shows dialogs and assigns LiveData values
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: StreamStatsInfo) {
        when (event.code) {
            8211 -> {
                // Payloads of any other type are ignored silently.
                val cmd = event.payload as? AnchorLiveEndCmd ?: return

                // The deferred command is replayed later by privateCallEvent or callEvent.
                if (SessionManager.getInstance().isLiveReady) {
                    // 暂存直播结束指令，稍后再处理
                    pendingLiveEndCmd = cmd
                    return
                }
                handleLiveEndCmd(cmd)
            }

            8200 -> {
                val cmd2 = event.payload as? AnchorPunishCmd ?: return
                // Audio-only rooms get no dialog; the notice's msg and desc are posted as a
                // PairText for other subscribers.
                if (isAudioOnly()) {
                    EventBus.post(
                        PairText(cmd2.msg, cmd2.desc)
                    )
                    return
                }
                ErrorLogger.log(TAG, StringDecoder.decode("sfhDNoiitylwoaog"))
                val msg = cmd2.msg
                val desc = cmd2.desc

                // A dialog is only built if msg or desc has text; when both are empty nothing is
                // reported or shown.
                if (!TextUtils.isEmpty(msg) || !TextUtils.isEmpty(desc)
                ) {
                    LiveReporter.reportStatus(
                        StringDecoder.decode("piontyhsf_u"),
                        StringDecoder.decode("success"),
                        msg
                    )
                    // The status is reported before this check, so it goes out even when a
                    // fragment is on top and no dialog appears.
                    if (ActivityHelper.isFragmentShowing(host)) {
                        return
                    }
                    punishDialog?.dismiss()
                    punishDialog = createInfoDialog(
                        context, msg, desc, PunishCmdHandler(cmd2, this@AnchorLiveController)
                    )
                    // Example: a live_bad_network notice in a fast-start room at callCount 1 still
                    // builds and stores the dialog but leaves it hidden; the same notice at
                    // callCount 2 is shown.
                    if (cmd2.violationType == "live_bad_network"
                        && isRapidCall() && SessionTracker.callCount == 1
                    ) {
                        //第1次快速房间不展示网络差弹框
                    } else {
                        punishDialog?.show()
                    }
                }
            }

            8197 -> {
                // The switching flag is raised before sendEndCall runs its mode checks, so it
                // stays set even if ending is declined.
                roomViewModel7.isSwitchingFlow.value = true
                sendEndCall(event.payload as String)
            }

            else -> {}
        }
    }


    /**
     * Replays a deferred end command once audioActive reads false; with nothing pending it returns
     * at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun privateCallEvent(event: NotificationCmdSuccess?) {
        val cmd = pendingLiveEndCmd ?: return
        val inPrivateCall = SessionManager.getInstance().audioActive.get()
        ErrorLogger.log(TAG, StringDecoder.decode("pcnneegacvvrei  ia ltltall:") + inPrivateCall)
        if (inPrivateCall) {
            return
        }
        handleLiveEndCmd(cmd)
    }

    /**
     * Same replay as privateCallEvent, but gated on liveActive instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun callEvent(event: CallEvent?) {
        val cmd = pendingLiveEndCmd ?: return

        val inCall = SessionManager.getInstance().liveActive.get()
        ErrorLogger.log(TAG, StringDecoder.decode("c rlnpleal atlvdatneiCe ev:") + inCall)
        if (inCall) {
            return
        }
        handleLiveEndCmd(cmd)
    }

    fun handleLiveEndCmd(cmd: AnchorLiveEndCmd) {
        val liveId = cmd.liveId
        val enhancedMode = AppFlavor.isEnhancedMode()
        ErrorLogger.log(
            TAG,
            StringDecoder.decode("l r  vmeed vorsrneefi") + liveId +
                    StringDecoder.decode("\uff0crelde=vatitS") + enhancedMode
        )
        val currentLive = roomViewModel7.currentLive.value
        // A command for a different live id is dropped without ending anything.
        if (liveId == currentLive?.liveId) {
            ErrorLogger.log(TAG, StringDecoder.decode("l res edrmfevnoevri "))
            // 结束指令属于当前直播，结束直播
            sendEndCall(StringDecoder.decode("eedrdr__mcnyevb_s"))
        }
        // Cleared in both cases, so a handled or stale command is never replayed.
        pendingLiveEndCmd = null

    }


    override fun onStateChanged(s: PkRoomState) {
        // Once the room leaves PK mode, an open PK exit sheet no longer applies and is closed.
        if (!s.isPkLive() && pkDialog != null && pkDialog!!.isShowing) {
            pkDialog?.dismiss()
        }
    }


    override fun onRelease() {
        // sendEndCall still applies its own mode checks here, so teardown does not always end the
        // live.
        sendEndCall(StringDecoder.decode("oynertDos"))
        if (confirmDialog != null) {
            confirmDialog!!.dismiss()
        }
        if (punishDialog != null) {
            punishDialog!!.dismiss()
        }
        if (pkDialog != null) {
            pkDialog!!.dismiss()
        }
        if (connectDialog != null) {
            connectDialog!!.dismiss()
        }
        // Reset so the next room counts its calls from zero; sendEndCall and the bad-network check
        // both depend on this count.
        SessionTracker.callCount = 0

    }


    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // LiveCallEndHandler runs for each end result delivered while lifecycleOwner is active.
        roomViewModel7.liveEndResult.observe(lifecycleOwner, Observer(LiveCallEndHandler(this)))
    }

    var confirmDialog: CommonDialog? = null

    /**
     * Kept in a field so onStateChanged and onRelease can close the PK sheet.
     */
    var pkDialog: CommonDialog? = null
    var connectDialog: CommonDialog? = null

    /**
     * Picks one of four exits in order: an ended live outside enhanced mode leaves directly, a
     * video room gets connectDialog, a PK live gets a bottom sheet, and any other room gets the
     * titled confirmDialog. Each dialog branch returns early if a fragment is already showing.
     */
    fun showEndLiveDialog() {
        if (!AppFlavor.isEnhancedMode() && isLiveEnded) {
            val fragmentManager = host.supportFragmentManager
            val settleTag = StringDecoder.decode("ACtneeutgcrnantureiobemidF")
            // If a fragment is added under this tag, popping the back stack closes it; otherwise
            // the activity finishes.
            if (fragmentManager.findFragmentByTag(settleTag) != null &&
                fragmentManager.findFragmentByTag(settleTag)!!.isAdded
            ) {
                fragmentManager.popBackStack()
            } else {
                host.finish()
            }
            return

        }

        if (roomParams != null && roomParams!!.isVideoRoom) {
            if (ActivityHelper.isFragmentShowing(host)) {
                return
            }
            if (connectDialog != null) {
                connectDialog!!.dismiss()
            }
            connectDialog = createConfirmDialog(
                context,
                getResString(R.string.q39),
                SetStatusAction(this),
                LogRoomIdAction(this)
            )
            connectDialog!!.show()
            return
        }
        if (liveType === LiveMode.PK_LIVE) {
            if (ActivityHelper.isFragmentShowing(host)) {
                return
            }
            if (pkDialog != null) {
                pkDialog!!.dismiss()
            }

            val dialogContext = context
            val quitAction = ShowConfirmDialogAction(this)
            val cancelCameraAction = ResetAction(this)

            // The sheet has three buttons: cancel only dismisses, quit runs
            // ShowConfirmDialogAction and the third runs ResetAction. Touching outside also
            // cancels it.
            val view = ViewInflater.from(dialogContext).inflate(R.layout.mfu, null)
            val dialog = createBottomDialog(dialogContext, view)
            dialog.setCanceledOnTouchOutside(true)
            val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
            val tvQuit = view.findViewById<TextView>(R.id.h9m)
            val tvCancelCamera = view.findViewById<TextView>(R.id.h9t)
            tvCancel.setOnClickListener(DismissClickListener(tvCancel, dialog))
            tvQuit.setOnClickListener(CallbackClickListener(tvQuit, quitAction))
            tvCancelCamera.setOnClickListener(
                CallbackClickListener2(
                    tvCancelCamera,
                    cancelCameraAction
                )
            )
            pkDialog = dialog
            dialog.show()
            return
        }
        if (ActivityHelper.isFragmentShowing(host)) {
            return
        }
        if (confirmDialog != null) {
            confirmDialog!!.dismiss()
        }
        // Example: in enhanced mode a rankCount of 1 gives true. Outside enhanced mode, a null
        // modeState or any liveType other than 0 gives true.
        var useStrangerText: Boolean = false
        if (AppFlavor.isEnhancedMode()) {
            useStrangerText = roomViewModel.rankCount.value != 0
        } else {
            val modeState = statusViewModel.modeState.value
            useStrangerText = modeState == null || modeState.liveType != 0
        }

        val comText: Int
        if (useStrangerText) {
            comText = R.string.jee
        } else {
            // Example: roomIdRaw 3 gives 3 - 1 = 2 > 0 and picks qpr; a value of 1 or null picks
            // qpm.
            val userCount: Int? = roomViewModel.roomIdRaw.value
            comText = if (userCount != null && userCount - 1 > 0) R.string.qpr else R.string.qpm
        }

        // useStrangerText becomes LiveEndAction's alreadyEnded flag.
        val confirmAction = LiveEndAction(useStrangerText, this)


        confirmDialog = createTitledDialog(
            context,
            host.getString(comText),
            if (useStrangerText) host.getString(R.string.q36) else host.getString(R.string.q3d),
            host.getString(R.string.q50), ReloadStatusAction(this), confirmAction
        )
        // Cancelling the dialog with the back key or an outside touch also runs confirmAction, not
        // only the button wired to it.
        confirmDialog!!.setOnCancelListener { confirmAction() }
        DialogQueue.show(confirmDialog!!, null)
    }


    /**
     * A quick (fast-start) room: its params' fast-start flag. The first bad-network notice is not
     * shown there, and its end is not gated on the audio-only call count.
     */
    fun isRapidCall(): Boolean = roomParams?.isFastStart == true

    /**
     * canEndLive is true in every enhanced-mode case. Otherwise it holds only for an audio-only,
     * non-fast-start room with callCount of at least 2 where this user hosts. Example: audio-only,
     * not fast-start, callCount 1 gives false, so only the log line runs.
     */
    fun sendEndCall(x: String?) {
        var canEndLive: Boolean
        if (AppFlavor.isEnhancedMode()) {
            canEndLive = true
        } else if (isAudioOnly()
            && !isRapidCall() && SessionTracker.callCount >= 2
        ) {
            canEndLive = roomViewModel.isSelfRoomHost()
        } else {
            canEndLive = false
        }
        if (canEndLive) {
            this.endReason = x
            roomViewModel7.isSwitchingFlow.value = true
            // The sticky post keeps the reason available to subscribers that register after this
            // point.
            EventBus.postSticky(ValueBox(4109, x))
            val liveId = roomViewModel7.currentLive.value?.liveId
            roomViewModel7.endLive(liveId, x)
            val event = EventBuilder(StringDecoder.decode("pmuhorso_"))
            event.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("lienevd_"))
            event.putParam(StringDecoder.decode("raoens"), x)
            event.putParam(StringDecoder.decode("aiudcron_h"), LiveReporter.ownerId)
            event.putParam(StringDecoder.decode("room_id"), LiveReporter.roomId)
            event.putParam(StringDecoder.decode("live_id"), LiveReporter.liveId)
            event.putParam(StringDecoder.decode("leieytvp_"), LiveReporter.clientType)
            event.putParam(StringDecoder.decode("reomytop_"), LiveReporter.roomKey)
            event.putParam(StringDecoder.decode("meoeytdp_"), LiveReporter.stateCode.toString())
            EventDispatcher.dispatch(event)
        }
        // Logged whether or not the live was ended, with both the reason and the decision.
        val s = StringDecoder.decode("rEilaLe=dven") + x + StringDecoder.decode(",relde=vatitS") + canEndLive
        ErrorLogger.log(TAG, s)
    }

    /**
     * 主播退出直播：增强模式下结束直播，否则关闭页面，并上报
     */
    fun exitLive() {
        if (AppFlavor.isEnhancedMode()) {
            sendEndCall(StringDecoder.decode("enbnohr_a_dcy"))
        } else {
            host.finish()
        }
        // The click event is dispatched in both branches; the anchor id comes from titleText and
        // falls back to the current uid.
        val key = StringDecoder.decode("ccikl")
        val anchorId = roomViewModel.titleText.value ?: UserManager.getUid()
        val uid = UserManager.getUid()
        val event = EventBuilder(StringDecoder.decode("lscvrionlf_i_oc_emmroeo"))
        event.putParam(key, StringDecoder.decode("et_netcnoavi"))
        event.putParam(StringDecoder.decode("aiudcron_h"), anchorId)
        event.putParam(StringDecoder.decode("usriued_"), uid)
        EventDispatcher.dispatch(event)
    }


    /**
     * ValueBox overload; only codes 4111 and 4133 act.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        when (event.code) {
            4111 -> {
                // Acts only when the last accepted end reason is the literal end_by_server: it
                // reports, logs, shows a toast and sets errorCodeEvent to 20 for roomViewModel7's
                // observers.
                val endedByServer = "end_by_server" == endReason
                if (endedByServer) {
                    val tips = StringDecoder.decode("sB=yorvpretieSLve") + endedByServer +
                            StringDecoder.decode(",di=u") + UserManager.getUid()
                    LiveReporter.reportStatus(
                        StringDecoder.decode("kikuoct_"),
                        StringDecoder.decode("success"),
                        tips
                    )
                    ErrorLogger.e(TAG, tips)
                    showToast(getResString(R.string.jca))
                    roomViewModel7.errorCodeEvent.value = 20
                }
            }

            // This code only logs.
            4133 -> ErrorLogger.e(TAG, StringDecoder.decode("cmd avotilhrni ao"))
            else -> {}
        }
    }
}
