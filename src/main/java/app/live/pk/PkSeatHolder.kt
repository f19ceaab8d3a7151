/*
 * Shows PK score icons over a live room and ends the PK when a settled or failed result arrives.
 * Room-info updates clear the icons and may schedule an exit, using the shared CountdownViewModel
 * to remember the last room id and a running flag between updates. Result events from the event
 * bus clear the icons, show any error text, then either animate the scores or exit, and always log
 * the result. bindView must run first, because every other method reads its lateinit views and
 * viewModel.
 */
package app.live.pk

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.banner3.CountdownViewModel
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import app.event2.EventBus
import org.greenrobot.eventbus.Subscribe
import app.live.base.RoomPresenter
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.liveroom.model.NotificationCmdFailure
import app.core4.Logger as DebugLog
import app.core4.ToastHelper
import app.prefs3.AppPrefs
import app.pk.cmd.PkResultCmd
import app.live.listeners.PkEventType
import app.live.listeners.EventLogger
import app.text.StringUtils
import app.ui12.FeatureFlags.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder as StringDecoder2

@BindEventBus
class PkSeatHolder(view: View, context: LifecycleOwner) : RoomPresenter(view, context) {
    
    val offsetX = ViewAndNetUtil.dpToPxFloat(10).toInt()
    val offsetY = ViewAndNetUtil.dpToPxFloat(10).toInt()
    
    /**
     * Keeps state across room updates: statusText holds the previous update's roomId and running
     * is read before being reset to false.
     */
    lateinit var viewModel: CountdownViewModel
    
    lateinit var topIcon: ImageView
    lateinit var floatIcon: ImageView
    lateinit var anchorView: View
    lateinit var bottomIcon: ImageView
    
    override fun bindView(view: View) {
        viewModel = ViewModelProvider(host).get(CountdownViewModel::class.java)
        topIcon = view.findViewById(R.id.ov8)
        floatIcon = view.findViewById(R.id.ov3)
        anchorView = view.findViewById(R.id.olb)
        bottomIcon = view.findViewById(R.id.own)
    }
    
    /**
     * Decides whether to exit a settled PK. In the same room it skips when running is true;
     * otherwise it skips only when running is false and statusText already equals this roomId. For
     * example, running=false, statusText="A" and room "A" means skip. It then records the room and
     * clears running, whether or not an exit was scheduled.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        DebugLog.log(StringDecoder2.decode("RsrmCrletotePlloRnoKou"), StringBuilder().append(StringDecoder2.decode("ofddIeeooognnRRnooah MmomC=")).append(info.liveModelType).append(StringDecoder2.decode(" sasut=t")).append(info.pkInfo?.status).append(StringDecoder2.decode(" o=.oonodIrIormmf")).append(info.roomId).append(StringDecoder2.decode(" rodIo=m")).append(viewModel.statusText).append(StringDecoder2.decode(" RCionroFfiao=gnIhdtsems")).append(viewModel.running).toString())
        resetIcons()
        if (info.isPkLive && info.pkInfo?.isSettled == true) {
            val currentRoomId = info.roomId ?: StringDecoder2.decode("")
            // Skip when this settled PK was already handled for the current room
            val shouldSkip = if (isSameRoom()) {
                viewModel.running
            } else {
                !viewModel.running && viewModel.statusText == currentRoomId
            }
            
            if (!shouldSkip) {
                // The exit is posted 500 ms later on the UI thread, so it runs after this update
                // has stored the room id.
                topIcon.postDelayed({ exitPk() }, 500L)
            }
        }
        viewModel.statusText = info.roomId
        viewModel.running = false
    }
    
    override fun onRelease() {}
    
    /**
     * A null myScore returns before any view changes. The start position is read before the
     * scale-up. After the 500 ms animation the current position is read, and both positions go to
     * ReturnAnimRunnable 2000 ms later.
     */
    fun playScoreAnimation(myScore: Int?, opponentScore: Int?) {
        if (myScore == null) return
        val iconRes = scoreIconRes(myScore)
        ViewUtils.show(floatIcon)
        floatIcon.setImageResource(iconRes)
        bottomIcon.setImageResource(scoreIconRes(opponentScore))
        val startLoc = intArrayOf(0, 0)
        anchorView.getLocationOnScreen(startLoc)
        if (AppPrefs.isAutoPlay()) {
            DebugLog.d(StringDecoder2.decode("RsrmCrletotePlloRnoKou"), StringBuilder().append(StringDecoder2.decode("ps lldKmyiPnu=PnAeseRota")).append(startLoc[0]).append('-').append(startLoc[1]).toString())
        }
        val animatorSet = AnimatorSet().apply {
            duration = 500
            playTogether(
                ObjectAnimator.ofFloat(floatIcon, StringDecoder2.decode("saecXl"), 0f, 1.3f, 1f),
                ObjectAnimator.ofFloat(floatIcon, StringDecoder2.decode("saecYl"), 0f, 1.3f, 1f)
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                
                override fun onAnimationEnd(animation: Animator) {
                    // Only a score of 1 reveals topIcon.
                    if (myScore == 1) {
                        ViewUtils.show(topIcon)
                    }
                    val currentLoc = intArrayOf(0, 0)
                    floatIcon.getLocationOnScreen(currentLoc)
                    floatIcon.postDelayed(ReturnAnimRunnable(this@PkSeatHolder, currentLoc, startLoc), 2000L)
                }
            })
            start()
        }
    }
    
    /**
     * Clearing the translations means the next playScoreAnimation measures from the icon's
     * untranslated position.
     */
    fun resetIcons() {
        ViewUtils.makeInvisible(floatIcon)
        ViewUtils.hide(topIcon)
        floatIcon.translationX = 0f
        floatIcon.translationY = 0f
    }
    
    fun exitPk() {
        // This event carries a code that onPKRoomEvent does not handle, so posting it does not
        // re-enter this class's handler. postValue lets the state change be issued from any
        // thread.
        EventBus.postSticky(NotificationCmdFailure(69633, 1))
        roomViewModel.pkRoomState.postValue(PkRoomState(LiveMode.SOLO_LIVE, null, null, null))
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(message: NotificationCmdFailure) {
        // Any other code is ignored.
        when (message.code) {
            8205 -> resetIcons()
            69637 -> {
                // For this code the payload must be a PkResultCmd; the cast throws otherwise.
                val resultCmd = message.payload as PkResultCmd
                resetIcons()
                resultCmd.getErrMsg()?.let {
                    if (StringUtils.hasText(it)) {
                        ToastHelper.show(resultCmd.getErrMsg())
                    }
                }
                // Result 1 animates, 2 or 3 exits, and any other value changes nothing on screen
                // but is still logged below.
                when (resultCmd.getResult()) {
                    1 -> playScoreAnimation(resultCmd.meScore, resultCmd.targetScore)
                    2, 3 -> exitPk()
                }
                EventLogger.logRoomEvent(isSameRoom(), PkEventType.PK_RESULT, 1, resultCmd.getResult().toString(), resultCmd.getInfo()?.getPkResult()?.getTarget()?.getAnchorUid(), resultCmd.getErrMsg())
            }
        }
    }
    
    companion object {
        // Maps a score value to its icon
        @JvmStatic
        fun scoreIconRes(score: Int?): Int {
            // For example, a null opponentScore, or any value other than 1 or 2, gets the shared
            // fallback icon.
            return when (score) {
                1 -> R.mipmap.lgo
                2 -> R.mipmap.lgv
                else -> R.mipmap.lgq
            }
        }
    }
}
