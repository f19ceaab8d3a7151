/*
 * Drives a call status panel that binds its views in onStartTracking and then, in onSaveState,
 * starts a ring sound, sends a call analytics event, launches ProfileBinder on the host activity's
 * lifecycle scope and shows a badge for random matches. shouldHandleEvent accepts events from
 * three channels only and switches the panel between two layouts according to a Boolean payload.
 * That switch stops once a connect event has set connectedFlag, so the flag is the state the event
 * cases share. A retry view throttles its own clicks through RetryClickListener, which shows a
 * toast and re-enables the view after a delay.
 */
package app.call.ui5

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.analytics4.EventBuilder
import app.core4.ToastHelper
import log.api.Analytics.EventDispatcher as EventSender
import app.message2.AnalyticsTracker
import app.reporting.RingerReporter
import StringDecoder.StringDecoder
import app.analytics4.EventChain as EventParams
import com.prirerex.lib.images.ImageResources
import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.opensource.svgaplayer.SVGAImageView
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class CallStatusPanel : CallAnswerFragment() {

    init {
        StringDecoder.decode("AcilnaooctatelhtoDmepcnCnFreCenIoC")
    }

    override fun getLayoutResId(): Int = R.layout.m6a

    var rootLayout: ConstraintLayout? = null
    var svgaView: SVGAImageView? = null
    @JvmField
    var avatarView3: ImageView? = null
    var statusText: TextView? = null
    @JvmField
    var hintText: TextView? = null
    var retryView: View? = null
    @JvmField
    var badgeView: ImageView? = null
    var randomMatchBadge: ImageView? = null

    /**
     * Set by an accepted connect event; from then on the Boolean-payload event no longer changes
     * the layout. Nothing in this class clears it again.
     */
    val connectedFlag = AtomicBoolean(false)

    override fun onStartTracking() {
        super.onStartTracking()
        // Each lookup yields null when there is no view or the id is missing, and every later use
        // of these fields is null-safe.
        retryView = view?.findViewById(R.id.d6c)
        // The listener holds both the view and this panel, so a click can read the host activity
        // for the toast text.
        retryView?.let { it.setOnClickListener(RetryClickListener(it, this)) }

        statusText = view?.findViewById(R.id.d6n)
        avatarView3 = view?.findViewById(R.id.d6t)
        hintText = view?.findViewById(R.id.d6k)
        badgeView = view?.findViewById(R.id.d6r)
        svgaView = view?.findViewById(R.id.d6x)
        rootLayout = view?.findViewById(R.id.d6i)
        randomMatchBadge = view?.findViewById(R.id.d6q)
    }

    override fun onSaveState() {
        super.onSaveState()

        // 播放等待接听铃声
        val roomId = result?.roomId
        // The ring sound starts on every onSaveState, even when roomId is null.
        RingerReporter.playRingerSound(roomId, AVChatSoundPlayer.RingerTypeEnum.RING)

        reportCallEvent()

        hostActivity?.let {
            // The block runs in the activity's lifecycle scope, so it is cancelled when the
            // activity is destroyed. Without a host activity it is never launched.
            it.lifecycle.coroutineScope.launch(block = ProfileBinder(this@CallStatusPanel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        AnalyticsTracker.sendBasic(StringDecoder.decode("shwo"))

        // 检查是否随机匹配
        randomMatchBadge?.visibility =
            if (result?.extraInfo?.randomMatch == true) View.VISIBLE else View.GONE
    }

    private fun reportCallEvent() {
        val params = EventBuilder(StringDecoder.decode("boaortmo_nc_flel_pcntneeocnec"))
        params.putParam(StringDecoder.decode("chat_id"), result?.roomId)
        params.putParam(StringDecoder.decode("c_atgdlli_a"), result?.extraInfo?.callTagId)
        // The first argument to EventParams.put differs from the one CallPreviewPanel passes, so
        // the two panels' reports are built differently here.
        params.putParam(
            EventParams.put("treu", params, StringDecoder.decode("iiocmgi_nns"), "irsahc_on"),
            StringDecoder.decode("treu")
        )
        EventSender.Companion.send(params, false, 3)
    }

    override fun onDelegateReady() {
        super.onDelegateReady()
        // Forwarded as soon as the delegate is ready, whereas CallPreviewPanel forwards the same
        // event only when a matching connect event arrives.
        forwardEvent(StringDecoder.decode("vedoi"), StringDecoder.decode("sdetrwoePiiiciVwVvehwe"), true)
    }

    override fun shouldHandleEvent(channel: String, event: String, data: Any?): Boolean {
        logEvent(channel, event, data)
        // Events on other channels are logged above but return false.
        if (channel != "incoming" && channel != "before_connect" && channel != "all") return false
        val connected = connectedFlag
        when (event) {
            StringDecoder.decode("cunsctcSenoces") -> {
                hintView?.visibility = View.GONE
                // Marking the call connected blocks the later layout switches in the
                // Boolean-payload case below.
                connected.set(true)
                return true
            }

            StringDecoder.decode("hnuapg") -> {
                AnalyticsTracker.sendBasic(StringDecoder.decode("hang_up"))
                return true
            }

            StringDecoder.decode("asenrw") -> {
                hintView?.visibility = View.GONE
                AnalyticsTracker.sendBasic(StringDecoder.decode("alrwseawo_nl"))
                return true
            }

            StringDecoder.decode("hcitendeleutnoalseaFtceRD") -> {
                // Once connected, this event is swallowed: it returns true without touching any
                // view.
                if (connected.get()) return true
                rootLayout?.visibility = View.VISIBLE
                // Only a Boolean payload picks a layout. A null or any other value just makes
                // rootLayout visible and falls through to return true.
                when (data) {
                    // true shows the call button, hides the retry view while keeping its space
                    // (INVISIBLE), removes the SVGA view from layout and sets text jj7 with the
                    // suy drawable on the left.
                    true -> {
                        callButton?.visibility = View.VISIBLE
                        retryView?.visibility = View.INVISIBLE
                        rootLayout?.background =
                            hostActivity?.let { ImageResources.getDrawable(it, R.drawable.btu) }
                        svgaView?.visibility = View.GONE
                        statusText?.text = hostActivity?.getString(R.string.jj7)
                        statusText?.setCompoundDrawablesWithIntrinsicBounds(
                            if (hostActivity?.resources == null) null else ImageResources.drawableOf(
                                R.mipmap.suy
                            ), null, null, null
                        )
                        return true
                    }

                    // false mirrors the true case: the call button turns invisible, the retry and
                    // SVGA views become visible, the text becomes jck and all compound drawables
                    // are cleared.
                    false -> {
                        callButton?.visibility = View.INVISIBLE
                        retryView?.visibility = View.VISIBLE
                        rootLayout?.background =
                            hostActivity?.let { ImageResources.getDrawable(it, R.drawable.btz) }
                        svgaView?.visibility = View.VISIBLE
                        statusText?.text = hostActivity?.getString(R.string.jck)
                        statusText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        return true
                    }
                }
                return true
            }

            StringDecoder.decode("hrtednfeceieoCBno") -> {
                hintView?.visibility = View.GONE
                return true
            }
        }
        // Events on an accepted channel that match no case fall through to false.
        return false
    }

    /**
     * Click handler for the retry view that shows a toast and sends an analytics event, then
     * blocks further clicks for a short while.
     */
    class RetryClickListener(val clickView: View, val panel: CallStatusPanel) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            val view = clickView
            // Disabling clicks first stops rapid taps from each showing a toast and sending
            // analytics until the delayed runnable runs.
            view.isClickable = false
            val msg = panel.hostActivity?.getString(R.string.jcx) ?: StringDecoder.decode("")
            ToastHelper.show(msg)
            AnalyticsTracker.sendBasic(StringDecoder.decode("anluelwal_rawsnoeb"))
            // 600ms 后恢复可点击
            view.postDelayed(EnableClickRunnable(view), 600L)
        }

        /**
         * Holds only the view, so that it can set isClickable back to true when postDelayed runs
         * it on the view's message queue.
         */
        class EnableClickRunnable(val clickView: View) : Runnable {
            override fun run() {
                clickView.isClickable = true
            }
        }
    }
}
