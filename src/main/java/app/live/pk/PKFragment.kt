/*
 * Runs a PK panel in a live room: it binds a score progress bar, title and masking layer, then
 * keeps a CountdownViewModel and that bar in step with room state. onBind wires the view model's
 * message and error data to TitleBinder and PkSoloLiveToggle and starts a countdown from the
 * room's PK time. onRoomInfoUpdated and onPKRoomEvent later start or cancel the countdown and
 * redraw the scores. The lateinit fields must be set by bindView and onBind before room updates or
 * events arrive, or reading them throws.
 */
package app.live.pk

import StringDecoder.StringDecoder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.banner3.CountdownViewModel
import app.core4.Logger
import app.dispatch3.ActionRunnable
import app.event2.EventBus
import app.event2.Subscribe
import app.live.base.RoomPresenter
import app.live.model2.CountdownInfo
import app.pk.cmd.PkResultCmd
import app.pk.cmd.PkScoreCmd
import app.liveroom.model.NotificationCmdFailure
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.live.view.PKPlayMaskingLayerView
import com.prirerex.lite.vibe.app.live.view.PKScoreProgressView
import org.greenrobot.eventbus.Subscribe as OnEvent
import org.greenrobot.eventbus.ThreadMode

@Subscribe
class PKFragment(root: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(root, lifecycleOwner) {

    lateinit var scoreView: PKScoreProgressView
    lateinit var titleView: TextView
    /**
     * Comes from ViewModelProvider(host) in onBind, so it is the same instance any other caller
     * gets from that host.
     */
    lateinit var viewModel: CountdownViewModel
    lateinit var maskingView: PKPlayMaskingLayerView

    /** The view the score layout is measured against: the panel's own until the layout task (ActionRunnable 5) points it at the room's PK area. */
    override var rootView: View = view

    override fun bindView(view: View) {
        scoreView = view.findViewById(R.id.h28)
        titleView = view.findViewById(R.id.oql)
        maskingView = view.findViewById(R.id.ddz)
        view.findViewById<PKPlayMaskingLayerView>(R.id.oqk)
        view.findViewById<ImageView>(R.id.ov1)

        // Queued on the score view's message queue rather than run at once, so the layout task
        // runs after this bind returns.
        scoreView.post(ActionRunnable(this, 5))
    }

    override fun onBind() {
        viewModel = ViewModelProvider(host).get(CountdownViewModel::class.java)
        viewModel.messageData.observeNonNull(lifecycleOwner, TitleBinder(this))
        viewModel.errorData.observeNonNull(lifecycleOwner, PkSoloLiveToggle(this))
        // pkInfo only gates the lookup: with no self-anchor info, pkTime stays null, remaining
        // falls to 0 and no countdown starts.
        val pkInfo = roomViewModel.pkRoomState.value?.getSelfAnchorInfo()
        val pkTime = pkInfo?.let { roomViewModel.pkRoomState.value?.getPkTime() }
        val remaining = pkTime?.getRemainingTime() ?: 0
        if (remaining > 0) {
            viewModel.startCountdown(
                remaining,
                isSameRoom(),
                false
            )
        }
    }

    /**
     * Only updates with isPkLive set do anything beyond logging.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        Logger.d(
            StringDecoder.decode("RoeoPotmglcCososSrrrreKPnoelr"),
            StringDecoder.decode("ofddIeeooognnRRnooah MmomC=") + info.liveModelType +
                    StringDecoder.decode(" o=.oonodIrIormmf") + info.roomId +
                    StringDecoder.decode(" rodIo=m") + viewModel.statusText
        )
        if (info.isPkLive) {
            // Same room with a live countdown job: skip starting the countdown so repeated room
            // updates don't restart the timer.
            val running = viewModel.getStatusText() == info.roomId && viewModel.countdownJob?.isActive == true
            // A null pkInfo gives 0 here, which blocks the countdown start below.
            val remainTime = info.pkInfo?.remainTime ?: 0
            if (!running && remainTime > 0) {
                viewModel.startCountdown(
                    remainTime,
                    isSameRoom(),
                    info.pkInfo?.isSettled ?: false
                )
            }

            val left = info.pkInfo?.selfScore ?: 0
            val right = info.pkInfo?.targetScore ?: 0
            scoreView.let {
                it.leftScore = left
                it.rightScore = right
                val total = left + right
                it.lastValue = total
                // Worked case: left 30 and right 10 make total 40, so progress is 0.75. With both
                // at 0 the bar sits at an even 0.5 instead of dividing by zero.
                it.progress = if (total > 0) left.toFloat() / total else 0.5f
                it.updateProgress()
            }
        }
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread. Codes other
     * than the three handled cases are ignored.
     */
    @OnEvent(
        threadMode = ThreadMode.MAIN
    )
    fun onPKRoomEvent(event: NotificationCmdFailure) {
        Logger.d(
            StringDecoder.decode("RoeoPotmglcCososSrrrreKPnoelr"),
            StringDecoder.decode("oEeneCovKeRtv=o tnemodnP") + event.code
        )
        when (event.code) {
            8205 -> {
                // as? yields null for any other payload type, so the countdown then falls back to
                // 300.
                val cmd = event.payload as? CountdownInfo
                viewModel.startCountdown(
                    cmd?.getRemainingTime() ?: 300,
                    isSameRoom(),
                    false
                )
                // Resets the bar to zero scores and an even split.
                scoreView.let {
                    it.leftScore = 0
                    it.rightScore = 0
                    it.lastValue = 0
                    it.progress = 0.5f
                    it.updateProgress()
                }
            }

            69637 -> {
                // This is a hard cast, unlike the 8205 case, so a payload of another type throws
                // ClassCastException.
                val cmd = event.payload as PkResultCmd
                val result = cmd.getResult()
                // Result 1 restarts the countdown from restTime with the last flag true, then
                // posts a sticky 69633 event. Results 2 and 3 cancel the countdown, and any other
                // result changes nothing.
                if (result == 1) {
                    viewModel.startCountdown(
                        cmd.restTime,
                        isSameRoom(),
                        true
                    )
                    EventBus.postSticky(
                        NotificationCmdFailure(
                            69633,
                            4
                        )
                    )
                } else if (result == 2 || result == 3) {
                    viewModel.cancelCountdown()
                }
            }

            69638 -> {
                // This is also a hard cast. The bar update below uses the same share formula as
                // onRoomInfoUpdated.
                val cmd = event.payload as PkScoreCmd
                val left = cmd.getPkMeScore()
                val right = cmd.getPkTargetScore()
                scoreView.let {
                    it.leftScore = left
                    it.rightScore = right
                    val total = left + right
                    it.lastValue = total
                    it.progress = if (total > 0) left.toFloat() / total else 0.5f
                    it.updateProgress()
                }
            }

        }
    }

    override fun onRelease() {
        Logger.d(
            StringDecoder.decode("RoeoPotmglcCososSrrrreKPnoelr"),
            StringDecoder.decode("PoeoeorenRoMtcVDSirPlmdoeessgKyrso row")
        )
        // Both LiveData values are set back to null because the host-scoped view model can outlive
        // this presenter.
        viewModel.messageData.setValue(null as String?)
        viewModel.errorData.setValue(null as Boolean?)
        Logger.d(
            StringDecoder.decode("PoeomgMSslPwreeeroKiVdoorRsc"),
            StringDecoder.decode("raesDaeltae")
        )
    }
}
