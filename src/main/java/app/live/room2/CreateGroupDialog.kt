/*
 * Drives a live room's cover: a loading view with an entry animation, the anchor's avatar, and one
 * of two text views holding a fixed string. bindView must run first, because it fills the lateinit
 * views that every other method uses. For normal rooms it also loads the avatar and starts a 10 ms
 * coroutine that shows the loading cover unless room info has already arrived. Room-info updates,
 * state changes and event-bus events then set the shared streaming flag, which decides whether the
 * avatar and text are shown.
 */
package app.live.room2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.Subscribe
import app.core4.AppResources
import app.core4.ErrorLogger
import app.core4.UserConfigProvider
import app.dialog.internal.ViewUtils
import app.event.EventReceiver
import app.image5.ImageLoader
import app.lifecycle.LifecycleScopes
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.PkRoomState
import app.pk.cmd.PkAnchorStatusCmd
import app.log.LogConcat
import app.log.LogFlush
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@EventReceiver
class CreateGroupDialog(view: View, owner: LifecycleOwner) : RoomPresenter(view, owner) {

    var subtitleView: TextView? = null
    lateinit var avatarView: ImageView
    lateinit var loadingView: View
    lateinit var nameView: TextView

    /** 是否已收到房间信息 */
    var loaded = false

    /** 为 true 时显示封面头像与提示文字 */
    var streaming = false

    /** Whether the cover stays hidden (only the loading view follows); nothing in the tree sets it. */
    var coverSuppressed = false

    /**
     * Holds the bindView fallback coroutine; onRoomInfoUpdated cancels and clears it so the
     * fallback cannot run after real room info.
     */
    var pendingJob: Job? = null

    override fun onInit() {
        super.onInit()
        roomViewModel.loadingVisible.observe(lifecycleOwner, CoverObserver(VisibilityCallback(this)))
    }

    override fun bindView(view: View) {
        // The views are looked up on rootView before the room check, so they are set even when
        // bindView returns early.
        this.loadingView = rootView.findViewById(R.id.o8z)
        subtitleView = rootView.findViewById(R.id.hgp)
        avatarView = rootView.findViewById(R.id.o2r)
        nameView = rootView.findViewById(R.id.hbq)

        val params = roomParams
        if (params == null || !params.isNormalRoom()) return

        loadAvatar(getAnchorAvatar())

        // 10ms 后仍未收到房间信息时主动显示封面
        pendingJob = LifecycleScopes.of(lifecycleOwner).launch {
            delay(10)
            if (!loaded) {
                showCoverAndUpdate(this@CreateGroupDialog)
            }
        }
    }

    /**
     * Prefers the avatar in roomParams' anchor info, falls back to the anchor in the view model's
     * current room info, and returns null when neither has one.
     */
    fun getAnchorAvatar(): String? {
        val params = roomParams
        if (params != null) {
            val anchorInfo = params.getAnchorInfo()
            if (anchorInfo != null) {
                val avatar = anchorInfo.getAvatar()
                if (avatar != null) return avatar
            }
        }
        val roomInfo = roomViewModel.roomInfo.value
        return roomInfo?.getAnchorInfo()?.avatarUrl
    }

    fun loadAvatar(avatar: String?) {
        // While isMicEnabled() is true nothing loads, so showCoverText then reveals the avatar
        // view without reloading it.
        if (isMicEnabled()) return
        ErrorLogger.d(TAG, LogConcat.join("lraavd eoomICge", StringBuilder(), avatar))
        ImageLoader.load(avatarView, avatar, placeholderRes, true, 8)
    }

    override fun onBind() {
        val avatar = getAnchorAvatar()
        ErrorLogger.i(TAG, StringDecoder.StringDecoder.decode("alr aravUt") + (avatar != null))
        loadAvatar(avatar)
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        loaded = true
        pendingJob?.cancel()
        pendingJob = null

        // For rooms other than type 0, the avatar is forced gone after hideCoverAvatar, whatever
        // streaming holds; streaming is left unchanged.
        if (!info.isRoomType0()) {
            hideCoverAvatar()
            ViewAndNetUtil.setVisibleOrGone(avatarView, false)
            ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("hodocereinCrAvh"))
            return
        }

        val anchorInfo = info.getAnchorInfo()
        // False only when anchor info exists, is living and is not busy. For example, a null
        // anchor gives true, living and not busy gives false, and living and busy gives true.
        streaming = (anchorInfo != null && anchorInfo.isBusyStatus) ||
            anchorInfo == null || !anchorInfo.isLivingStatus

