/*
 * Runs the audio and video panel of a private call room as a fragment. bindViews takes the
 * activity-scoped PrivateRoomViewModel and its controller and registers one RoomLiveCallback on
 * it. RTC callbacks on that object choose one of two FrameLayout slots, show or hide it, and post
 * ViewOptions on the event bus with or without that container. Volume reports are routed into two
 * state flows that pulseAnimation re-reads to start or stop Lottie animations. onDestroy detaches
 * the same callback instance, so bindViews must have run first.
 */
package privateroom

import StringDecoder.StringDecoder
import app.dispatch2.AppUtils as AccountUtils
import app.analytics4.EventBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomUserInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import app.device.util.AppUtils
import app.live.util.dispatch.CallDispatch
import app.event2.BindEventBus as EventSubscriber
import app.event2.EventBus.post
import app.room.share.LiveRoomFragment
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.live.model2.ParamBinding
import logging.ErrorLogger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import params.EventParams
import app.proto2.PrivateRoomAgoraReportAction
import app.live.rtc.RtcController as LiveStateManager
import app.live.rtc.RtcManager
import app.live.rtc.ViewOptions
import log.api.Analytics as EventReporter
import app.util.value.ValueWrapper
import app.banner3.PrivateRoomViewModel
import app.dialog.internal.ViewUtils
import app.dialog.internal.ViewUtils.hide
import app.dialog.internal.ViewUtils.show
import privateroom.ui.AnimationSyncJob
import privateroom.ui.PrivateRoomAvatarUpdate

@EventSubscriber
class ChatPanelMode : LiveRoomFragment() {

    /**
     * Both animations are lateinit and assigned only in bindViews. onDestroy cancels them
     * unconditionally and would throw if bindViews never ran.
     */
    lateinit var primaryAnimation: LottieAnimationView
    lateinit var secondaryAnimation: LottieAnimationView
    var overlayView: View? = null
    var dimmerView: View? = null
    var nameText: TextView? = null
    var secondAvatar: AvatarImageView? = null
    var avatarView: AvatarImageView? = null
    var statusText: TextView? = null
    /**
     * findSlot returns this slot when its key matches the view model's current peer, and
     * remoteSlot otherwise.
     */
    var localSlot: FrameLayout? = null
    /**
     * selectIndicatorView returns this image when the key does not match the current peer, and
     * ivLocal when it does.
     */
    var ivRemote: ImageView? = null
    var remoteSlot: FrameLayout? = null
    var ivLocal: ImageView? = null
    lateinit var roomVm: PrivateRoomViewModel
    lateinit var liveState: LiveStateManager
    /**
     * Set at bind time. The first camera-preview callback measures its elapsed seconds from this
     * value.
     */
    var callStartTime = 0L
    /**
     * Starts at 0. A StateFlow conflates, so tryEmit always succeeds and emitting an equal value
     * again does not notify collectors.
     */
    val localVolumeFlow = MutableStateFlow(0)
    val remoteVolumeFlow = MutableStateFlow(0)
    /**
     * Only the first preview-on event reports a non-zero elapsed time. Every later event reports
     * 0.
     */
    var isFirstPreview = true
    /**
     * Evaluated once when the fragment is constructed, not on each volume report.
     */
    val volumeIndicationEnabled = AccountUtils.isCurrentUserInterviewee()
    /**
     * A single instance is kept so that onDestroy can remove the same reference it added.
     */
    val callback = RoomLiveCallback()

