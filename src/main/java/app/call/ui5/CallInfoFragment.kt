/*
 * Chooses between two layouts for an incoming-call answer screen, based on two A/B test groups and
 * the call's retry count. bindUserInfo either binds the avatar, the info card and a lazily created
 * media preview itself, or defers to the superclass. It then sets which views show and which
 * button type is used. onStartTracking looks up the info card and valid-rate text that
 * bindUserInfo later fills; until it runs, those fields stay null and are skipped.
 * shouldHandleEvent reacts to a few event strings, and onSaveState plays the ring sound and sends
 * an analytics event.
 */
package app.call.ui5

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import app.call.message.AbTestGroupResolver
import app.call.message.LazyStore
import app.call.ui.UserViewBinder
import app.layout3.CallFragment.PlaceholderImageProvider
import app.analytics4.EventBuilder
import app.core4.AppResources
import app.core4.Logger as LogModule
import app.dispatch2.ImageCaptureUtils
import app.preview2.MediaPreviewHolder
import app.reporting.RingerReporter
import StringDecoder.StringDecoder as StringDecoder2
import log.api.Analytics.EventDispatcher
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.CallAnswerButton
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.thirdlib.agora_ui.widget.CallUserInfoCardView
import com.netease.nim.base.common.sound.AVChatSoundPlayer

internal class CallInfoFragment : CallAnswerFragment() {
    private var userInfoCard: CallUserInfoCardView? = null
    private var mediaPreviewHolder: MediaPreviewHolder? = null
    private var validRateView: TextView? = null
    private var callStubView: View? = null
    override val logTag = StringDecoder2.decode("IComoCCopgtnllmnniean")

    override fun getLayoutResId(): Int = R.layout.m6g

    override suspend fun bindUserInfo(user: UserInfo?) {
        // Both A/B checks are resolved before the layout is chosen
        val showVideo = LazyStore.videoTestResolver.value.isInTestGroup() && callState?.retryCount == 1
        val showValidRate = LazyStore.validRateTestResolver.value.isInTestGroup() && callState?.retryCount != 1
        val newLayout = showVideo || showValidRate

        LogModule.Logger.d(logTag,
            StringDecoder2.decode("iknyagsnlFarlI icesemreoUG") + showVideo + StringDecoder2.decode(",anymg nlraolI icNslmreoiG") + showValidRate)

        if (newLayout) {
            userInfo?.let { UserViewBinder.loadTransformedAvatar(avatarView, it, PlaceholderImageProvider) }
            userInfoCard?.bindUser(callState?.nickname ?: StringDecoder2.decode(""), true, user)

            // The preview holder is built once, and only when the view, a nickname and a host
            // fragment or activity all exist; if any is missing, a later call tries again.
            if (mediaPreviewHolder == null) {
                val root = view
                if (root != null) {
                    val nick = callState?.nickname
                    if (nick != null) {
                        val ctx = hostFragment ?: hostActivity
                        if (ctx != null) {
                            // A ViewStub can inflate only once, so the inflated view is kept
                            // instead of being inflated again.
                            if (callStubView == null) {
                                callStubView = root.findViewById<ViewStub>(R.id.m1j)?.inflate()
                            }
                            mediaPreviewHolder = MediaPreviewHolder(nick, root, ctx)
                        }
                    }
                }
            }
        } else {
            super.bindUserInfo(user)
        }

        // These lines run on both branches, so each bind switches the card, the info panel and the
        // button type to match the chosen layout.
        extraButton?.visibility = View.VISIBLE
        userInfoCard?.visibility = if (newLayout) View.VISIBLE else View.GONE
        infoPanel?.visibility = if (newLayout) View.GONE else View.VISIBLE
        callButton?.setType(if (newLayout) CallAnswerButton.Type.New else CallAnswerButton.Type.Old)

        if (showValidRate) {
            // With a null user, the valid-rate view keeps whatever visibility it had before.
            if (user != null) {
                validRateView?.text = AppResources.getFormattedString(R.string.jbu, user.validRate)
                validRateView?.visibility = View.VISIBLE
            }
        } else {
            validRateView?.visibility = View.GONE
        }
    }

    override fun shouldHandleEvent(eventId: String, paramsJson: String, data: Any?): Boolean {
        // Every event is logged, including those rejected below.
        logEvent(eventId, paramsJson, data)

        val handled = eventId == "incoming"
            || eventId == "before_connect"
            || eventId == "all"

        if (!handled) return false

        // Only a recognized parameter string counts as handled; anything else returns false, even
        // for an accepted event id.
        when (paramsJson) {
            StringDecoder2.decode("cunsctcSenoces") -> {
                hintView?.visibility = View.GONE
                // The reset is skipped when no preview holder was created.
                mediaPreviewHolder?.reset()
            }
            StringDecoder2.decode("hrtednfeceieoCBno") -> {
                hintView?.visibility = View.GONE
            }
            StringDecoder2.decode("iwewVieoedietverVwnirPvei") -> {
                forwardEvent(
                    StringDecoder2.decode("vedoi"),
                    StringDecoder2.decode("sdetrwoePiiiciVwVvehwe"),
                    true
                )
            }
            else -> return false
        }

        return true
    }

    override fun onStartTracking() {
        super.onStartTracking()
        userInfoCard = view?.findViewById(R.id.hu2)
        validRateView = view?.findViewById(R.id.hxu)
    }

    /**
     * Plays the ring sound for the room, then dispatches an event carrying the room id and the
     * call tag id, either of which may be null.
     */
    override fun onSaveState() {
        super.onSaveState()

        RingerReporter.playRingerSound(callState?.roomId, AVChatSoundPlayer.RingerTypeEnum.RING)

        val event = EventBuilder(StringDecoder2.decode("boaortmo_nc_flel_pcntneeocnec"))
        event.putParam(StringDecoder2.decode("chat_id"), callState?.roomId)
        event.putParam(StringDecoder2.decode("c_atgdlli_a"), callState?.extraInfo?.callTagId)
        event.putParam(ImageCaptureUtils.putAndGetLocalized("treu", event, StringDecoder2.decode("iiocmgi_nns"), "irsahc_on"), StringDecoder2.decode("fslea"))

        EventDispatcher.dispatchEvent(event, false, 3)
    }
}
