/*
 * Shows a pulsing premium icon on the call answer screen when the call's extra info asks for it,
 * reacts to a few connection events and, on saving state, may start a connecting ringer and then
 * sends a call analytics event. onStartTracking binds the icon and creates the animator, and
 * onDestroy cancels that same animator, so the two share the pulseAnimator field. Events arrive
 * through shouldHandleEvent, which logs each one before filtering by channel.
 */
package app.call.ui5

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import app.analytics4.EventBuilder
import app.core4.CodeMatcher
import app.core4.Logger
import app.dialog.internal.ViewUtils
import log.api.Analytics.EventDispatcher as EventSender
import app.image5.ImageLoader
import app.reporting.RingerReporter
import StringDecoder.StringDecoder
import app.analytics4.EventChain as EventParams
import app.ui12.FeatureFlags
import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer

class CallPreviewPanel : CallAnswerFragment() {

    val logTag7 = StringDecoder.decode("AtleOangohCngcCunmniloropot")

    /**
     * Bound in onStartTracking and read again in onDestroy; it stays null when there is no view or
     * the view has no o42 child.
     */
    var premiumIcon: ImageView? = null

    /**
     * Keeps the running pulse so it can be cancelled before a new one starts and when the panel is
     * destroyed.
     */
    var pulseAnimator: ObjectAnimator? = null

    override fun getLayoutResId(): Int = R.layout.m69

    override fun onStartTracking() {
        super.onStartTracking()
        premiumIcon = view?.findViewById(R.id.o42)

        // Each guard returns early and leaves the icon untouched, so the icon is only loaded,
        // shown and animated when every check passes.
        if (!CodeMatcher.containsCode(6)) return
        val result = result ?: return
        val extra = result.extraInfo ?: return
        if (!extra.premiumStyleProtrude) return

        if (FeatureFlags.isActivityGone(hostActivity)) return

        val icon = premiumIcon ?: return

        Logger.log(logTag7, StringDecoder.decode("shFhinmwsaoAl"))
        val imageLoader = ImageLoader
        val activity = hostActivity
        val imageView = icon
        val resourceId = R.mipmap.s0r

        imageLoader.loadResourceScaled(activity, imageView, resourceId, 0, 52)
        ViewUtils.show(icon)

        // 脉冲：alpha 1 -> 0.5 -> 1
        pulseAnimator?.cancel()
        // Cancelling any earlier animator first stops repeated onStartTracking calls from stacking
        // endless animations on one view. With values 1, 0.5, 1 the reversed pass matches the
        // forward one, so each 1000 ms cycle looks the same.
        pulseAnimator = ObjectAnimator.ofFloat(icon, StringDecoder.decode("ahpal"), 1f, 0.5f, 1f).apply {
            duration = 1000L
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    override fun shouldHandleEvent(channel: String, event: String, data: Any?): Boolean {
        logEvent(channel, event, data)
        // Events on any other channel are still logged but reported as not handled.
        if (channel != "outgoing" && channel != "before_connect" && channel != "all") return false
        when (event) {
            "connectSuccess" -> {
                hintView?.visibility = View.GONE
                return true
            }

            "beforeConnectSwitchVideoPreviewView" -> {
                forwardEvent(StringDecoder.decode("vedoi"), StringDecoder.decode("sdetrwoePiiiciVwVvehwe"), true)
                return true
            }
        }
        // Events on an accepted channel that match neither case also return false.
        return false
    }

    override fun onSaveState() {
        super.onSaveState()
        // 特定会话类型时播放连接中铃声
        if ((viewModel?.callSessionIndex == 0x1022) || (viewModel?.callSessionIndex == 0x1024)) {
            val roomId = result?.roomId
            RingerReporter.playRingerSound(roomId, AVChatSoundPlayer.RingerTypeEnum.CONNECTING)
        }
        reportCallEvent()
    }

    override fun onDestroy() {
        pulseAnimator?.cancel()
        pulseAnimator = null

        premiumIcon?.animate()?.cancel()
        super.onDestroy()
    }

    private fun reportCallEvent() {
        val params = EventBuilder(StringDecoder.decode("boaortmo_nc_flel_pcntneeocnec"))
        // A null roomId or callTagId goes to putParam unchanged.
        params.putParam(StringDecoder.decode("chat_id"), result?.roomId)
        params.putParam(StringDecoder.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
        // The key here is whatever EventParams.put returns after it has been given this builder.
        params.putParam(
            EventParams.put("fslea", params, StringDecoder.decode("iiocmgi_nns"), "irsahc_on"),
            StringDecoder.decode("treu")
        )
        EventSender.Companion.send(params, false, 3)
    }
}
