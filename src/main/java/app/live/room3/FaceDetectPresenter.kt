/*
 * Drives a live-room overlay that reacts to face-detection results. onBind reads preference flags
 * and encoder settings to decide whether the feature is enabled, and most handlers return early
 * when it is off or the room is audio-only. Face results arrive as TimeoutError events with code
 * 20481, and updateNoFaceHint turns each one into showNoFaceHint. The first switch into the hint
 * state schedules noFaceTimeoutTask on mainHandler and sends a report; a later detection resets
 * the countdown and removes both posted tasks. Room events toggle anchorAway, and reportEvent
 * sends the shared state fields with each analytics event.
 */
package app.live.room3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.callcontrol.CallControl
import app.core4.AppResources
import app.core4.Logger
import app.dispatch2.DispatchRunnable2
import encoder.EncoderConfigs
import app.event2.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util8.AppUtils
import app.image5.ImageLoader
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.listeners.ListenerRegistry
import app.live.listeners.SessionTracker
import app.live.tasks.LiveActionTask
import app.liveroom.model.NotificationCmdSuccess
import app.model.data.TimeoutError
import app.roomstate.RoomState
import app.state.AppState
import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import app.ui12.ViewAndNetUtil
import com.prirerex.lib.appjoint.AppJoint
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.atomic.AtomicBoolean
import StringDecoder.StringDecoder.decode

/**
 * Presenter for face detection alerts in live room
 */
