/*
 * Reacts to channel events for a guide card by logging each event and then, for a few event types,
 * toggling the cards and placing or removing the remote video view in container. State is shared
 * with other code through three refs. visibleFlag is cleared by event 12 and set by 13 for the
 * guide's own uid, and while it is set, event 14 does nothing. suppressFlag lets a single 14 event
 * skip hiding lastCard. Events 14 and 15 hide lastCard when it is non-null. Event types outside 9,
 * 12, 13, 14 and 15 are only logged.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import app.live.listeners.ChannelHelper
import app.live.listeners.EventCallback
import com.prirerex.lite.vibe.app.lib_commons.model.GuideData
import app.core4.Logger
import io.agora.rtc2.video.VideoCanvas
import app.live.rtc.RtcManager
import app.ui12.ViewAndNetUtil
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class GuideEventHandler(
    private val container: CardView,
    private val visibleFlag: Ref.BooleanRef,
    private val suppressFlag: Ref.BooleanRef,
    private val lastCard: Ref.ObjectRef<CardView?>,
    private val guide: GuideData,
    private val arrowView: ImageView,
    private val titleCard: CardView,
    private val closeView: ImageView,
    private val bodyCard: CardView
) : EventCallback {
    override fun onEvent(eventType: Int, uid: Int, data: String?) {
        val c = container
        val r = guide
        val notifyLabel = StringDecoder.StringDecoder.decode("oaEitv=nnntceo ")
        val codeLabel = StringDecoder.StringDecoder.decode(" lvdIi=e")
        val z = uid
        // Joins the event type, data and uid into one log line; data may be null and is then
        // written as text.
        val desc = eventType.toString() + codeLabel + data + StringDecoder.StringDecoder.decode(" di=u") + z
        Logger.d(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), notifyLabel + desc)

        when (eventType) {
            12 -> {
                // Only the guide's own uid clears the flag; other uids leave it unchanged.
                if (z == r.uidInt) visibleFlag.element = false
            }
            9 -> {
                // Unlike 13, this case has no uid check, so any such event resets the cards and
                // clears the video views.
                updateCardVisibility(r, arrowView, titleCard, closeView, bodyCard, true)
                ChannelHelper.removeVideoViews(c)
            }
            13 -> {
                if (z == r.uidInt) {
                    visibleFlag.element = true
                    updateCardVisibility(r, arrowView, titleCard, closeView, bodyCard, true)
                    ChannelHelper.removeVideoViews(c)
                }
            }
            14 -> {
                // While the flag is set, the renderer is left unchanged and neither card is
                // touched.
                if (visibleFlag.element) {
                    Logger.d(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), StringDecoder.StringDecoder.decode("vc lobreueecdaind  oev eohdat"))
                    return
                }

                val emitModeLabel = StringDecoder.StringDecoder.decode("daoigl")
                val emitModeKey = StringDecoder.StringDecoder.decode("ree emfiVwodnrr=")
                val renderTag = StringDecoder.StringDecoder.decode("xanGesv-abraiLMeolglh")
                Logger.d(renderTag, emitModeKey + emitModeLabel)
                val state = ChannelHelper.channelState

                // Reuse the cached renderer view, creating and caching a new one if it was collected
                val rendererView = state.roomView?.get() ?: RtcManager.delegate.createRendererView().also { v ->
                    state.roomView = WeakReference(v)
                }

                var videoSet = false
                // A null renderer skips attaching and setup, so videoSet stays false and the cards
                // are shown as if video failed.
                if (rendererView != null) {
                    try {
                        // Already in this container: nothing is re-added, which avoids attaching
                        // the same view twice.
                        if (rendererView.parent == c) {
                            Logger.d(renderTag, StringDecoder.StringDecoder.decode("he ernedisaVrw"))
                        } else {
                            val parentRaw = rendererView.parent
                            // Android refuses to add a child that still has a parent, so the view
                            // is detached from its old parent first.
                            if (parentRaw != null) {
                                Logger.d(renderTag, StringDecoder.StringDecoder.decode("rew=npoVtenrm rvere eiead") + parentRaw)
                                (rendererView.parent as ViewGroup).removeView(rendererView)
                            }
                            // Failures from detaching or adding are caught and logged, and remote
                            // video setup is still attempted afterwards.
                            c.addView(rendererView)
                            val parentAfter = rendererView.parent
                            Logger.d(renderTag, StringDecoder.StringDecoder.decode("reVri dnwee") + c + " " + rendererView + " " + parentAfter)
                        }
                    } catch (e2: Exception) {
                        Logger.d(renderTag, e2.message.toString())
                    }

                    // With no channel info, the anchor uid falls back to 0.
                    val channelInfoInt = state.channelInfo?.anchorUidInt ?: 0
                    val canvas = VideoCanvas(rendererView, VideoCanvas.RENDER_MODE_HIDDEN, channelInfoInt)
                    val setupRet = RtcManager.delegate.setupRemoteVideo(canvas)
                    Logger.d(StringDecoder.StringDecoder.decode("xanhLolo-CGrlrlevtebolis"), StringDecoder.StringDecoder.decode("redts rrlneue=") + setupRet + StringDecoder.StringDecoder.decode(" ud =i") + channelInfoInt + StringDecoder.StringDecoder.decode(",ienedV=wrre") + rendererView)
                    // Only a return code of 0 counts as success; any other value leaves videoSet
                    // false.
                    videoSet = setupRet == 0
                }

                // Passes true when no video was set up, so the cards show in place of the video.
                updateCardVisibility(r, arrowView, titleCard, closeView, bodyCard, !videoSet)

                // Consumes the flag once: the next 14 event with the flag cleared will hide
                // lastCard again.
                if (suppressFlag.element) {
                    suppressFlag.element = false
                    return
                }

                lastCard.element?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
            }
            15 -> {
                lastCard.element?.let { ViewAndNetUtil.setVisibleOrGone(it, false) }
            }
        }
    }
}
