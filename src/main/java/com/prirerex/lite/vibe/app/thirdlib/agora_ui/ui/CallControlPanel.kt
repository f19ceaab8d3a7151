/*
 * Drives the control layer of a video call screen, looking up its buttons, timers and info views
 * from rootView once and then switching their visibility as the call changes state. onNameChanged
 * sets up the ringing layout with the answer button; it logs ringer settings, plays the ring tone
 * and launches CallStateUpdater. onReady sets up the layout without the answer button. Both entry
 * methods call bindClicks and updateUser, and the click handlers pass user actions to the optional
 * callController. onDestroy stops the floating timer and, if the coin panel was ever opened,
 * clears PaymentLauncher's pending flag.
 */
package com.prirerex.lite.vibe.app.thirdlib.agora_ui.ui

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.call.ui.CallStateUpdater
import app.call.ui.CallMediaHelper as CallTickListener
import app.call.ui.CallViewBase
import app.call.ui.CoinPurchaseView
import app.call.ui.DragTouchListener
import app.call.ui.UserViewBinder
import app.call2.FollowHolder
import app.calltask.SessionManager
import app.chat.message.ContextHolder
import app.message2.AnalyticsTracker as ActionLog
import app.core4.AppLog
import app.core4.ToastHelper as MessageHelper
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.mediatype.LabelProvider
import app.preview2.MediaPreviewHolder
import app.prefs3.AppPrefs
import app.reporting.ReportConfig
import app.runtime.CoroutineLauncher
import StringDecoder.StringDecoder
import app.settings4.CallScene
import app.settings4.CallType
import app.user3.UserRepository2

import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.CallAnswerButton
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.widget.CallUserInfoCardView
import com.netease.nim.base.common.sound.AVChatSoundPlayer

import log.api.Analytics

/**
 * 视频通话界面的控制面板
 */
