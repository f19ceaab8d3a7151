/*
 * Shows and drives a wish-gift entry in a live room. On each room-info update it clears its state,
 * binds the anchor as gift recipient on the host's gift-send presenter and hides every view. It
 * then fetches the anchor's wish-gift data, unless the room was opened from the live wall with the
 * stored flag on. fetchWishGift loads the model on the room view model's scope, then on the main
 * thread switches between a countdown/progress layout and a follow-gift animation through
 * updateCountdown, and may schedule message 100 to launch AnchorCheckJob. Taps and a bus event
 * reach sendWishGift, which sends only while followPending is set. GiftEvent results update
 * remaining counts and start WishGiftProgressTask.
 */
package app.live.gift2

import android.app.Activity
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.message2.AnalyticsTracker
import app.api3.ContentApi
import app.home.live.room.ui.LiveRoomActivity
import org.greenrobot.eventbus.Subscribe
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.SendGiftFromType
import com.prirerex.lite.vibe.app.lib_commons.model.WishGiftModel
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.widget.CustomProgressView
import com.prirerex.lite.vibe.app.live.data.MicGiftUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.opensource.svgaplayer.SVGAImageView
import app.ui12.KvStore
import app.dispatch3.CameraErrorLogger
import app.model.data.GiftEvent
import app.model.data.Nickname
import app.model.data.Tag
import app.model.data.UserEntry
import app.model.data.UserState
import app.event2.BindEventBus
import app.event2.AppEventBus as EventHelper
import app.text.LogChain as LogJoiner
import ui.handler.WeakMessageHandler
import app.text.LogChain as AppLogs
import api.gson.ServiceFactory
import org.greenrobot.eventbus.ThreadMode
import androidx.lifecycle.lifecycleScope
import app.live.gift2.RechargeRewardHolder.PayLauncher
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import TextParsing.LongParser
import app.svga.LifecycleListener
import app.params2.AppLogger
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.ToastHelper
import app.dialog.internal.ViewUtils

/**
 * The lateinit fields wishRootView and giftContainer are assigned only in bindView, so any method
 * that reads them before bindView has run throws UninitializedPropertyAccessException.
 */