        // In a PK live, showCoverText(false) hides the text and the avatar whatever streaming is.
        if (info.isPkLive()) {
            hideCoverAvatar()
            showCoverText(false)
            ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("ofdyeohkog oe neRindIpnCdomab hm "))
            return
        }

        // When not streaming and not PK, nothing changes here, so what the timer showed stays.
        if (streaming) {
            hideCoverAvatar()
            showCoverText(true)
            ErrorLogger.i(TAG, StringDecoder.StringDecoder.decode("ofdoRhAvoseahmio ocCaregnenILnn"))
        }
    }

    override fun onStateChanged(state: PkRoomState) {
        val builder = StringBuilder()
        builder.append(StringDecoder.StringDecoder.decode("oR rtdoci=mhocokeinnAPwoMSsh"))
        androidx.compose.runtime.fI.appendFlagAndLabel(builder, coverSuppressed, ",rsahA=eiceLnvo")
        ErrorLogger.d(TAG, builder.append(streaming).toString())
        // When suppressed, only the loading view is hidden and the avatar follows streaming; the
        // text is left alone.
        if (coverSuppressed) {
            hideCoverAvatar()
        } else {
            showCoverText(streaming)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Every event is ignored while chat is disabled.
        if (!isChatEnabled()) return
        when (event.type) {
            4098 -> {
                if (!streaming) showCoverText(false)
            }
            4112 -> {
                // Clears streaming after hiding the text, so later hideCoverAvatar calls keep the
                // avatar gone.
                if (streaming) showCoverText(false)
                streaming = false
                val builder = StringBuilder()
                builder.append(StringDecoder.StringDecoder.decode("iLAvon=3shaecer"))
                androidx.compose.runtime.fI.appendFlagAndLabel(builder, streaming, ",rcAsno=khiP")
                LogFlush.appendAndLog(builder, coverSuppressed, TAG)
            }
            4114 -> {
                // event.data must be a Boolean or the cast throws; with coverSuppressed the flag
                // is still stored but no view changes.
                streaming = event.data as Boolean
                if (coverSuppressed) return
                if (streaming) hideCoverAvatar()
                LogFlush.appendAndLog(StringBuilder().append(StringDecoder.StringDecoder.decode("ECVAAN RTVELENOHE__")), streaming, TAG)
                showCoverText(streaming)
            }
            4134 -> {
                val cmd = event.data as? PkAnchorStatusCmd ?: return
                // A null anchorId becomes the text "null" here, so only that anchorUid would
                // match.
                val isAnchor = cmd.anchorUid == roomViewModel.anchorId.value.toString()
                ErrorLogger.i(TAG, StringDecoder.StringDecoder.decode("icmsro=anAShe") + isAnchor)
                when {
                    // Ongoing sets streaming to isAnchor, yet shows the text either way; with
                    // coverSuppressed it returns before the closing log.
                    cmd.isOngoing() -> {
                        streaming = isAnchor
                        val builder = StringBuilder()
                        builder.append(StringDecoder.StringDecoder.decode("iLneeohrvAsac="))
                        androidx.compose.runtime.fI.appendFlagAndLabel(builder, streaming, ",rcAsno=khiP")
                        LogFlush.appendAndLog(builder, coverSuppressed, TAG)
                        if (coverSuppressed) return
                        hideCoverAvatar()
                        showCoverText(true)
                    }
                    // A finished status for another anchor changes nothing; a status that is
                    // neither ongoing nor finished only reaches the log below.
                    cmd.isFinished() -> {
                        if (isAnchor) {
                            streaming = false
                            showCoverText(false)
                        }
                    }
                }
                val builder = StringBuilder()
                builder.append(StringDecoder.StringDecoder.decode("iLAvon=2shaecer"))
                androidx.compose.runtime.fI.appendFlagAndLabel(builder, streaming, ",rcAsno=khiP")
                LogFlush.appendAndLog(builder, coverSuppressed, TAG)
            }
        }
    }

    fun hideCoverAvatar() {
        // Stops the animation that showCoverAndUpdate started before hiding the view, then shows
        // the avatar only while streaming.
        loadingView.clearAnimation()
        ViewAndNetUtil.setVisibleOrGone(loadingView, false)
        ViewAndNetUtil.setVisibleOrGone(avatarView, streaming)
        ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("hicedhi earoLg=niLenAvasdo") + streaming)
    }

    fun showAvatarView() {
        ViewAndNetUtil.setVisibleOrGone(avatarView, true)
        ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("so=rovcw2rhnoCAeh") + streaming)
    }

    fun showCoverText(show: Boolean) {
        // Picks the subtitle when chat is enabled and the config's showContentInLive is true,
        // otherwise the name view, and hides the other; a missing config falls to the name view.
        if (isChatEnabled()) {
            val configData = UserConfigProvider.getConfig()
            val switchConfig = configData?.switchConfig
            if (switchConfig?.showContentInLive == true) {
                subtitleView?.let { ViewAndNetUtil.setVisibleOrGone(it, show) }
                ViewUtils.hide(nameView)
            } else {
                ViewAndNetUtil.setVisibleOrGone(nameView, show)
                ViewUtils.hide(subtitleView)
            }
        } else {
            ViewAndNetUtil.setVisibleOrGone(nameView, show)
            ViewUtils.hide(subtitleView)
        }
        // Showing reveals and reloads the avatar and puts the same string in both text views, so a
        // later switch between them needs no new text.
        if (show) {
            showAvatarView()
            loadAvatar(getAnchorAvatar())
            val coverText = AppResources.getString(R.string.ji8)
            ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("soIh=LweecnrvohaAU") + show + StringDecoder.StringDecoder.decode(",rt=eevlSa") + coverText)
            nameView.text = coverText
            subtitleView?.text = coverText
        } else {
            ViewAndNetUtil.setVisibleOrGone(avatarView, false)
            ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("hodocereinCrAvh"))
        }
    }

    override fun onRelease() {
        // Resetting loaded lets the fallback timer of a later bind show the cover again.
        loaded = false
    }

    override fun onResumed() {
        if (streaming) {
            loadingView.clearAnimation()
            ViewAndNetUtil.setVisibleOrGone(loadingView, false)
        }
    }

    companion object {
        val TAG = StringDecoder.StringDecoder.decode("d-q") + CreateGroupDialog::class.java.simpleName
        val placeholderRes = R.mipmap.sm7

        @JvmStatic
        fun showCoverAndUpdate(dialog: CreateGroupDialog) {
            ErrorLogger.d(TAG, StringDecoder.StringDecoder.decode("sioo vdCaoghhioLnSresww"))
            dialog.loadAvatar(dialog.getAnchorAvatar())
            dialog.showAvatarView()
            ViewAndNetUtil.setVisibleOrGone(dialog.loadingView, true)
            ViewUtils.startEntryAnimation(dialog.loadingView)
        }
    }
}