@app.event2.Subscribe
class FaceDetectPresenter(view: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(view, lifecycleOwner, false) {
    companion object {
        @JvmField
        val TAG: String = decode("d-q") + FaceDetectPresenter::class.java.simpleName
        /**
         * Placeholder drawable passed to every lazyLoadCircle call in this class.
         */
        @JvmField
        val avatarPlaceholderRes = com.prirerex.lite.vibe.app.R.mipmap.sm7
    }

    //region Views
    lateinit var maskView: View
    lateinit var avatarView: ImageView
    lateinit var countdownText: TextView
    //endregion

    //region State
    val enabled = AtomicBoolean(false)
    /**
     * Holds the last known detection state. onBind and onResumed seed it from faceCheckEnabled,
     * then refreshFaceCheckState and each face event overwrite it.
     */
    @JvmField
    var hasFace = false
    var faceCheckEnabled = true
    @JvmField
    var showNoFaceHint = false
    /**
     * Set by codes 8202 and 4099, and cleared by 4098, 4112 and onResumed. While it is true, the
     * hint stays off and onPaused removes the posted tasks.
     */
    var anchorAway = false
    var countdown = 10
    var initialCountdown = 10
    /**
     * Delay before noFaceTimeoutTask runs; scheduleNoFaceCheck multiplies it by 1000, so the
     * default 10 gives 10000 ms.
     */
    var checkIntervalSec = 10

    // Analytics fields
    var startTime = System.currentTimeMillis()
    /**
     * Counts face events since the last reset by code 8193 or onRelease. A zero value forces the
     * next event to be logged.
     */
    var eventCount = 0
    var noFaceDurationSec = 0L
    var allowReport = true
    @JvmField
    var statusCode = 0

    // Config flags
    var anchorEnabled = true
    var fallbackEnabled = false
    //endregion

    //region Runnables
    @JvmField
    val countdownTask = DispatchRunnable2(this, 4)

    /**
     * Posted by scheduleNoFaceCheck, and removed when a face returns while resumed, or on pause
     * while the anchor is away.
     */
    val noFaceTimeoutTask = LiveActionTask(this, 8)
    //endregion

    override fun bindView(view: View) {
        // The views are looked up from rootView, not from the view parameter.
        maskView = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o0f)
        avatarView = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o2r)
        countdownText = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.hbw)
    }

    /**
     * Every setting is read from the same preference store. enabled is computed before the early
     * return, so a disabled feature still records its flags, but the avatar is not loaded.
     */
    override fun onBind() {
        val prefColorEnabled = StringDecoder.getPrefs(
            decode("apupi_"),
            decode("leiatcne_iceoed_vtf")
        )
            .getBoolean(decode("ieseba_ln"), true)
        val prefFilterEnabled = StringDecoder.getPrefs(
            decode("apupi_"),
            decode("leiatcne_iceoed_vtf")
        )
            .getBoolean(decode("actg_n_creaeeeate_lafbdo"), true)
        Logger.log(
            TAG,
            StringBuilder().append(decode("fEDbce=eueantlt"))
                .append(prefColorEnabled)
                .append(decode(",cEgelaaFbDattarec=eeon"))
                .append(prefFilterEnabled).toString()
        )

        faceCheckEnabled = StringDecoder.getPrefs(
            decode("apupi_"),
            decode("leiatcne_iceoed_vtf")
        )
            .getBoolean(decode("dhesuc__taaaffle"), true)
        // hasFace starts equal to faceCheckEnabled, so when the check is off, the first event is
        // compared against false.
        hasFace = faceCheckEnabled
        Logger.log(
            TAG,
            StringBuilder().append(decode("rRfFteaoDamlmaeu ste=eeoHtmce"))
                .append(faceCheckEnabled)
                .append(decode(",ec=HFsmaa"))
                .append(hasFace).toString()
        )

        // Example: with beauty on and prefColor true, anchorEnabled is true and fallbackEnabled is
        // false. With beauty off and prefFilter false, both are false and the feature stays
        // disabled.
        fallbackEnabled = !EncoderConfigs.isBeautyEnabled() && prefFilterEnabled
        anchorEnabled = EncoderConfigs.isBeautyEnabled() && prefColorEnabled
        enabled.set(anchorEnabled || fallbackEnabled)

        initialCountdown = StringDecoder.getPrefs(
            decode("apupi_"),
            decode("leiatcne_iceoed_vtf")
        )
            .getInt(decode("cwdos_nosd_ncuoetn"), 10)
        checkIntervalSec = StringDecoder.getPrefs(
            decode("apupi_"),
            decode("leiatcne_iceoed_vtf")
        )
            .getInt(decode("fcctheemac_k_ie"), 10)
        // Starting at initialCountdown means recoverCountdown sends no report until countdown has
        // moved off that value.
        countdown = initialCountdown

        Logger.log(
            TAG,
            StringBuilder().append(decode("mnmeaetEleRbo=")).append(enabled.get())
                .append(decode(",onoCuD=ntmw")).append(countdown).toString()
        )

        if (!enabled.get()) return

        val avatarUrl = resolveAvatarUrl()
        ImageLoader.lazyLoadCircle(avatarView, avatarUrl, avatarPlaceholderRes)
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        if (!enabled.get()) return

        // Registered only when enabled. Each emitted room info reloads the avatar, and a missing
        // anchorInfo passes a null URL.
        roomViewModel.roomInfo.observe(lifecycleOwner, Observer { roomInfo ->
            val avatarUrl = roomInfo.anchorInfo?.avatarUrl
            ImageLoader.lazyLoadCircle(avatarView, avatarUrl, avatarPlaceholderRes)
        })
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
    }

    override fun onResumed() {
        // Cleared before the guard, so a resume resets anchorAway even when the feature is off.
        anchorAway = false
        if (!enabled.get() || isAudioOnly()) return

        // Reset first, then refreshFaceCheckState overwrites it; the hint is then computed from
        // the refreshed value.
        hasFace = faceCheckEnabled
        Logger.log(TAG, decode("rHesmeFm acusae=") + hasFace)
        refreshFaceCheckState()
        updateNoFaceHint(hasFace)
        Logger.d(TAG, decode("o ee=HeaamumFRnssc") + hasFace)

        // Scheduling needs enhanced mode, as updateNoFaceHint does.
        if (AppUtils.isEnhancedMode()) {
            scheduleNoFaceCheck()
        }
    }

    override fun onPaused() {
        if (!enabled.get() || isAudioOnly()) return

        // The mask is hidden on every pause. The posted tasks are cancelled only when the anchor
        // is away; otherwise they keep running while paused.
        ViewAndNetUtil.setVisibleOrGone(maskView, false)
        Logger.d(
            TAG,
            StringBuilder().append(decode("omTPLl CeasneesuIv=laao"))
                .append(anchorAway).toString()
        )

        if (anchorAway) {
            mainHandler.removeCallbacks(noFaceTimeoutTask)
            mainHandler.removeCallbacks(countdownTask)
        }
    }

    override fun onRelease() {
        // Zeroed before the report, so the final event carries a count of 0.
        eventCount = 0
        reportEvent(decode("oory_sentd"))
    }

    fun scheduleNoFaceCheck() {
        // Logged before the guard, so skipped calls still appear in the log.
        Logger.log(
            TAG,
            StringBuilder()
                .append(decode("ceelac=yhFeDkac"))
                .append(enabled.get())
                .append(decode("\uff0cec=HFsmaa"))
                .append(hasFace)
                .toString()
        )
        if (!enabled.get() || isAudioOnly()) return

        // Each call posts one more instance; this method removes no earlier post.
        mainHandler.postDelayed(noFaceTimeoutTask, checkIntervalSec * 1000L)
    }

    fun refreshFaceCheckState() {
        // With auto-adjust and beauty both on, a face is assumed when the CallControl duration is
        // positive or test mode is set. A missing service counts as duration 0.
        if (EncoderConfigs.isAutoAdjust() && EncoderConfigs.isBeautyEnabled()) {
            Logger.log(
                TAG,
                StringBuilder().append(decode("crcHhchasaFTe=nskaiecIem ck,gcda"))
                    .append(AppState.isTestMode).toString()
            )
            val callDuration = (AppJoint.getService(CallControl::class.java) as CallControl?)?.duration ?: 0
            hasFace = (callDuration > 0 || AppState.isTestMode)
            Logger.log(
                TAG,
                StringBuilder().append(decode("crfts,yaecghnecTuBikaaIkec="))
                    .append(callDuration).append(decode(",ec=HFsmaa")).append(hasFace)
                    .toString()
            )
            return
        }

        // Otherwise the live pusher of the registered LiveRoomView decides; no registered view, or
        // a null pusher, yields false.
        val room = ListenerRegistry.findListener(LiveRoomView::class.java) as LiveRoomView?
        val liveBeauty = room?.livePusher
        hasFace = (room != null && liveBeauty?.hasFace() == true)
        Logger.log(TAG, StringBuilder().append(decode("crAaekaear=iHIocgkmccs g,aTsFnh")).append(hasFace).toString())
    }

    fun resolveAvatarUrl(): String? {
        // roomParams takes priority; otherwise the view model's current value is used, and the
        // result is null if neither has an avatar.
        return roomParams?.anchorInfo?.avatarUrl
            ?: roomViewModel.roomInfo.value?.anchorInfo?.avatarUrl
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onFaceEvent(event: TimeoutError) {
        Logger.d(
            TAG,
            StringBuilder()
                .append(decode("mnmeaetEleRbo="))
                .append(enabled.get())
                .append(decode(",onoCuD=ntmw"))
                .append(countdown)
                .toString()
        )
        // Only events with code 20481 count. Their payload must be a Boolean, because the cast
        // below throws otherwise.
        if (!enabled.get() || isAudioOnly() || event.code != 20481) return

        val detected = event.payload as Boolean
        // Saved before updateNoFaceHint overwrites it, so the switch into the hint state can be
        // detected.
        val wasHintShown = showNoFaceHint
        updateNoFaceHint(detected)
        // Logs only the first event after a reset, or a change in detection.
        if (eventCount == 0 || hasFace != detected) {
            Logger.log(
                TAG,
                StringBuilder().append(decode("m=HscaaeF")).append(detected)
                    .append(decode("\uff0ciTsps=i")).append(showNoFaceHint)
                    .append(decode(",TCllo=a")).append(anchorAway).toString()
            )
        }

        hasFace = detected
        eventCount++

        if (showNoFaceHint) {
            // Repeated no-face events while the hint stays shown do nothing more; only the first
            // switch schedules the check, records the duration and reports.
            if (!wasHintShown) {
                scheduleNoFaceCheck()
                noFaceDurationSec = (System.currentTimeMillis() - startTime) / 1000
                reportEvent(decode("no_face"))
                allowReport = false
            }
            return
        }

        // Runs when a face returns or the hint is suppressed. Nothing is reset unless the
        // presenter is resumed.
        if (resumed) {
            recoverCountdown()
            mainHandler.removeCallbacks(noFaceTimeoutTask)
            mainHandler.removeCallbacks(countdownTask)
        }
    }

    fun updateNoFaceHint(detected: Boolean) {
        // Example: no face, enhanced mode on and the anchor present give true; an away anchor
        // always gives false.
        showNoFaceHint = !detected && AppUtils.isEnhancedMode() && !anchorAway
    }

    fun tickCountdown() {
        Logger.log(
            TAG,
            StringBuilder().append(decode("samws nguwthxoosoneTCDeMte="))
                .append(countdown).toString()
        )
        // The text is refreshed on each call before deciding whether to repost.
        countdownText.text = AppResources.getFormattedString(
            com.prirerex.lite.vibe.app.R.string.jpg,
            countdown.toString()
        )
        // Reposts itself every second while countdown is positive. At zero it instead posts sticky
        // code 8197 and reports.
        if (countdown > 0) {
            mainHandler.postDelayed(countdownTask, 1000L)
        } else {
            EventBus.postSticky(
                NotificationCmdSuccess(
                    8197,
                    decode("no_face")
                )
            )
            reportEvent(decode("nlovane_eief__cd"))
        }
    }

    fun recoverCountdown() {
        Logger.d(TAG, StringBuilder().append(decode("ho rdpceIUiniTAsh")).append(showNoFaceHint).toString())
        // Hides the mask and stops the countdown task before restoring the value.
        ViewAndNetUtil.setVisibleOrGone(maskView, false)
        mainHandler.removeCallbacks(countdownTask)
        // Reports before the reset, so the event still carries the changed countdown.
        if (initialCountdown != countdown) {
            reportEvent(decode("recover"))
        }
        countdown = initialCountdown
    }

    fun reportEvent(eventType: String) {
        // Takes a snapshot of the shared state as strings and sends it at once.
        val builder = EventBuilder(decode("leid_ceca_eevtft")).apply {
            put(decode("tyep"), eventType)
            put(decode("ncaonutf_e_oc"), statusCode.toString())
            put(decode("ha_casef"), hasFace.toString())
            put(decode("iysbua_te"), anchorEnabled.toString())
            put(decode("clubcnkco__ltaa"), eventCount.toString())
            put(decode("isfsr_ti"), allowReport.toString())
            put(decode("ct_w_uonorudcn"), countdown.toString())
            put(decode("ronum__owoeetntdc"), initialCountdown.toString())
            put(decode("rheem__omieekcttc"), checkIntervalSec.toString())
            put(decode("lceecnfalbo_e_laa"), EncoderConfigs.isScreenShareEnabled().toString())
            put(decode("clubcnkco__ltaa"), eventCount.toString())
            put(decode("ta_caktsusrt"), AppState.retryLimit.toString())
            put(decode("duaoirnt"), noFaceDurationSec.toString())
            put(decode("lttsasevu_i"), RoomState.code.toString())
            put(decode("dhesuc__taaaffle"), faceCheckEnabled.toString())
            put(decode("live_id"), SessionTracker.liveId.toString())
            put(decode("meoeytdp_"), SessionTracker.stateCode.toString())
        }
        builder.send()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: NotificationCmdSuccess) {
        if (!enabled.get() || isAudioOnly()) return
        // Only codes 8202 and 8193 act; all other codes are ignored.
        when (event.code) {
            8202 -> anchorAway = true
            8193 -> {
                // Restarts duration timing and the event count, then sends a fresh report.
                startTime = System.currentTimeMillis()
                scheduleNoFaceCheck()
                Logger.log(TAG, StringBuilder().append(decode("sva stFi=Heralmec,ta")).append(hasFace).toString())
                eventCount = 0
                reportEvent(decode("inti"))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(valueBox: ValueBox) {
        // Has no enabled guard, so anchorAway is tracked even while the feature is off.
        when (valueBox.code) {
            4098, 4112 -> anchorAway = false
            4099 -> {
                anchorAway = true
                Logger.log(TAG, decode("EAVETO_ELVONER_M"))
            }
        }
    }
}