@BindEventBus
class WishGiftWidget(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    lateinit var wishRootView: View
    @JvmField
    var wishAnimView: SVGAImageView? = null
    @JvmField
    var progressView: CustomProgressView? = null
    var closeButton: ImageView? = null
    var countText: TextView? = null
    lateinit var giftContainer: FrameLayout
    var lockIcon: View? = null
    var followAnimView: SVGAImageView? = null

    @JvmField
    var giftProgress = 0f
    @JvmField
    var wishGiftModel: WishGiftModel? = null
    /**
     * Acts as a one-shot send gate. It is set when a fetch finds remaining > 0, when the follow
     * gift is shown, or when a send result fails. sendWishGift clears it before sending, so a
     * second tap before the result arrives only shows a toast.
     */
    @JvmField
    var followPending = false
    var anchorUid: String? = null
    @JvmField
    var followGuideTaskId: Long? = null
    @JvmField
    var pendingJob: Job? = null
    var giftPanel: GiftSendPresenter? = null
    val liveTag: String = StringDecoder.decode("liev")

    // message 100 is posted once the follow-guide delay has passed
    val messageHandler: WeakMessageHandler<WishGiftWidget> =
        WeakMessageHandler({ msg: Message ->
            if (msg.what == 100) {
                roomViewModel.viewModelScope.launch(block = AnchorCheckJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }, this)

    override fun bindView(view: View) {
        // Most views are looked up under wishRootView. followAnimView is found under the passed
        // view and giftContainer in the whole Activity, so view.context must be an Activity or the
        // cast throws.
        wishRootView = view.findViewById(R.id.oh3)
        followAnimView = view.findViewById(R.id.o4_)
        lockIcon = wishRootView.findViewById(R.id.ivLock)
        wishAnimView = wishRootView.findViewById(R.id.h8m)
        progressView = wishRootView.findViewById(R.id.oxc)
        closeButton = wishRootView.findViewById(R.id.dul)
        countText = wishRootView.findViewById(R.id.hqz)
        giftContainer = (view.context as Activity).findViewById(R.id.o0m)
        // giftPanel is set only when the host is a LiveRoomActivity; otherwise it stays null and
        // every giftPanel call is skipped, so taps send nothing.
        if (host is LiveRoomActivity) {
            giftPanel = (host as LiveRoomActivity).giftSendPresenter
        }
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // When the wish animation reports onDestroy, the animation view is made invisible and the
        // progress and close views are shown again, which returns the countdown layout to its
        // resting state.
        wishAnimView?.setCallback(object : LifecycleListener {
            override fun onStart() {}
            override fun onPause() {
                AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("onPause"))
            }

            override fun onStop() {
                AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("oneaeRtp"))
            }

            override fun onDestroy() {
                AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("oehdFinnsi"))
                wishAnimView?.let { ViewUtils.makeInvisible(it) }
                wishAnimView?.vz()
                ViewUtils.show(progressView)
                ViewUtils.show(closeButton)
            }
        })

        followAnimView?.let {
            // The follow animation sends the follow gift (isFollow = true) through a debounced
            // click.
            ClickUtils.setDebouncedClick(it) {
                sendWishGift(StringDecoder.decode("gftoono_lfil_w"), true)
            }
        }

        closeButton?.let { button ->
            button.setOnClickListener {
                // Disabling the button for 600 ms blocks rapid repeat taps; followPending still
                // limits the result to one send per armed state.
                button.isClickable = false
                sendWishGift(StringDecoder.decode("ghitiwfs_"), false)
                button.postDelayed({ button.isClickable = true }, 600)
            }
        }
    }

    override fun onResumed() {}

    /**
     * Removes the animation callback, cancels the progress task and clears message 100 so nothing
     * fires after release.
     */
    override fun onRelease() {
        AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("oynertDos"))
        wishAnimView?.setCallback(null)
        wishAnimView?.jh()
        pendingJob?.cancel(null)
        resetState()
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("ofdsnlTonWtepnRfoyooCro:BoIirnotRh anCohrm=otileegmGm") + roomInfo.roomType)
        // resetState runs first so a follow-guide message from the previous room cannot fire.
        // anchorUid is stored before bindArgs and fetchWishGift because both read it.
        resetState()
        anchorUid = roomInfo.anchorInfo?.anchorUid
        val mgr = MicGiftUserInfo()
        mgr.uid = roomInfo.anchorInfo?.anchorUid
        mgr.nickName = roomInfo.anchorInfo?.nickname
        mgr.avatarUrl = roomInfo.anchorInfo?.avatarUrl
        mgr.role = StringDecoder.decode("oenrw")
        // A null anchor uid falls back to a decoded constant instead of passing null to bindArgs.
        giftPanel?.bindArgs(giftContainer, liveTag, anchorUid ?: StringDecoder.decode(""), mgr, StringDecoder.decode(""), roomInfo.roomType)
        giftProgress = 0f
        // The progress bar is set to full (100) while giftProgress restarts at 0.
        progressView?.setProgress(100f)
        followPending = false
        wishGiftModel = null
        pendingJob?.cancel(null)
        hideViews()
        val enabled = KvStore.getBoolean(StringDecoder.decode("kruo_cgees__yvidilet"), true)
        // Example: from == "from_live_wall" with the flag true (the default when unset) skips the
        // fetch, and the widget stays hidden until a follow event or ValueBox 4123 calls
        // fetchWishGift.
        if (roomParams?.getFrom() != "from_live_wall" || !enabled) {
            fetchWishGift()
        }
    }

    /**
     * Clears only the follow-guide timer state; views and wishGiftModel are left as they are.
     */
    fun resetState() {
        followGuideTaskId = null
        messageHandler.removeMessages(100)
    }

    fun fetchWishGift() {
        resetState()
        val roomInfo = roomViewModel.roomInfo.value
        // Nothing happens when room info is null or wish gifts are disabled for the room.
        if (roomInfo != null && roomInfo.isWishGiftEnabled()) {
            roomViewModel.viewModelScope.launch {
                try {
                    // anchorUid is read inside the coroutine, and if it is null the fetch ends
                    // silently.
                    val uid = anchorUid ?: return@launch
                    ServiceFactory.getService(ContentApi::class.java, true, true).getUserWishGift(uid).let { eu1 ->
                        if (eu1.isSuccess) {
                            // Drops the response if the room's anchor changed while the request
                            // was in flight, so data for the old anchor never overwrites the new
                            // state.
                            if (uid != anchorUid) return@launch
                            wishGiftModel = eu1.getData()
                            withContext(Dispatchers.Main) {
                                val remaining = eu1.getData().getRemainingTimes()
                                // Remaining sends while switching is not allowed dim the root to
                                // 0.4 alpha and show the lock icon; ValueBox 4166 undoes this and
                                // hideViews restores the alpha.
                                var isLocked = remaining > 0 && !roomViewModel.isSwitchAllowed()
                                if (isLocked) {
                                    wishRootView.alpha = 0.4f
                                    lockIcon?.visibility = View.VISIBLE
                                }
                                followPending = remaining > 0
                                updateCountdown(remaining)
                                // The wish animation loads only when the follow gift is not shown,
                                // since updateCountdown hides the countdown layout in that case.
                                if (remaining > 0 && !eu1.getData().isShowFollowGift()) {
                                    ViewUtils.show(wishAnimView)
                                    val svgaName = StringDecoder.decode("smir./horagsaiggssa_vfstgewnabv_rpi__")
                                    val svgaParser = com.opensource.svgaplayer.fI(context)
                                    wishAnimView?.let {
                                        com.opensource.svgaplayer.fI.h1(svgaParser, svgaName, SvgaPlayerCallback(it, this@WishGiftWidget))
                                    }
                                }
                                // The follow-guide duration is in seconds: a value of 5 schedules
                                // message 100 after 5 * 1000 = 5000 ms, and a value of 0 or null
                                // schedules nothing.
                                val guideDelay = wishGiftModel?.getFollowGuideDuration() ?: 0
                                val anchorInfo = anchorUid ?: StringDecoder.decode("")
                                AppLogs.logInfo("soilenlaorwdouFDGouliiuogtlaohwGoDd=wf lie", StringBuilder(), guideDelay, AppLogger, StringDecoder.decode("RGoritmtetlBonhWloosCnirf"))
                                if (guideDelay > 0) {
                                    followGuideTaskId = LongParser.parseLong(anchorInfo)
                                    messageHandler.removeMessages(100)
                                    messageHandler.sendEmptyMessageDelayed(100, guideDelay * 1000L)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Cancellation is rethrown so scope cancellation still propagates; any other
                    // failure is logged and leaves the views unchanged.
                    if (e is kotlinx.coroutines.CancellationException) throw e
                    CameraErrorLogger.logError("gieUi:hrGt Wsorertfers", StringBuilder(), e, AppLogger, StringDecoder.decode("RGoritmtetlBonhWloosCnirf"))
                }
            }
        }
    }

    fun hideViews() {
        AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("hGiedWhtfsii"))
        wishRootView.alpha = 1f
        wishAnimView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        closeButton?.visibility = View.GONE
        countText?.visibility = View.GONE
        wishRootView.visibility = View.GONE
        lockIcon?.visibility = View.GONE
        followAnimView?.visibility = View.GONE
    }

    /**
     * Chooses one of three layouts. With remaining 3 and no follow gift, countText shows "3" and
     * the countdown, progress and close views appear. With the follow gift flagged, only
     * followAnimView shows and followPending is set. With remaining <= 0, everything is hidden.
     * Exceptions are logged and swallowed.
     */
    fun updateCountdown(remaining: Int) {
        try {
            AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("u dmUa=speitteI") + remaining + StringDecoder.decode(" ocTFsillwenamo=") + wishGiftModel?.getCanFollowTimes())
            if (remaining > 0) {
                if (wishGiftModel?.isShowFollowGift() == true) {
                    followPending = true
                    ViewUtils.show(followAnimView)
                    ViewUtils.hide(countText)
                    ViewUtils.hide(wishRootView)
                    ViewUtils.hide(progressView)
                    ViewUtils.hide(closeButton)
                } else {
                    countText?.text = remaining.toString()
                    ViewUtils.show(countText)
                    ViewUtils.hide(followAnimView)
                    ViewUtils.show(wishRootView)
                    ViewUtils.show(progressView)
                    ViewUtils.show(closeButton)
                }
            } else {
                hideViews()
            }
        } catch (e: Exception) {
            CameraErrorLogger.logError("u drUa=rperetoI", StringBuilder(), e, AppLogger, StringDecoder.decode("RGoritmtetlBonhWloosCnirf"))
        }
    }

    fun sendWishGift(type: String, isFollow: Boolean) {
        // When switching is not allowed, no gift is sent: a toast is shown and the pay prompt
        // opens, with the PartyPartOpen scene when rankCount is 2 and LiveRoomPay otherwise.
        if (!roomViewModel.isSwitchAllowed()) {
            ToastHelper.show(host.getString(R.string.jb7))
            PayLauncher.canShowPay(host,
                if (roomViewModel.rankCount.getValue() == 2) EventScene.PartyPartOpen else EventScene.LiveRoomPay)
            return
        }
        if (followPending) {
            followPending = false
            val gift = if (isFollow) wishGiftModel?.getFollowGiftInfo() else wishGiftModel?.getWishGiftInfo()
            // followPending is already cleared at this point, so a missing gift leaves later taps
            // on the toast path until a fetch or a failed send sets it again.
            if (gift == null) return
            giftPanel?.recordMicGift(gift, 1)
            giftPanel?.sendGift(gift, type, SendGiftFromType.WishGiftPanel.type, 1, 1,
                roomParams?.getFrom(), null, null, StringDecoder.decode("snlieg"), 1)
        } else {
            // When not armed, a toast and an analytics report tell whether sends remain; with a
            // null model nothing happens.
            wishGiftModel?.let {
                if (it.getRemainingTimes() > 0) {
                    AnalyticsTracker.report(StringDecoder.decode("ccikl"),
                        roomViewModel.titleText.value ?: StringDecoder.decode(""),
                        StringDecoder.decode("aaeri_sfucclse"),
                        (roomParams?.getRoomType() ?: -1).toString(),
                        roomViewModel.roomMode.toString())
                    ToastHelper.show(AppResources.getString(R.string.jm7))
                } else {
                    AnalyticsTracker.report(StringDecoder.decode("ccikl"),
                        roomViewModel.titleText.value ?: StringDecoder.decode(""),
                        StringDecoder.decode("einmca_eoixdtietl"),
                        (roomParams?.getRoomType() ?: -1).toString(),
                        roomViewModel.roomMode.toString())
                    ToastHelper.show(AppResources.getString(R.string.qdv))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFollowUpdate(event: UserState) {
        AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("LoEed UtpvelFneiltaovw") + event)
        // Both follow-state events refetch, so the layout reflects the updated follow state.
        fetchWishGift()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowUpdateEvent(event: UserEntry) {
        AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("oUelElvw tpoFoatndne") + event)
        fetchWishGift()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoFollowGiftEvent(event: Nickname) {
        // The event's value is passed on as the send type for the follow gift.
        sendWishGift(event.value, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // 4109 and 4167 only clear the follow-guide timer, 4123 refetches, and 4166 removes the
        // lock dimming; other values are ignored.
        when (event.value) {
            4109 -> {
                resetState()
            }
            4123 -> fetchWishGift()
            4166 -> {
                wishRootView.alpha = 1f
                lockIcon?.visibility = View.GONE
            }
            4167 -> {
                AppLogger.d(StringDecoder.decode("RGoritmtetlBonhWloosCnirf"), StringDecoder.decode("ET__OTMNERENEE_RPRVO"))
                resetState()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGiftEvent(event: GiftEvent) {
        LogJoiner.appendAndLog(StringBuilder().append(StringDecoder.decode("sEdtvfitnneeG ")), event.giftId, AppLogger, StringDecoder.decode("RGoritmtetlBonhWloosCnirf"))
        // Only gift results whose sender uid matches the current anchorUid are handled.
        if (anchorUid != event.sender.uid) return
        event.giftId?.let { giftId ->
            if (StringDecoder.decode("gftoono_lfil_w") == giftId || StringDecoder.decode("lypeipguuv_a_-pitedso_") == giftId || StringDecoder.decode("ghitiwfs_") == giftId) {
                // Success is decided by comparing giftName with a decoded constant; any other name
                // counts as failure.
                val success = StringDecoder.decode("success") == event.giftName
                if (success) {
                    val result = event.giftResult
                    wishGiftModel?.setRemainingTimes(result.wishGiftRemaining)
                    val remaining = result.wishGiftRemaining
                    // Two of the three accepted gift ids also lower canFollowTimes by one and post
                    // a Tag carrying the gift id.
                    if (StringDecoder.decode("gftoono_lfil_w") == giftId || StringDecoder.decode("lypeipguuv_a_-pitedso_") == giftId) {
                        wishGiftModel?.let { it.setCanFollowTimes(it.getCanFollowTimes() - 1) }
                        EventHelper.post(Tag(giftId))
                    }
                    updateCountdown(remaining)
                    progressView?.setProgress(0f)
                    // Example: remaining 2 resets the progress to 0 and starts a new
                    // WishGiftProgressTask; remaining 0 lets updateCountdown hide the views and no
                    // task is started.
                    if (result.wishGiftRemaining > 0) {
                        pendingJob?.cancel(null)
                        pendingJob = lifecycleOwner.lifecycleScope.launch(block = WishGiftProgressTask(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                } else {
                    // A failed send re-arms followPending so the next tap tries again.
                    followPending = true
                }
                // Both success and failure are reported, with giftName as the outcome label.
                AnalyticsTracker.report(StringDecoder.decode("ccikl"),
                    roomViewModel.titleText.value ?: StringDecoder.decode(""),
                    event.giftName,
                    (roomParams?.getRoomType() ?: -1).toString(),
                    roomViewModel.roomMode.toString())
            }
        }
    }
}