class CallControlPanel(
    val activity: AppCompatActivity,
    @JvmField
    val rootView: View,
    val callId: Int,
    val peerId: String,
    val chatId: String,
    callController: FollowHolder?,
    val labelProvider: LabelProvider?
) : CallViewBase() {

    var callJobView: View? = null

    /**
     * Created on the first coin-entry click and reused after that; onDestroy treats non-null as
     * the sign that a purchase flow was opened.
     */
    var coinPurchaseView: CoinPurchaseView? = null

    @JvmField
    var mediaPreview: MediaPreviewHolder? = null

    /**
     * Starts at DEFAULT_MODE (0) and is never changed in this class.
     */
    var callViewModel: Int = DEFAULT_MODE

    var retryCount = 0

    var incomingDialogState = 0

    var dragState = 0

    /**
     * Set to true only by onReady in this class.
     */
    var isLoadingVisible = false

    /**
     * Refreshed from the user cache on every updateUser call, so it is null whenever the peer is
     * not cached.
     */
    var userInfo: UserInfo? = null

    /**
     * Nothing in this class assigns it, so it must be set before anything reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var touchRect: Rect

    /** Where the last touch went down and its offset from the floating view's corner (DragTouchListener). */
    @JvmField
    var touchDownX = 0
    @JvmField
    var touchDownY = 0
    @JvmField
    var touchOffsetX = 0
    @JvmField
    var touchOffsetY = 0

    /** The preview view CallStateUpdater inflates from its stub once. */
    @JvmField
    var previewView: View? = null

    /**
     * Optional; every use in this class goes through a null check, so without a controller the
     * buttons only log and change views.
     */
    val callController: FollowHolder? = callController

    /**
     * These lookups run in property initializers during construction, so rootView must already be
     * inflated; a layout without one of these ids leaves that property null, and its control is
     * skipped.
     */
    val hangUpView: ImageView? = rootView.findViewById<ImageView>(R.id.o6r)
    val callAudioAnswer: CallAnswerButton? = rootView.findViewById<CallAnswerButton>(R.id.o6n)
    val speakerBox: CheckBox? = rootView.findViewById<CheckBox>(R.id.dlb)
    val cameraBox: CheckBox? = rootView.findViewById<CheckBox>(R.id.dl3)
    val muteBox: CheckBox? = rootView.findViewById<CheckBox>(R.id.dl7)
    val callRootView: View? = rootView.findViewById<View>(R.id.oet)
    val callTouchView: View? = rootView.findViewById<View>(R.id.oe0)
    /**
     * Started at zero when a call is answered in the Interview scene.
     */
    val callTimer: MyChronometer? = rootView.findViewById<MyChronometer>(R.id.hyx)
    val optionalActionView: View? = rootView.findViewById<View>(R.id.ob5)
    val coinEntryView: View? = rootView.findViewById<View>(R.id.hq9)
    val profileView: View? = rootView.findViewById<View>(R.id.dpl)
    val callHintText: TextView? = rootView.findViewById<TextView>(R.id.hqa)
    val minimizeView: View? = rootView.findViewById<View>(R.id.o6g)
    val callActionsView: View? = rootView.findViewById<View>(R.id.dpa)
    /**
     * Stopped in onDestroy.
     */
    val floatingTimer: MyChronometer? = rootView.findViewById<MyChronometer>(R.id.hy7)
    val callingStatusView: View? = rootView.findViewById<View>(R.id.opn)
    val avatarView: ImageView? = rootView.findViewById<ImageView>(R.id.o5o)
    val tapGuardView: View? = rootView.findViewById<View>(R.id.obl)
    val callAnchorView: View? = rootView.findViewById<View>(R.id.m1g)
    val callHintView: TextView? = rootView.findViewById<TextView>(R.id.h68)

    init {
        // 查找但不再使用的视图
        val gifImageView = rootView.findViewById<ImageView>(R.id.ob_)
        val tvCallInfo = rootView.findViewById<TextView>(R.id.hrf)
        val tvTips = rootView.findViewById<TextView>(R.id.hra)
    }

    @JvmField
    val userInfoCard: CallUserInfoCardView? = rootView.findViewById<CallUserInfoCardView>(R.id.hu2)

    /**
     * The three views CallStateUpdater switches once the style flag and the profile are in: the gif
     * (loading), the tips text (content) and the call info text (the old style's info, shown
     * instead of the card) — the same ids the init block above looks up.
     */
    @JvmField
    val loadingView: View? = rootView.findViewById<ImageView>(R.id.ob_)
    @JvmField
    val contentView: View? = rootView.findViewById<TextView>(R.id.hra)
    @JvmField
    val defaultInfoView: View? = rootView.findViewById<TextView>(R.id.hrf)
    /**
     * Clicking it hangs up, just like hangUpView.
     */
    val callInfoView: View? = rootView.findViewById<View>(R.id.o68)

    /**
     * A single instance is attached to callTouchView by both entry methods; it is given this panel
     * so it can write the touch fields above.
     */
    val dragListener = DragTouchListener(this)

    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    /**
     * Only logs the new width and height.
     */
    override fun onLayoutChanged(sw: Int, sh: Int) {
        AppLog.logDebug("L", "ot yAsvctlnieRtui${sw}   ${sh}")
    }

    override fun onNameChanged(name: String) {
        // The service name comes from StringDecoder, and the result is cast straight to
        // AudioManager.
        val audioManager =
            DatingApplication.Companion.instance.getSystemService(StringDecoder.decode("aidou")) as AudioManager
        val ringerMode = audioManager.ringerMode.toString()
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING).toString()

        // Each flag picks one of two decoded constants depending on the stored preference, and the
        // event records both.
        val isMuted = if (AppPrefs.isMuteEnabled()) StringDecoder.decode("0") else StringDecoder.decode("1")
        val isHapticEnabled = if (AppPrefs.isHapticEnabled()) StringDecoder.decode("0") else StringDecoder.decode("1")

        val eventBuilder = EventBuilder(StringDecoder.decode("cgiitng__atenlrelsr"))
        eventBuilder.putParam(StringDecoder.decode("rog_gsedeiotlgnun_r"), isMuted)
        eventBuilder.putParam(StringDecoder.decode("ri_nagvo_grintreboeligt"), isHapticEnabled)
        eventBuilder.putParam(StringDecoder.decode("ro_rmegndei"), ringerMode)
        eventBuilder.putParam(StringDecoder.decode("roeimuegv_nlr"), streamVolume)
        eventBuilder.putParam(StringDecoder.decode("rhdane_gi_irnnelc"), name)

        Analytics.logEvent(eventBuilder, false, 3)

        val toneSoundMute = AppPrefs.isMuteEnabled()
        val toneVibrateState = AppPrefs.isHapticEnabled()
        val resId = AVChatSoundPlayer.RingerTypeEnum.RING
        val soundPlayer = AVChatSoundPlayer.instance()
        // The ring tone follows the same mute and haptic preferences that were just logged.
        soundPlayer.play(resId, toneSoundMute, toneVibrateState)

        bindClicks()

        // Listeners are attached before updateUser and the visibility changes, so the controls
        // respond as soon as they are shown.
        callTouchView?.setOnTouchListener(dragListener)

        updateUser(true)

        labelProvider?.getLabel(CallType.VIDEO, true)
        hangUpView?.visibility = View.VISIBLE
        callAudioAnswer?.visibility = View.VISIBLE
        speakerBox?.visibility = View.GONE
        cameraBox?.visibility = View.GONE
        muteBox?.visibility = View.GONE

        // Launched last, after the ringing layout is in place; CallStateUpdater gets this panel
        // and changes its views from the coroutine.
        CoroutineLauncher.launch(
            ContextHolder.lifecycleScope(activity),
            block = CallStateUpdater(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }

    override fun onReady() {
        isLoadingVisible = true
        bindClicks()

        callTouchView?.setOnTouchListener(dragListener)

        updateUser(false)

        labelProvider?.getLabel(CallType.VIDEO, false)
        hangUpView?.visibility = View.VISIBLE
        muteBox?.visibility = View.GONE
        callAudioAnswer?.visibility = View.GONE
        speakerBox?.visibility = View.GONE
        cameraBox?.visibility = View.GONE
        callRootView?.visibility = View.VISIBLE
        // The touch area keeps its layout space but gets no touch events until the answer handler
        // makes it VISIBLE.
        callTouchView?.visibility = View.INVISIBLE

        val controller = callController
        controller?.onSwitchCamera(false)

        // The controller hears onCallStarted(true) only while ReportConfig.notDisabled holds true.
        if (ReportConfig.notDisabled.value as Boolean && controller != null) {
            controller.onCallStarted(true)
        }
    }

    override fun onDestroy() {
        AppLog.logDebug("L", StringDecoder.decode("oynertDos"))

        // Clearing started before updateRunning stops the chronometer's ticking.
        floatingTimer?.let { chronometer ->
            chronometer.started = false
            chronometer.updateRunning()
        }

        // Only a panel opened through the coin entry leaves the pending flag to reset.
        if (coinPurchaseView != null) {
            AppLog.logDebug(StringDecoder.decode("CIalyalUP"), StringDecoder.decode("oynertDos"))
            PaymentLauncher.pendingFlag.set(false)
        }
    }

    /**
     * 更新用户信息显示
     * @param isIncoming 为 true 时同时加载头像
     */
    fun updateUser(isIncoming: Boolean) {
        // Reads only the cache, so a peer that has not been loaded yet shows through peerId alone.
        val peerUser = UserRepository2.getCachedUser(peerId)
        userInfo = peerUser

        if (isIncoming && peerUser != null) {
            avatarView?.let {
                // The callback ignores the drawable and returns SessionManager's current
                // audioActive value.
                UserViewBinder.loadTransformedAvatar(it, peerUser) { _: Drawable ->
                    SessionManager.getInstance().audioActive.get()
                }
            }
        }

        profileView?.let {
            UserViewBinder.bindProfileView(it, userInfo, peerId)
        }
    }

    /**
     * A null receiver returns at once, so missing views need no checks at the call sites.
     */
    private fun View?.isClicked(
        action: () -> Unit
    ) {
        val btn = this ?: return
        btn.setOnClickListener(
            SingleClickListener(btn, action)
        )
    }

    /**
     * 点击后禁用控件 600ms，防止重复点击
     */
    class SingleClickListener(
        private val target: View,
        private val action: () -> Unit
    ) : View.OnClickListener {

        /**
         * The view is disabled before the action runs, and the re-enable is posted only after the
         * action returns, so the 600 ms window counts from the end of the action.
         */
        override fun onClick(v: View) {
            val btn = target
            btn.isClickable = false

            action()

            btn.postDelayed(ClickReenableRunnable(btn), 600L)
        }

        /**
         * Holds the same view the listener disabled and only restores its clickability.
         */
        class ClickReenableRunnable(
            private val target: View
        ) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    /**
     * 绑定各按钮的点击事件
     */
    fun bindClicks() {
        // An empty action still makes the guard view clickable, so taps on it are consumed and do
        // not reach the views beneath it.
        tapGuardView.isClicked { }

        // Every answer click logs, shows a toast and calls onCallError with the call id; only the
        // Interview scene goes on to rebuild the screen into the connected layout.
        callAudioAnswer.isClicked {
            ActionLog.record(StringDecoder.decode("asenrw"))
            MessageHelper.show(R.string.qdp)

            callController?.onCallError(callId, activity)

            val controller = callController
            if (controller?.callSettings() == CallScene.Interview) {
                controller?.onInitialized()

                callHintText?.text = StringDecoder.decode("")

                callingStatusView?.visibility = View.GONE

                callTimer?.visibility = View.VISIBLE
                // Setting base to the current elapsedRealtime makes the timer start at 00:00.
                callTimer?.base = SystemClock.elapsedRealtime()
                callTimer?.let { chronometer ->
                    chronometer.started = true
                    chronometer.updateRunning()
                }
                callTimer?.setOnChronometerTickListener(CallTickListener())

                callRootView?.visibility = View.VISIBLE
                callTouchView?.visibility = View.VISIBLE

                // With the report flag on, the optional action view is hidden and the controller
                // is told the call started, this time with false.
                if (ReportConfig.notDisabled.value as Boolean) {
                    optionalActionView?.visibility = View.GONE
                    controller?.onCallStarted(false)
                }
                muteBox?.visibility = View.VISIBLE
                coinEntryView?.visibility = View.VISIBLE
                callAudioAnswer?.visibility = View.GONE
                profileView?.visibility = View.GONE
                callActionsView?.visibility = View.VISIBLE

                // isSupported returns false here only if labelProvider is non-null, so a missing
                // provider leaves the minimize button visible.
                if (labelProvider?.isSupported(CallType.VIDEO) == false) {
                    minimizeView?.visibility = View.GONE
                } else {
                    minimizeView?.visibility = View.VISIBLE
                }
                // Called last, after the whole connected layout is shown.
                controller?.onConnected()
            }
        }

        // Shared by two views, and each one wraps it in its own SingleClickListener, so each has
        // its own 600 ms guard.
        val hangUp: () -> Unit = {
            ActionLog.record(StringDecoder.decode("hnuapg"))
            callController?.onHangUp()
        }

        hangUpView.isClicked(hangUp)

        callInfoView.isClicked(hangUp)

        muteBox.isClicked {
            ActionLog.record(StringDecoder.decode("muet"))
            // CheckBox toggles before the click listener runs, so isChecked is the new state.
            callController?.onConnectionChanged(muteBox!!.isChecked)
        }

        // Each click logs the event with chatId, even when the panel already exists.
        coinEntryView.isClicked {
            val eventBuilder = EventBuilder(StringDecoder.decode("c_lccapyilal_k"))
            eventBuilder.putParam(StringDecoder.decode("chat_id"), chatId)
            Analytics.logEvent(eventBuilder, false, 3)

            if (coinPurchaseView == null) {
                // If the anchor view is missing, no panel is created, and the calls below do
                // nothing; the anchor has to be a ViewGroup or the cast throws.
                val anchor = callAnchorView
                if (anchor != null) {
                    coinPurchaseView = CoinPurchaseView(
                        peerId,
                        anchor as android.view.ViewGroup,
                        CallType.VIDEO,
                        null
                    ) { hide: Boolean ->
                        callHintView?.visibility = if (hide) View.GONE else View.VISIBLE
                    }
                }
            }
            coinPurchaseView?.startCall()
            coinPurchaseView?.let {
                val vm = it.purchaseViewModel
                val rateInfo = vm.rateInfo
                // Every click writes callId into rate and submits the same rateInfo object again
                // to the view model's eventSink.
                rateInfo.rate = callId
                vm.eventSink.submit(rateInfo)
            }
        }

        minimizeView.isClicked {
            // Sends the whole task to the background without finishing the activity, so the call
            // keeps running.
            activity.moveTaskToBack(true)

            Analytics.logEvent(EventBuilder(StringDecoder.decode("calsllwoaf_t_ho")), false, 3)
        }
    }
}