    override fun bindViews() {
        primaryAnimation = rootView.findViewById(R.id.ol4)
        secondaryAnimation = rootView.findViewById(R.id.owj)
        overlayView = rootView.findViewById(R.id.hur)
        dimmerView = rootView.findViewById(R.id.m27)
        avatarView = rootView.findViewById(R.id.ob3)
        nameText = rootView.findViewById(R.id.hib)
        secondAvatar = rootView.findViewById(R.id.obd)
        statusText = rootView.findViewById(R.id.hia)
        remoteSlot = rootView.findViewById(R.id.hz6)
        localSlot = rootView.findViewById(R.id.hz9)
        ivRemote = rootView.findViewById(R.id.o37)
        ivLocal = rootView.findViewById(R.id.o3b)
        val vm = hostActivity
        // The provider is keyed on hostActivity, so every fragment of that activity gets the same
        // view model.
        roomVm = ViewModelProvider(vm).get(PrivateRoomViewModel::class.java)
        liveState = roomVm.stateLock
        // Registered after all slots and images are bound, because the callback methods read them.
        liveState.addCallback(callback)
        // The launched jobs run in the lifecycle scope and are cancelled when the lifecycle is
        // destroyed.
        lifecycle.coroutineScope.launch(block = PrivateRoomAvatarUpdate(this@ChatPanelMode, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        lifecycle.coroutineScope.launch { AnimationSyncJob(this@ChatPanelMode, true).run { sync() } }
        lifecycle.coroutineScope.launch { AnimationSyncJob(this@ChatPanelMode, false).run { sync() } }
        callStartTime = System.currentTimeMillis()
        // A caller who is not the interviewee, not yet connected and still connecting gets the
        // peer's slot shown at once. Passing false to setSlotActive shows the slot and posts it
        // with its container.
        if (!AccountUtils.isCurrentUserInterviewee() &&
            !PrivateRoomViewModel.isConnectedNow &&
            roomVm.isConnecting
        ) {
            setSlotActive(roomVm.peerUid.toInt(), false)
        }
    }

    /**
     * Calls findSlot with a fixed decoded key, so the slot returned follows findSlot's peer
     * comparison.
     */
    fun getDefaultSlot(): FrameLayout? =
        findSlot(StringDecoder.decode(""))

    /**
     * Uses the same rule as findSlot. A non-empty key is compared with the current peer, and an
     * empty key falls back to comparing roomId.
     */
    fun selectIndicatorView(s: String): ImageView? {
        val vm = roomVm
        val matchesRoom = if (s.isNotEmpty()) {
            vm.isCurrentPeer(s)
        } else {
            vm.isCurrentPeer(vm.roomId)
        }
        return if (matchesRoom) ivLocal else ivRemote
    }

    /**
     * Passing true hides the slot and posts ViewOptions with no container and a false flag.
     * Passing false shows the slot and posts it with its container and a true flag. When no slot
     * is found, nothing is posted.
     */
    fun setSlotActive(i: Int, z: Boolean) {
        val frameLayout = findSlot(i.toString())
        if (frameLayout != null) {
            if (z) {
                hide(frameLayout)
                post(
                    ViewOptions(
                        StringDecoder.decode("rieomtvoe_ed"),
                        i, null, false
                    )
                )
            } else {
                show(frameLayout)
                post(
                    ViewOptions(
                        StringDecoder.decode("rieomtvoe_ed"),
                        i,
                        frameLayout,
                        true
                    )
                )
            }
        }
    }

    /**
     * For example, if isCurrentPeer returns true for "42", the result is localSlot. Every other
     * key gives remoteSlot.
     */
    fun findSlot(s: String): FrameLayout? {
        val vm = roomVm
        val matchesRoom = if (s.isNotEmpty()) {
            vm.isCurrentPeer(s)
        } else {
            vm.isCurrentPeer(vm.roomId)
        }
        return if (matchesRoom) localSlot else remoteSlot
    }

    /**
     * Posts selfUid from callInfo, or 0 when callInfo is null, together with the shown slot.
     */
    fun showDefaultSlot() {
        getDefaultSlot()?.run {
            show(this)
            post(
                ViewOptions(
                    StringDecoder.decode("creee_apimavrw"),
                    (roomVm.callInfo?.selfUid ?: 0L).toInt(),
                    this,
                    true
                )
            )
        }
    }

    /**
     * Posts uid 0 with no container, which mirrors showDefaultSlot's post.
     */
    fun hideDefaultSlot() {
        getDefaultSlot()?.run {
            hide(this)
            post(
                ViewOptions(
                    StringDecoder.decode("creee_apimavrw"), 0, null, false
                )
            )
        }
    }

    /**
     * Runs on the main thread and handles only code 81939. It toggles against the current
     * localPreviewOn value: when preview is on, the slot is hidden and VIDEO_OFF is sent,
     * otherwise the slot is shown and VIDEO_ON is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveUtilBtnEvent(event: ParamBinding) {
        if (event.code == 81939) {
            if (liveState.localPreviewOn) {
                CallDispatch.dispatchCall(StringDecoder.decode("cm_soeaarcle"))
                hideDefaultSlot()
                roomVm.sendCommand(PrivateRoomAgoraReportAction.PRIVATE_ROOM_VIDEO_REPORT_ACTION_VIDEO_OFF)
            } else {
                CallDispatch.dispatchCall(StringDecoder.decode("oeacmaner_p"))
                showDefaultSlot()
                roomVm.sendCommand(PrivateRoomAgoraReportAction.PRIVATE_ROOM_VIDEO_REPORT_ACTION_VIDEO_ON)
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed from both the controller's list and RtcManager, so neither holds
        // on to the finished fragment.
        super.onDestroy()
        primaryAnimation.cancelAnimation()
        secondaryAnimation.cancelAnimation()
        // The controller is the activity's, so the callback is taken off it with the fragment.
        liveState.callbacks.remove(callback)
        RtcManager.removeCallBack(callback)
    }

    override fun getLayoutId(): Int {
        return R.layout.s8d
    }

    override fun initPresenter() {

    }

    /**
     * The threshold is 15. A visible indicator image always hides the animation, whatever the
     * volume. Above 15, the animation starts unless it is already visible and playing. At 15 or
     * below, a visible animation waits 2 s and the flow is re-read. For example, i=10 followed by
     * the flow becoming 30 during the delay leaves the animation running.
     */
    suspend fun pulseAnimation(i: Int, imageView: ImageView, lottieAnimationView: LottieAnimationView, mutableStateFlow: MutableStateFlow<Int>) {
        val z = i > 15
        when {
            ViewUtils.isVisible(imageView) && ViewUtils.isVisible(lottieAnimationView) -> {
                hide(lottieAnimationView)
                lottieAnimationView.cancelAnimation()
                // The log records whether the flow passed in is localVolumeFlow.
                ErrorLogger.log(
                    StringDecoder.decode("xahepeVvitd-siro"),
                    StringDecoder.decode("c nfcatc l aelmkeisoiLabsl:") + (mutableStateFlow == localVolumeFlow)
                )
            }
            z -> {
                if (lottieAnimationView.isAnimating && ViewUtils.isVisible(lottieAnimationView)) return
                show(lottieAnimationView)
                lottieAnimationView.playAnimation()
                ErrorLogger.log(
                    StringDecoder.decode("xahepeVvitd-siro"),
                    StringDecoder.decode("sm: oLnwtfhasi ei") + (mutableStateFlow == localVolumeFlow)
                )
            }
            !z -> {
                if (!ViewUtils.isVisible(lottieAnimationView)) return
                delay(2000L)
                if (mutableStateFlow.value > 15) return
                hide(lottieAnimationView)
                lottieAnimationView.cancelAnimation()
                ErrorLogger.log(
                    StringDecoder.decode("xahepeVvitd-siro"),
                    StringDecoder.decode("hm: dLnetfiasi ei") + (mutableStateFlow == localVolumeFlow)
                )
            }
        }
    }

    /**
     * A null nickname, avatar, frame URL or frame type falls back to the same decoded constant.
     * The mipmap is used as the placeholder.
     */
    fun bindUserInfo(textView: TextView, avatarImageView: AvatarImageView, privateRoomUserInfo: PrivateRoomUserInfo) {
        textView.text = privateRoomUserInfo.userInfo?.nickname ?: StringDecoder.decode("")
        avatarImageView.run {
            bindAvatar(
                url = privateRoomUserInfo.userInfo?.avatar ?: StringDecoder.decode(""),
                avatarUrl = privateRoomUserInfo.packageItem?.avatarFrame?.rscUrl ?: StringDecoder.decode(""),
                effectType = privateRoomUserInfo.packageItem?.avatarFrame?.rscType ?: StringDecoder.decode(""),
                placeholder = ValueWrapper(R.mipmap.st_),
            )
        }
    }

    /**
     * An inner class, so it reads the fragment's fields directly. View changes are launched in the
     * lifecycle scope, which runs on the main dispatcher.
     */
    inner class RoomLiveCallback : ILiveCallback {
        /**
         * Holds the last visibility actually applied to the indicator image by
         * onAudioPublishStateChanged.
         */
        var publishing = false

        override fun localCameraPreview(z: Boolean) {
            super.localCameraPreview(z)
            var j = 0L
            if (isFirstPreview && z) {
                isFirstPreview = false
                // Integer division truncates the result. For example, a start at 10,000 ms and a
                // preview at 14,500 ms gives 4 seconds.
                j = (System.currentTimeMillis() - callStartTime) / 1000
            }
            val state = StringDecoder.decode(if (z) "on" else "off")
            val elapsed = j.toString()
            val label = AppUtils.getEnvTag()
            val event = EventBuilder(StringDecoder.decode("Cmraae"))
            EventParams.putPair("et_netcnoavi", event, state, "smiea_tttr", elapsed)
            event.put(StringDecoder.decode("roel"), label)
            EventReporter.report(event, false, 3)
        }

        override fun onAudioPublishStateChanged(str: String, i: Int, i2: Int, i3: Int) {
            // Any state other than 3 counts as publishing.
            val z = i2 != 3
            // Acts only on the current call id and only when the state differs from the last one
            // applied.
            if (publishing != z && str == roomVm.currentCallId) {
                lifecycle.coroutineScope.launch {
                    val imageView = selectIndicatorView(StringDecoder.decode("")) ?: return@launch
                    // publishing changes only when the image's visibility actually changes. If the
                    // image already matches, nothing is updated.
                    if (z && ViewUtils.isVisible(imageView) || !z && !ViewUtils.isVisible(imageView)) return@launch
                    publishing = z
                    ViewUtils.setVisible(imageView, z)
                }
            }
        }

        override fun onFailed(code: Int, message: String?) {

        }

        override fun onUserMuteAudio(userId: Int, muted: Boolean) {
            ErrorLogger.log(
                StringDecoder.decode("xahepeVvitd-siro"),
                StringDecoder.decode("alt a irmulaoeg aokb:dCcduaiu") + userId + StringDecoder.decode(",muted:") + muted
            )
            // Only the peer's uid is handled. The indicator is made visible while muted and hidden
            // when unmuted.
            if (userId == roomVm.peerUid.toInt()) {
                lifecycle.coroutineScope.launch {
                    val imageView = selectIndicatorView(userId.toString()) ?: return@launch
                    if (muted && ViewUtils.isVisible(imageView) || !muted && !ViewUtils.isVisible(imageView)) return@launch
                    ViewUtils.setVisible(imageView, muted)
                }
            }
        }

        override fun onUserMuteVideo(userId: Int, muted: Boolean) {
            ErrorLogger.log(
                StringDecoder.decode("xahepeVvitd-siro"),
                StringDecoder.decode("alt a ermulvoeg aokb:dCcdiaiu") + userId + StringDecoder.decode(" uem:t") + muted
            )
            // Only the peer is handled, and only before the connection is established. If muted,
            // setSlotActive(true) hides the slot.
            if (userId == roomVm.peerUid.toInt() && !PrivateRoomViewModel.isConnectedNow) {
                lifecycle.coroutineScope.launch { setSlotActive(userId, muted) }
            }
        }

        override fun onAudioVolumeIndication(audioVolumeInfoArr: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?, i: Int) {
            // uid 0 stands for the local user
            if (volumeIndicationEnabled && audioVolumeInfoArr != null && audioVolumeInfoArr.isNotEmpty()) {
                for (audioVolumeInfo in audioVolumeInfoArr) {
                    // The loop stops at the first local entry that is louder than the stored value
                    // and saves that volume in the controller's static field.
                    if (audioVolumeInfo!!.uid == 0 && audioVolumeInfo.volume > LiveStateManager.engineRefCount) {
                        LiveStateManager.engineRefCount = audioVolumeInfo.volume
                        break
                    }
                }
            }
            // The total volume i must exceed 15 before any flow is fed.
            if (i > 15 && !PrivateRoomViewModel.isConnectedNow && audioVolumeInfoArr != null) {
                audioVolumeInfoArr.forEach { audioVolumeInfo ->
                    val isSelf = audioVolumeInfo!!.uid == 0
                    // Routing depends on whether roomId is the current peer. For example, when it
                    // is, the local user's volume goes to remoteVolumeFlow and a remote uid's
                    // volume goes to localVolumeFlow. When it is not, the routing is reversed.
                    val flow = when {
                        isSelf && roomVm.isCurrentPeer(roomVm.roomId) -> remoteVolumeFlow
                        isSelf -> localVolumeFlow
                        !roomVm.isCurrentPeer(roomVm.roomId) -> remoteVolumeFlow
                        else -> localVolumeFlow
                    }
                    flow.tryEmit(audioVolumeInfo.volume)
                }
            }
        }

        override fun onSuccess(code: Int, value: Int, message: String?) {
            val z = PrivateRoomViewModel.isConnectedNow
            when (code) {
                // While not connected, the default slot is made to match localPreviewOn.
                6, 10 -> {
                    if (z) return
                    lifecycle.coroutineScope.launch {
                        if (liveState.localPreviewOn) showDefaultSlot() else hideDefaultSlot()
                    }
                }
                // While connected, the slot for the uid in value is hidden.
                12 -> {
                    if (z) lifecycle.coroutineScope.launch { hide(findSlot(value.toString())) }
                }
                9 -> lifecycle.coroutineScope.launch { hide(getDefaultSlot()) }
                // The slot is hidden only when value equals the peer uid.
                13 -> {
                    if (roomVm.peerUid.toInt() == value) lifecycle.coroutineScope.launch { hide(findSlot(value.toString())) }
                }
            }
        }
    }
}
