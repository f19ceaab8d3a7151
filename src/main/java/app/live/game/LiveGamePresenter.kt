/*
 * Hosts the game fragment in a live room and reacts to room and event changes. bindView must run
 * first, because it creates gameViewModel and adds gameController to the frame. After that, room
 * updates either switch games or reset them. The switch loads a config first when the game type
 * needs one. EventBus values are turned into coin dialogs through DialogFlowCollector. Room events
 * pause, resume or reset the game's web view. Visibility events reload the game when it becomes
 * visible again.
 */
package app.live.game

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.banner3.RankViewModel
import app.banner3.requestPage
import app.core4.Logger as LogModule
import app.dispatch2.AppUtils
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.room5.GameFragment
import app.model.data.AuthError
import app.model.data.EventBus
import app.settings4.GameType
import app.task.execute
import app.ui12.FragmentUtil
import app.ui12.KvStore
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import StringDecoder.StringDecoder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@app.event2.Subscribe
class LiveGamePresenter(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner, false) {

    /**
     * With LazyThreadSafetyMode.NONE there is no locking. The stored value is read once, on the
     * first comparison, and reused after that.
     */
    private val expiryTime by lazy(LazyThreadSafetyMode.NONE, ExpiryTimeProvider)

    private lateinit var gameController: GameFragment
    private lateinit var gameViewModel: RankViewModel

    /**
     * DialogFlowCollector dismisses whatever dialog this holds and then replaces it.
     */
    var progressDialog: Dialog? = null

    override fun onInit() {
        super.onInit()
        // The collection runs in lifecycleScope, so it is cancelled when the lifecycle owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            EventBus.events.collect(DialogFlowCollector(this@LiveGamePresenter))
        }
    }

    override fun onRelease() {
    }

    override fun onRoomInfoUpdated(room: LiveRoomInfo) {
        if (room.isRoomType1) {
            LogModule.d(StringDecoder.decode("msm-log"), StringDecoder.decode("ofdeonaogRniR:n ImaomomhGsCoe"))
            // When the room has no game info or game type, GameType.NONE is used.
            val gameType = roomViewModel.roomInfo.value?.gameInfo?.gameType ?: GameType.NONE
            if (gameType.requiresConfig()) {
                val request = gameViewModel.requestPage(
                    roomViewModel.roomInfo.value?.gameInfo?.gameId ?: StringDecoder.decode(""),
                    roomViewModel.getRoomName()
                )
                request.successEvents.observe(lifecycleOwner) {
                    // Null configs are skipped. Each non-null config switches the game again.
                    it?.let { config ->
                        gameController.switchGame(room.gameInfo, config, StringDecoder.decode("gcikmc_ale"))
                    }
                }
                request.execute()
            } else {
                // Game types that need no config switch at once, with a null config.
                gameController.switchGame(room.gameInfo, null, StringDecoder.decode("gcikmc_ale"))
            }
            // The rank guide is offered only before the expiry time and until its stored flag is set
            if (System.currentTimeMillis() <= expiryTime) {
                if (!KvStore.getBoolean(StringDecoder.decode("sa_wreed_okgeiuh_nadgm"), false)) {
                    // Only interviewee users, or users with private calls enabled, load the guide.
                    if (AppUtils.isCurrentUserInterviewee() || UserManager.isPrivateCallEnabled) {
                        gameViewModel.loadRankGuide().observeSuccess(
                            lifecycleOwner, GameRankGuideCallback(this)
                        )
                    }
                }
            }
        } else {
            LogModule.d(StringDecoder.decode("msm-log"), StringDecoder.decode("ofdeoniogRniR:n IvaomomhLsCoe"))
            // Any room that is not isRoomType1 clears the current game.
            gameController.resetGame()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(data: ValueBox) {
        when (data.code) {
            4158 -> {
                LogModule.d(StringDecoder.decode("msm-log"), StringDecoder.decode("oo N_nEE_EoVPSeECm_CnRvTLNiEvUIE:TSRePtS"))
                // Code 4158 resumes the web view and code 4121 pauses it. LiveGameFloatPresenter
                // also hides its float view on 4121.
                gameController.pauseWebView(false)
            }
            4121 -> {
                LogModule.d(StringDecoder.decode("msm-log"), StringDecoder.decode("oo O_LvNNEETOv:_ntIeEAnCeHViM_moEOGNRRF"))
                gameController.pauseWebView(true)
            }
            4109 -> {
                gameController.resetGame()
            }
        }
    }

    override fun bindView(view: View) {
        view.findViewById<FrameLayout>(R.id.m_9).apply {
            // The view model comes from a ViewModelProvider built on host, not on this presenter.
            gameViewModel = ViewModelProvider(host).get(RankViewModel::class.java)
            gameController = GameFragment.newInstance(roomParams)
            FragmentUtil.addFragment(
                (lifecycleOwner as Fragment).childFragmentManager,
                R.id.m_9, gameController
            )
        }
    }

    /**
     * Starts as true, so the first visible event does not reload the game.
     */
    private var isVisible: Boolean = true

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(data: AuthError) {
        if (data.code == 16385) {
            // A payload that is not a Boolean throws ClassCastException.
            if (data.value as Boolean) {
                if (!isVisible) {
                    // The game reloads only when visibility goes from false to true. For example,
                    // the sequence true, false, true reloads once, on the last event. Repeated
                    // true events do not reload.
                    gameController.reloadGame()
                }
            }
            isVisible = data.value as Boolean
        }
    }

}
