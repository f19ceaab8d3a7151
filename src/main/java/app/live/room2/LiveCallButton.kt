/*
 * Drives a live room's call button, switching between an SVGA animation and a static price layout.
 * It tracks call ability, the free-card tag and the experience-call flag from room info and
 * EventBus events. bindView must run first to look up the views, and until then safe calls skip
 * them. Room info updates, the ValueBox status event and the private-room anchor event all write
 * the shared fields and then refresh, so the last writer decides what is shown.
 */
package app.live.room2

import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.text.LogText as Analytics
import app.core4.AppResources.getFormattedString
import app.dialog.internal.ViewUtils
import app.live.base.RoomPresenter
import app.model.data.CallEndEvent
import app.model.data.CancelledError
import app.live.ctrl.ValueBox
import app.model7.UserInfoHolder
import StringDecoder.StringDecoder
import app.util.ViewUtil.setVisibleOrGone
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.CallOffRefreshCmd
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@app.event2.Subscribe
internal class LiveCallButton(itemView: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(itemView, lifecycleOwner) {
    @JvmField var svgaImage: SVGAImageView? = null
    private var static_layout: ConstraintLayout? = null
    private var countText: TextView? = null
    private var freeCardTag: View? = null
    /**
     * Set from room info or the ValueBox event; only the value 1, or enabled video, lets
     * refreshCallView get past the fixed still image.
     */
    var callStatus = 0
    private var freeCardTagShown = false
    var canExperienceCall = false

    /** The private room's call when this button sits in a PrivateRoomActivity (as BaseLiveRoomPresenter reads it); null elsewhere. */
    val callInfo: PrivateRoomCallInfo? get() = (host as? PrivateRoomActivity)?.callInfo
    override fun onBind() {}
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // Game rooms are skipped, so they keep whatever state they already had.
        if (roomParams == null || !roomParams!!.isGameRoom) {
            freeCardTagShown = roomInfo.anchorInfo?.showFreeCardTag ?: false
            canExperienceCall = roomInfo.anchorInfo?.canExperienceCall ?: false
            callStatus = roomInfo.callAbility
            updateCallIcons(
                roomInfo.anchorInfo != null && roomInfo.anchorInfo!!.callRebateMinute > 0
            )
        }
    }

    private var experienceCallIcon: ImageView? = null
    private var rebateIcon: ImageView? = null
    private fun updateCallIcons(anchorRebate: Boolean) {
        setVisibleOrGone(experienceCallIcon, canExperienceCall)
        // The rebate icon shows only when no experience call is offered: canExperienceCall true
        // with five rebate minutes shows the experience icon and hides the rebate one.
        rebateIcon?.let { setVisibleOrGone(it, !canExperienceCall && anchorRebate) }
        refreshCallView()
    }

    private fun refreshCallView() {
        // With no call ability and video off, the button falls back to a still image: the
        // animation is stopped and a fixed mipmap replaces it.
        if (callStatus != 1 && !isVideoEnabled) {
            ViewUtils.show(svgaImage)
            ViewUtils.hide(static_layout)
            svgaImage?.let {
                it.p1(false)
                it.Dz?.onPause()
            }
            svgaImage?.setImageResource(com.prirerex.lite.vibe.app.R.mipmap.s0x)
            return
        }
        val remainSec = roomViewModel?.roomInfo?.value?.videoCallPrice ?: 0
        // Example: no free-card tag, videoCallPrice 30 and chat enabled skips this branch, so
        // countText shows the formatted string with 30 and the static layout replaces the
        // animation; a price of 0 or below lands here instead.
        if (freeCardTagShown || remainSec <= 0 || !isChatEnabled) {
            ViewUtils.show(svgaImage)
            ViewUtils.hide(static_layout)
            if (freeCardTag != null) setVisibleOrGone(freeCardTag!!, freeCardTagShown)
            val tag = StringDecoder.decode("danqloooRCorlrlntteCmlB-")
            Analytics.appendAndLog(
                StringBuilder().append(StringDecoder.decode("haeFsrC=leal")),
                freeCardTagShown,
                tag
            )
            if (svgaImage != null) {
                // One of two asset animations is loaded, chosen by the free-card flag;
                // SvgaLoadCallback receives the view and this presenter.
                if (freeCardTagShown) {
                    val path = StringDecoder.decode("ser./mla_sv_geveilo_agloacrvf")
                    val parser = SVGAParser(context)
                    svgaImage?.let { parser.decodeFromAssets(path, SvgaLoadCallback(it, this)) }
                } else {
                    val path = StringDecoder.decode("seavr.lca_/l_asmolgvivog")
                    val parser = SVGAParser(context)
                    svgaImage?.let { parser.decodeFromAssets(path, SvgaLoadCallback(it, this)) }
                }
            }
        } else {
            countText?.text =
                getFormattedString(com.prirerex.lite.vibe.app.R.string.q_5, remainSec.toString())
            ViewUtils.show(static_layout)
            ViewUtils.hide(svgaImage)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(appEvent: ValueBox) {
        // Events with any code other than 4140 are ignored, as are values that are not a HashMap.
        if (appEvent.code != 4140) {
            return
        }
        var jsonObject: HashMap<*, *>? = null
        if (appEvent.value is HashMap<*, *>) {
            jsonObject = appEvent.value as HashMap<*, *>
        }
        if (jsonObject == null) return
        // String templates turn a missing key into the text null, so a missing call status passes
        // isNotEmpty and then fails toInt, which the catch below absorbs.
        val liveId: String = "${jsonObject.get(StringDecoder.decode("live_id"))}"
        val anchorId: String = "${jsonObject.get(StringDecoder.decode("aiudcron_h"))}"
        val callStatus = "${jsonObject.get(StringDecoder.decode("clall_iytbai"))}"
        try {
            // The update applies only when the event's live and anchor IDs match roomParams; a
            // null roomParams never matches.
            if (callStatus.isNotEmpty() && liveId == roomParams?.liveId && anchorId == roomParams?.anchorUid) {
                // The this qualifier is needed because the local callStatus shadows the field.
                this.callStatus = callStatus.toInt()
                refreshCallView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(cancelEvent: CallEndEvent) {
        setVisibleOrGone(experienceCallIcon, false)
        canExperienceCall = false
        // The cached room info is cleared too, so it agrees with the hidden experience icon.
        roomViewModel?.roomInfo?.value?.anchorInfo?.canExperienceCall = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallOffRefreshCmd(callOffRefreshCmd: CallOffRefreshCmd) {
        // Rebate changes are applied only while the experience icon is hidden, keeping the same
        // exclusion as updateCallIcons.
        if (experienceCallIcon!!.visibility != View.VISIBLE) {
            roomViewModel?.roomInfo?.value?.anchorInfo?.callRebateMinute =
                callOffRefreshCmd.rebateMinute
            rebateIcon?.let { setVisibleOrGone(it, callOffRefreshCmd.rebateMinute > 0) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreshFreeCardEvent(event: CancelledError?) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateRoomAnchorInfoEvent(privateRoomAnchorInfo: UserInfoHolder) {
        // Only in video mode; callStatus is left as it was.
        if (isVideoEnabled) {
            val anchorInfo = privateRoomAnchorInfo.userInfo
            freeCardTagShown = anchorInfo?.showFreeCardTag ?: false
            canExperienceCall = anchorInfo?.canExperienceCall ?: false
            updateCallIcons(anchorInfo != null && anchorInfo.callRebateMinute > 0)
        }
    }

    override fun onRelease() {
    }

    override fun bindView(rootView: View) {
        // The container is made visible and takes the click handler, which receives the container
        // and this presenter.
        val callContainer: View = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.dgi)
        setVisibleOrGone(callContainer, true)
        freeCardTag = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o18)
        svgaImage = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o76)
        experienceCallIcon = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o47)
        countText = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.hv0)
        static_layout = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o03)
        rebateIcon = rootView.findViewById(com.prirerex.lite.vibe.app.R.id.o2j)
        callContainer.setOnClickListener(CallButtonClickListener(callContainer, this))
    }
}
