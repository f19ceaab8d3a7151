/*
 * Controls a cover overlay inflated from a ViewStub for a live room, made of a loading animation,
 * the anchor avatar and a status text. Three sources drive it: LiveData observers on the room view
 * model, room info updates, and ValueBox events delivered on the main thread through EventBus. All
 * of them call the same few helpers that toggle view visibility. The busy flag is the shared
 * state: room info and busy or PK events set it, and it decides whether buffering shows the loader
 * and whether the avatar stays visible. bindView must inflate the stub before the observers,
 * onBind, events or helpers touch the lateinit views.
 */
package app.live.room2

import StringDecoder.StringDecoder.decode
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.core4.AppResources
import app.core4.Logger
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus as EventSubscriber
import app.image5.ImageLoader
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.pk.cmd.PkAnchorStatusCmd
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class LiveRoomCoverHolder(
    view: View,
    owner: LifecycleOwner,
    private val stubId: Int
) : RoomPresenter(view, owner, false) {

    /**
     * bindView inflates only while this is null, so a repeated bindView just restarts the loading
     * animation.
     */
    var overlayView: View? = null
    private lateinit var loadingView: View
    private lateinit var avatarView: ImageView
    private lateinit var statusText: TextView
    /**
     * True while the anchor is busy or in a PK; while set, buffering does not show the loader and
     * resetOverlay keeps the avatar visible.
     */
    private var busy = false

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // 根据状态显示加载动画或隐藏加载动画
        roomViewModel.melraRaOn.observe(lifecycleOwner) { pkOver ->
            if (pkOver) showLoading() else resetOverlay()
        }
        // live_Buffering 时（非 busy）显示加载动画并隐藏头像，live_playing 时隐藏加载动画
        roomViewModel.roomIdValue.observe(lifecycleOwner) { roomStatus ->
            if (roomStatus == "live_Buffering" && !busy) {
                // Buffering shows the loader but hides the avatar, undoing the avatar visibility
                // that showLoading sets.
                showLoading()
                ViewAndNetUtil.setVisibleOrGone(avatarView, false)
            } else if (roomStatus == "live_playing") {
                resetOverlay()
            }
        }
        // 房间信息变化时刷新主播头像
        roomViewModel.roomInfo.observe(lifecycleOwner) { roomInfo ->
            val avatarUrl = roomInfo.anchorInfo?.avatarUrl
            ImageLoader.loadSizedWithDefaults(avatarView, avatarUrl, R.mipmap.sm7, true)
        }
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // busy is refreshed on every update, and a missing anchorInfo counts as not busy. PK live
        // takes precedence and hides the status even if the anchor is busy; when neither case
        // holds, the views are left unchanged.
        busy = roomInfo.anchorInfo?.isBusyStatus ?: false
        when {
            roomInfo.isPkLive -> {
                showStatus(false)
                Logger.d(TAG, decode("ofdyeohkog oe neRindIpnCdomab hm "))
            }
            busy -> {
                // This branch only runs when busy is true, so this call is showStatus(true).
                showStatus(busy)
                resetOverlay()
                Logger.info(TAG, decode("ofdoRhAvoseahmio ocCaregnenILnn"))
            }
        }
    }
    override fun bindView(view: View) {
        if (overlayView == null) {
            overlayView = (this.view.findViewById<View>(stubId) as? ViewStub)?.inflate()?.also { inflated ->
                loadingView = inflated.findViewById(R.id.o4p)
                avatarView = inflated.findViewById(R.id.o49)
                statusText = inflated.findViewById<TextView>(R.id.hlz).apply {
                    // For the m2e stub the status text drops its background and padding, fills its
                    // parent and uses 18sp text; the cast throws if the parent's params are not
                    // LinearLayout.LayoutParams.
                    if (stubId == R.id.m2e) {
                        setBackgroundResource(0)
                        val layoutParams = this.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        setPadding(0, 0, 0, 0)
                        setLayoutParams(layoutParams)
                        textSize = 18f
                    }
                }
            }
        }
        // The loader starts on every bind, whether or not inflation happened in this call.
        showLoading()
    }

    override fun onBind() {
        // Prefers the avatar from roomParams and falls back to the view model's current room info;
        // only whether a URL exists is logged.
        val avatarUrl = roomParams?.anchorInfo?.avatarUrl ?: roomViewModel.roomInfo.value?.anchorInfo?.avatarUrl
        Logger.info(TAG, decode("alr aravUt") + (avatarUrl != null))
        ImageLoader.loadSizedWithDefaults(avatarView, avatarUrl, R.mipmap.sm7, true)
    }

    override fun onResumed() {
        // A busy anchor gets no loading animation on resume, so the animation is stopped and the
        // loader hidden.
        if (busy) {
            loadingView.clearAnimation()
            ViewAndNetUtil.setVisibleOrGone(loadingView, false)
        }
    }

    override fun onRelease() {
    }

    /**
     * 直播/PK 事件统一处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(valueBox: ValueBox) {
        when (valueBox.type) {
            4098 -> {
                // This event hides the status only when the anchor is not busy.
                if (!busy) showStatus(false)
            }

            4100 -> {
                resetOverlay()
                showStatus(true)
                statusText.text = AppResources.getString(R.string.jid)
            }

            4112 -> {
                // The status is hidden only if the anchor was busy, and then busy is cleared.
                if (busy) showStatus(false)
                this.busy = false
            }

            4114 -> {
                // The data must be a Boolean or the cast throws. busy is stored before
                // resetOverlay so that a busy anchor keeps the avatar visible.
                val busy = valueBox.data as Boolean
                this.busy = busy
                if (busy) resetOverlay()
                Logger.info(
                    TAG,
                    decode("ECVAAN RTVELENOHE__") + this.busy
                )
                showStatus(busy)
            }

            4124 -> {
                busy = false
            }

            4134 -> {
                // The event is ignored unless its data is a PkAnchorStatusCmd.
                val cmd = valueBox.data as? PkAnchorStatusCmd ?: return
                val curAnchorId = cmd.getAnchorUid()
                // isCurAnchor is true when the command's anchor uid equals the current titleText
                // value converted to a string.
                val isCurAnchor = curAnchorId == roomViewModel.titleText.value.toString()
                Logger.info(
                    TAG,
                    decode("EOR_adO_HhNCScTONiACUNGEArSoTVA__n =MUTREH") +
                        cmd.getAnchorUid() +
                        decode(" =iLvasee") +
                        cmd.isOngoing() +
                        decode(" nSrcemAosiha=") +
                        isCurAnchor
                )
                if (cmd.isOngoing()) {
                    // For the m2e stub, an ongoing PK of another anchor is ignored; otherwise the
                    // anchor is marked busy and the status is shown.
                    if (stubId == R.id.m2e && !isCurAnchor) {
                        Logger.info(TAG, decode("neot or rrtohaucncmon r"))
                        return
                    }
                    busy = true
                    resetOverlay()
                    showStatus(true)
                } else if (cmd.isFinished()) {
                    // A finished PK clears busy and hides the status only when it belongs to the
                    // current anchor.
                    if (isCurAnchor) {
                        busy = false
                        showStatus(false)
                    }
                }
            }
        }
    }


    /**
     * 隐藏封面加载动画
     */
    private fun resetOverlay() {
        loadingView.clearAnimation()
        ViewAndNetUtil.setVisibleOrGone(loadingView, false)
        // The avatar stays visible only while busy, so callers must update busy before calling
        // this.
        ViewAndNetUtil.setVisibleOrGone(avatarView, busy)
        Logger.d(TAG, decode("hiaodgednLi"))
    }

    /**
     * 显示或隐藏状态文字
     */
    private fun showStatus(show: Boolean) {
        ViewAndNetUtil.setVisibleOrGone(avatarView, show)
        ViewAndNetUtil.setVisibleOrGone(statusText, show)
        // The text depends only on the stub id, not on show; the 4100 event overwrites it right
        // after this call.
        val statusText = AppResources.getString(if (stubId == R.id.m2e) R.string.ji3 else R.string.ji8)
        Logger.d(TAG, decode("soIh=LweecnrvohaAU") + show + decode(",rt=eevlSa") + statusText)
        this.statusText.text = statusText
    }

    /**
     * 开始加载动画
     */
    private fun showLoading() {
        Logger.d(TAG, decode("sioo vdCaoghhioLnSresww"))
        // Both the avatar and the loader become visible, so a caller that wants the avatar hidden
        // must hide it after this call.
        ViewAndNetUtil.setVisibleOrGone(avatarView, true)
        ViewAndNetUtil.setVisibleOrGone(loadingView, true)
        ViewUtils.startEntryAnimation(loadingView)
    }

    private companion object {
        private val TAG = decode("danlodomgrLrmteeioqnolRao-CG")
    }
}
