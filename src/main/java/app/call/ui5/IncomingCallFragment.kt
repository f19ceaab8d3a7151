/*
 * Shows an incoming call, fills in the caller's text and the two avatars, and reacts to call
 * events routed through shouldHandleEvent. onDelegateReady reads a stored boolean into
 * featureEnabled, which later decides whether the handled "answer" tag forwards an event.
 * onStartTracking looks up the views, loads user data on an IO coroutine and applies it on Main,
 * then binds call info with a callback that may start a looping background animation. onDestroy
 * stops that animation, and onSaveState plays the ringer, dispatches an analytics event and
 * toggles the answer row.
 */
package app.call.ui5

import androidx.lifecycle.lifecycleScope
import app.analytics4.EventBuilder
import app.call.message.LazyStore
import app.calltask.AppConfig
import app.core4.CodeMatcher as FeatureSwitch
import app.core4.Logger as LogModule
import app.dialog.internal.ViewUtils
import app.dispatch2.ImageCaptureUtils
import app.image5.ImageLoader
import app.live.ui.bindCallInfo
import app.text.LogChain as CallStatus
import app.ui12.ActivityHelper
import app.user3.UserManager
import app.user3.UserRepository
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.CallAnswerButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import StringDecoder.StringDecoder

internal class IncomingCallFragment : CallAnswerFragment() {
    override fun getLayoutResId(): Int = R.layout.m6f
    private var callerNameText: android.widget.TextView? = null
    private var subtitleText: android.widget.TextView? = null

    /**
     * Exposed as plain Java fields, unlike the other view references, which stay private.
     */
    @JvmField var rootLayout: androidx.constraintlayout.widget.ConstraintLayout? = null
    private var selfAvatar: com.google.android.material.imageview.ShapeableImageView? = null
    private var peerAvatar: com.google.android.material.imageview.ShapeableImageView? = null
    @JvmField var statusText: android.widget.TextView? = null
    private var backgroundImage: android.widget.ImageView? = null
    private var pulseAnimator: android.animation.ObjectAnimator? = null
    private var answerRow: android.view.View? = null
    /**
     * Stays false until onDelegateReady reads it, so shouldHandleEvent calls made before then
     * never forward the event.
     */
    private var featureEnabled = false

    override fun onDelegateReady() {
        super.onDelegateReady()
        // Reads the flag from a named preference store, defaulting to false when the key is
        // absent.
        val prefs = StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("fu_lanlc"))
        featureEnabled = prefs.getBoolean(StringDecoder.decode("icr_emo_eneaa_srpp"), false)
        CallStatus.logWithFlag(
            StringBuilder().append(StringDecoder.decode("dimqOalacCars=Pneee lrp-")),
            featureEnabled,
            StringDecoder.decode("AcleIanoohCngcCnnmniloropmt")
        )
        // Forwards only when the flag is on, face recognition is not required, and the call token
        // differs from the live-room incoming-call scene code.
        if (featureEnabled && !UserManager.isFaceRecognitionRequired
            && callState?.token != com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene.LiveRoomIncomingCall.sceneCode
        ) {
            forwardEvent(StringDecoder.decode("vedoi"), StringDecoder.decode("sdetrwoePiiiciVwVvehwe"), true)
        }
    }

    override fun onStartTracking() {
        super.onStartTracking()

        // If the fragment has no view yet, every reference stays null and the null checks below
        // skip the work that needs it.
        callerNameText = view?.findViewById(R.id.hjf)
        subtitleText = view?.findViewById(R.id.hje)

        rootLayout = view?.findViewById(R.id.dc3)
        selfAvatar = view?.findViewById(R.id.o8k)
        peerAvatar = view?.findViewById(R.id.o7d)
        statusText = view?.findViewById(R.id.hcp)
        backgroundImage = view?.findViewById(R.id.o42)
        answerRow = view?.findViewById(R.id.hun)

        hostFragment?.let { frag ->
            frag.lifecycleScope.launch(Dispatchers.IO) {
                val peer = UserRepository.fetchUser(callState?.callerId)
                val useNewLayout = LazyStore.groupResolver.isTestGroup()
                withContext(Dispatchers.Main) {
                    // Both avatars load only when both image views were found, even though each
                    // needs only its own view.
                    if (selfAvatar != null && peerAvatar != null) {
                        val myAvatar = UserManager.getCurrentUser()?.avatarUrl
                        ImageLoader.loadImageWithDefaults(
                            frag.requireContext(), selfAvatar!!, myAvatar, null, null, null, null, 120
                        )
                        val peerAvatarUrl = peer?.avatarUrl
                        ImageLoader.loadImageWithDefaults(
                            frag.requireContext(), peerAvatar!!, peerAvatarUrl, null, null, null, null, 120
                        )
                    }
                    // A test-group user sees actionView and the New button type. Otherwise
                    // extraButton and the Old type are shown.
                    actionView?.visibility = if (useNewLayout) android.view.View.VISIBLE else android.view.View.GONE
                    extraButton?.visibility = if (!useNewLayout) android.view.View.VISIBLE else android.view.View.GONE
                    callButton?.setType(
                        if (useNewLayout) CallAnswerButton.Type.New else CallAnswerButton.Type.Old
                    )
                }
            }
        }

        val tv = callerNameText
        val sub = subtitleText
        if (tv != null && sub != null) {
            // The callback acts only when the flag is locked, switch 6 is on, and the host
            // fragment is absent or still attached.
            bindCallInfo(
                hostActivity, callState?.extraInfo, callState?.roomId, tv, sub, null
            ) { flag ->
                if (flag?.locked == true && FeatureSwitch.isOn(6)
                    && (hostFragment == null || ActivityHelper.isAttached(hostFragment))
                ) {
                    backgroundImage?.let { imageView ->
                        LogModule.log(
                            StringDecoder.decode("AcleIanoohCngcCnnmniloropmt"),
                            StringDecoder.decode("shFhinmwsaoAl")
                        )
                        ImageLoader.loadResourceScaled(
                            hostActivity, imageView, R.mipmap.s0r, 0, 36
                        )
                        ViewUtils.show(imageView)
                        // Cancels any earlier animator before replacing it, so a repeated callback
                        // never leaves two loops running on the same image.
                        pulseAnimator?.cancel()
                        // Animates the named float property 1 → 0.5 → 1 over 1000 ms, reversing
                        // forever until onDestroy cancels it.
                        pulseAnimator = android.animation.ObjectAnimator.ofFloat(
                            imageView, StringDecoder.decode("ahpal"), 1f, 0.5f, 1f
                        ).apply {
                            duration = 1000
                            repeatMode = android.animation.ObjectAnimator.REVERSE
                            repeatCount = android.animation.ObjectAnimator.INFINITE
                            start()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // Also cancels any ViewPropertyAnimator on the image, separate from the ObjectAnimator
        // above.
        backgroundImage?.animate()?.cancel()
        super.onDestroy()
    }

    override fun shouldHandleEvent(eventName: String, tag: String, payload: Any?): Boolean {
        // Every event is logged, including the ones rejected below.
        logEvent(eventName, tag, payload)
        // Event names other than these three return false before any tag is checked. For example,
        // "outgoing" is logged but left unhandled.
        if (eventName != "incoming" && eventName != "before_connect" && eventName != "all") return false
        when (tag) {
            // Hides the hint, and with featureEnabled set also logs and forwards the same event
            // that onDelegateReady may send. The event counts as handled either way.
            StringDecoder.decode("asenrw") -> {
                hintView?.visibility = android.view.View.GONE
                if (featureEnabled) {
                    LogModule.log(
                        StringDecoder.decode("AcleIanoohCngcCnnmniloropmt"),
                        StringDecoder.decode("dsowwachetic-c av qll lli")
                    )
                    forwardEvent(StringDecoder.decode("vedoi"), StringDecoder.decode("sdetrwoePiiiciVwVvehwe"), true)
                }
                return true
            }

            StringDecoder.decode("cunsctcSenoces") -> {
                hintView?.visibility = android.view.View.GONE
                return true
            }

            // Forwards unconditionally, without checking featureEnabled.
            StringDecoder.decode("iwewVieoedietverVwnirPvei") -> {
                forwardEvent(StringDecoder.decode("vedoi"), StringDecoder.decode("sdetrwoePiiiciVwVvehwe"), true)
                return true
            }

            StringDecoder.decode("hrtednfeceieoCBno") -> {
                hintView?.visibility = android.view.View.GONE
                return true
            }
        }
        // Tags that match no branch leave the event unhandled.
        return false
    }

    override fun onSaveState() {
        super.onSaveState()
        // Starts the ring sound for this room whenever state is saved.
        app.reporting.RingerReporter.playRingerSound(
            callState?.roomId, com.netease.nim.base.common.sound.AVChatSoundPlayer.RingerTypeEnum.RING
        )
        val bld = EventBuilder(StringDecoder.decode("boaortmo_nc_flel_pcntneeocnec"))
        bld.putParam(StringDecoder.decode("chat_id"), callState?.roomId)
        bld.putParam(StringDecoder.decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
        // The key comes from two nested putAndGetLocalized calls that also receive the builder.
        // The value is the app state as text.
        bld.putParam(ImageCaptureUtils.putAndGetLocalized("treu", bld, ImageCaptureUtils.putAndGetLocalized("treu", bld, StringDecoder.decode("iiocmgi_nns"), "irsahc_on"), "fi_mixet"), AppConfig.appState.toString())
        log.api.Analytics.EventDispatcher.dispatch(bld, false, 3)
        // Runs only when a host fragment exists, starting immediately on Main if already on the
        // main thread.
        hostFragment?.lifecycleScope?.launch(Dispatchers.Main.immediate, block = ProfileStateObserver(this@IncomingCallFragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // A null viewModel or a false result hides the answer row.
        val canShow = viewModel?.needsInterviewCheck() == true
        answerRow?.visibility = if (canShow) android.view.View.VISIBLE else android.view.View.GONE
    }
}
