/*
 * Runs the in-room game display. It keeps two GameFragment instances: one in a full panel
 * container and one in a secondary container that is shown with a banner whose aspect ratio
 * follows the game. The Outcome value in displayState decides which of the two is current. Game
 * requests come from room info updates, invite dialogs and event-bus events, and most of them go
 * through enterGame, which reports analytics and then either re-announces the current game or
 * calls showGame. showGame and updateDisplay write visibility, nickname and role flags into
 * roomViewModel, and applyDisplayState resets the inactive fragment and switches the active one.
 * bindView must run before anything else, because it sets the lateinit views and gameViewModel.
 */
package app.live.game

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import log.api.Analytics as EventReporter
import app.analytics4.EventBuilder
import app.banner3.RankViewModel
import app.banner3.requestPage
import app.core4.AppResources
import app.core4.ErrorLogger
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import app.dialog.internal.DialogPresenter
import app.dialogs.CoinInfoDialogs
import app.event2.BindEventBus
import app.event2.EventBus
import app.live.DialogUtils
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.room5.GameFragment
import app.call.ui.CallMediaHelper
import app.model.data.AuthError
import app.model.data.GameInviteFlow
import app.model7.TaggedValueB
import app.state9.StateViewModel
import app.analytics4.EventChain as TrackParams
import app.ui.util2.ContainerUtils
import gameevents.LiveStartGameEvent as GameStartEvent
import app.upload.model.GameStatusEvent
import app.util.ContextUtils
import app.ui12.FragmentUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder.decode

/**
 * 通用Host
 */
@BindEventBus
class GameRoomPanel(partyGameContainer: View, lifecycleOwner: LifecycleOwner) :
    RoomPresenter(
        partyGameContainer,
        lifecycleOwner
    ) {

    companion object {
        const val DEFAULT_MODE = 0
        private const val TAG = "sA"
    }

    /**
     * Comes from the host's ViewModelProvider, so the host shares it. It refreshes games and
     * requests per-game config pages.
     */
    private lateinit var gameViewModel: RankViewModel
    private lateinit var bannerContainer: ConstraintLayout
    /**
     * Holds rankGameFragment and is visible only while displayState is Outcome.Empty and a game is
     * shown.
     */
    private lateinit var panelContainer: FrameLayout
    /**
     * Holds secondaryGameFragment and is shown together with bannerContainer only in the
     * Outcome.Text state.
     */
    private lateinit var secondaryContainer: FrameLayout
    /**
     * Stays null when bindView skips adding it. Every later use goes through a safe call, so calls
     * on a missing fragment do nothing.
     */
    private var secondaryGameFragment: GameFragment? = null
    /**
     * The invite dialog currently shown, kept so that the next invite can dismiss it before
     * opening its own.
     */
    private var gameDialog: Dialog? = null
    private var rankGameFragment: GameFragment? = null
    private val expiryLazy = lazy(LazyThreadSafetyMode.NONE) {
        StringDecoder.openStore(
            decode("baes"),
            decode("f_nnocgiuioctfn")
        ).getLong(
            decode("gkn__doeetn_moatawi_emruhsgi_"),
            1759248000000L
        )
    }
    /**
     * The last foreground flag seen in an AuthError 16385 event. It starts true, so a first report
     * of foreground triggers no reload.
     */
    private var isForeground = true
    /**
     * Only the first handleGameInfo call can start the room's game through tag 77842. Every later
     * call resets instead.
     */
    private var firstRun = true
    /**
     * Selects the current fragment in getCurrentGameFragment and is written only by updateDisplay.
     */
    private var displayState: Outcome = Outcome.Empty
    override fun bindView(partyGameContainer: View) {
        gameViewModel = ViewModelProvider(host)[RankViewModel::class.java]
        // The result is discarded. The call only makes sure a StateViewModel exists in the host's
        // store.
        ViewModelProvider(host)[StateViewModel::class.java]
        bannerContainer = host.findViewById(R.id.dsu)
        secondaryContainer = host.findViewById(R.id.dw2)
        panelContainer = partyGameContainer.findViewById(R.id.m_9)
        val rankGameContainer: ViewGroup? =
            host.findViewById(R.id.d9k)
        // The container is looked up as nullable, and it is reset only when the host layout has
        // it.
        if (rankGameContainer != null) {
            ContainerUtils.resetContainer(rankGameContainer)
        }

        val fragment = lifecycleOwner as? Fragment

        // isFragmentReady is true when the fragment or the host activity is stale, so fragments
        // are added only while both are live.
        if (!isFragmentReady(fragment)) {
            ErrorLogger.d(TAG, decode("Cmn_te GomTme aVmCoOGAgFinnaRErit"))
            secondaryGameFragment = GameFragment.newInstance(roomParams)
            FragmentUtil.addTaggedFragment(
                host.supportFragmentManager,
                R.id.dw2,
                secondaryGameFragment!!,
                decode("Cmn_nmrGtgreevFaeoooctmgam_a")
            )
        }

        if (!isFragmentReady(fragment)) {
            // The panel fragment goes into the owning Fragment's child manager, and only once
            // panelContainer is attached to a window.
            if (panelContainer.isAttachedToWindow) {
                ErrorLogger.d(TAG, decode("Cmn_te GomTme aBmEoMGAgFinnaDErit"))
                rankGameFragment = GameFragment.newInstance(roomParams)
                FragmentUtil.addTaggedFragment(
                    (lifecycleOwner as Fragment).childFragmentManager,
                    R.id.m_9,
                    rankGameFragment!!,
                    decode("Cmn_nmdGtgreebFaeoometmgam_a")
                )
                // Returning here skips the error log below. That log runs whenever the panel
                // fragment was not added.
                return
            }
        }
        ErrorLogger.e(TAG, decode("wo n fettsnnn irar  moaenkmedGugfaobpiegita,dCdn"))
    }

    override fun onRoomInfoUpdated(liveRoomInfo: LiveRoomInfo) {
        ErrorLogger.d(TAG, decode("ofdfIeoooognnRrnnoah ImomC=") + liveRoomInfo)
        // Posted to the main handler because handleGameInfo changes view visibility.
        mainHandler.post {
            handleGameInfo(liveRoomInfo.gameInfo)
        }
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        // Collects for the lifetime of the owner's scope. Each invite replaces any dialog still
        // open.
        lifecycleOwner.lifecycleScope.launch {
            GameInviteFlow.events.collect { invite ->
                gameDialog?.dismiss()

                val gameDialog = CoinInfoDialogs.createInfoDialog(
                    host,
                    invite
                ) { _ ->
                    val game = invite.game_info
                    // Accepting the dialog converts the invite's game into a GameInfo and enters
                    // it with the default needOpenDialog of true. An invite without a game does
                    // nothing.
                    game?.let {
                        val gameInfoBean = GameInfo(
                            gameId = it.getId(),
                            name = it.getName(),
                            url = it.getUrl(),
                            gameType = it.getType().value,
                            displayMode = it.getDisplayMode(),
                            safeRatio = it.getDisplayRatio(),
                        )
                        enterGame(gameInfoBean)
                    }
                }

                this@GameRoomPanel.gameDialog = gameDialog
                DialogUtils.showSafely(gameDialog, null)

                // Clears the stored current invite once its dialog has been shown.
                GameInviteFlow.current = null
            }
        }
    }

    override fun onRelease() {
    }

    private fun handleGameInfo(gameInfo: GameInfo?) {
        // Example: on the first call with a game while roomRoleLabel is not true, this posts
        // TaggedValueB(77842, game). onPartyRoomEvent then calls enterGame(game, false), or shows
        // a toast when the id is "chat". A null game, a true role label or any later call resets
        // instead.
        if (firstRun && gameInfo != null) {
            if (roomViewModel.roomRoleLabel.value == true) {
                resetGame()
            } else {
                ErrorLogger.d(TAG, decode("aGepaOmn= aoteedImug") + gameInfo.gameId)
                EventBus.post(TaggedValueB(77842, gameInfo))
            }
        } else {
            resetGame()
        }
        // Cleared on every path, so the start branch runs at most once.
        firstRun = false
    }

    /**
     * Reports the entry, then reloads only when the game differs from gameIdFallback. showGame
     * receives needOpenDialog from here.
     */
    private fun enterGame(game: GameInfo, needOpenDialog: Boolean = true) {
        // The analytics event carries the game id and the current rankCount as a string, and it is
        // reported before any display change.
        val builder = EventBuilder(decode("a_ltm_nolacagie"))
        builder.put(
            TrackParams.putAndNextKey("ccikl", builder, decode("et_netcnoavi"), "game_id"),
            game.gameId
        )
        val countKey = TrackParams.putAndNextKey("lmieorvo_", builder, decode("frmo"), "su_orbmf")
        builder.put(countKey, roomViewModel.rankCount.value.toString())
        EventReporter.report(builder, false, 3)
        // The game is refreshed only on dialog-opening paths. Silent entries from tag 77842, and
        // push-room entries from tag 77841, skip it.
        if (needOpenDialog) {
            gameViewModel.refresh(game.gameId ?: decode(""))
        }
        CallMediaHelper.postEvent(4143, null)
        // When the id matches gameIdFallback, the game is not reloaded. The posted status event is
        // handled by onGameStatusEvent in this class.
        if (roomViewModel.gameIdFallback.value == game.gameId) {
            EventBus.post(GameStatusEvent(true, true, false))
        } else {
            showGame(game, needOpenDialog)
        }
    }

    private fun resetGame() {
        // Hides every container but keeps displayState, so the fragment that was last current is
        // the one reset below.
        updateDisplay(false, decode(""), displayState)
        EventBus.post(GameStatusEvent(false))
        getCurrentGameFragment()?.resetGame()
    }

    private fun isFragmentReady(fragment: Fragment?): Boolean {
        // Returns true when something is stale, which is the opposite of what callers need before
        // adding fragments.
        return ContextUtils.isFragmentStale(fragment) || ContextUtils.isActivityStale(host)
    }

    private fun getCurrentGameFragment() =
        when (displayState) {
            is Outcome.Text -> secondaryGameFragment
            Outcome.Empty -> rankGameFragment
        }

    private fun showGame(gameInfo: GameInfo, needOpenDialog: Boolean) {
        // Display mode 1 shows the game at its own aspect ratio
        val state = if (gameInfo.displayMode == 1) {
            Outcome.Text(gameInfo.safeRatio)
        } else Outcome.Empty

        // Containers and roomViewModel are updated before the fragment switch. For example,
        // displayMode 1 with safeRatio "16:9" shows the secondary container and the banner at that
        // ratio.
        updateDisplay(true, gameInfo.gameId ?: decode(""), state)

        // Game types that need no config switch at once. The others switch on each non-null config
        // emitted by the requested page.
        if (!gameInfo.gameType.requiresConfig()) {
            applyDisplayState(state, gameInfo)
        } else {
            val liveDataGC = gameViewModel.requestPage(
                gameInfo.gameId ?: decode(""),
                roomViewModel.roomName
            )
            // The observer is tied to lifecycleOwner, and every showGame call with a
            // config-requiring type adds one to a new request.
            liveDataGC.successEvents.observe(lifecycleOwner) { config ->
                if (config != null) {
                    applyDisplayState(state, gameInfo, config)
                }
            }

            if (needOpenDialog) {
                DialogPresenter.showDefaultDialogAndComplete(
                    liveDataGC,
                    host
                )
            }
        }

        // Announced right away, even while the config is still pending.
        EventBus.post(GameStatusEvent(true))
    }

    private fun updateDisplay(visible: Boolean, nickname: String, state: Outcome) {
        roomViewModel.roomRoleLabel.value = visible
        roomViewModel.nickname.value = nickname
        // Visible only for Empty plus visible. When hidden, all three containers are GONE whatever
        // the state.
        panelContainer.visibility =
            if ((Outcome.Empty == state) && visible) View.VISIBLE else View.GONE

        val isText = state is Outcome.Text
        secondaryContainer.visibility = if (isText && visible) View.VISIBLE else View.GONE
        bannerContainer.visibility = if (isText && visible) View.VISIBLE else View.GONE
        (state as? Outcome.Text)?.let { showTextState ->
            if (visible && !showTextState.value.isNullOrEmpty()) {
                val layoutParams =
                    bannerContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = showTextState.value
                bannerContainer.layoutParams = layoutParams
            }
        }
        // Stored even when hiding, so later status events still find the same current fragment.
        displayState = state
    }

    private fun applyDisplayState(
        state: Outcome,
        gameInfo: GameInfo,
        config: LiveGameConfig? = null,
        tag: String = decode("gcikmc_ale")
    ) {
        // The other fragment is reset first, then the target's web view is paused before it
        // switches to the new game.
        if (state is Outcome.Text) {
            rankGameFragment?.resetGame()
            secondaryGameFragment?.pauseWebView(true)
            secondaryGameFragment?.switchGame(gameInfo, config, tag)
        } else if (state == Outcome.Empty) {
            secondaryGameFragment?.resetGame()
            rankGameFragment?.pauseWebView(true)

            rankGameFragment?.switchGame(gameInfo, config, tag)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(E: GameStatusEvent) {
        // A hidden event hides everything. A visible event with a game re-shows the current
        // fragment's game id. A visible event without a game changes nothing here.
        if (!E.visible){
            updateDisplay(false, decode(""), displayState)
        } else {
            if (E.hasGame){
                updateDisplay(
                    true,
                    getCurrentGameFragment()?.gameInfo?.gameId ?: decode(""),
                    displayState
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Values that are not a GameInfo are ignored. Codes 4160 and 4193 both enter with
        // needOpenDialog true, and 4193 also logs the id.
        when (event.code) {
            4121 -> {
                getCurrentGameFragment()?.pauseWebView(true)
            }

            4160 -> {
                val gameInfo = event.value as? GameInfo
                gameInfo?.let { enterGame(it) }
            }

            4193 -> {
                val gameInfo = event.value as? GameInfo
                gameInfo?.let {
                    ErrorLogger.d(
                        TAG,
                        decode("pocp ma tg =memey  a nw madeitoir_ reargh gneote") + it.gameId
                    )
                    enterGame(it)
                }
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStartGameEvent(liveBRStartGameEvent: GameStartEvent) {

        // Mirrors showGame, except that the config arrives with the event. No page is requested
        // and no dialog is shown, and the event's showType becomes the switch tag.
        val currentGameRankInfo = roomViewModel.gameIdFallback.value

        val gameInfo = liveBRStartGameEvent.gameInfo             // 当前事件的游戏信息

        // 如果两个游戏ID相同，直接发送游戏状态事件并返回
        if (currentGameRankInfo == gameInfo.gameId) {
            // The event's flag is forwarded instead of reloading the same game.
            EventBus.post(GameStatusEvent(true, true, liveBRStartGameEvent.flag))
        } else {
            val state = if (gameInfo.displayMode == 1) {
                Outcome.Text(gameInfo.safeRatio)
            } else {
                Outcome.Empty
            }

            updateDisplay(true, gameInfo.gameId ?: decode(""), state)

            EventBus.post(GameStatusEvent(true))

            applyDisplayState(state, gameInfo, liveBRStartGameEvent.gameConfig,liveBRStartGameEvent.showType)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(values: TaggedValueB) {
        val value = values.value
        when (values.tag) {
            // Posted by handleGameInfo. A "chat" id shows a toast, and any other id enters
            // silently.
            77842 -> {
                if (value != null) {
                    val gameInfo = value as GameInfo
                    if (gameInfo.gameId == "chat") {
                        ToastHelper.show(AppResources.getString(R.string.jgs))
                    } else {
                        enterGame(gameInfo, false)
                    }
                }
            }

            // Example: the current game is "a" and "b" arrives in a push room, so enterGame("b",
            // false) runs. When "chat" arrives, the panel is hidden and a sticky 4143 is posted.
            // When the id equals the current one, only code 4143 is sent. Non-push rooms and a
            // null roomParams do nothing on a new id.
            77841 -> {
                if (value != null) {
                    val gameInfo = value as GameInfo
                    if (gameInfo.gameId != getCurrentGameFragment()?.gameInfo?.gameId) {
                        if (gameInfo.gameId != "chat") {
                            roomParams?.let {
                                if (it.isPushRoom) {
                                    enterGame(gameInfo, false)
                                }
                            }
                        } else {
                            roomParams?.let {
                                if (it.isPushRoom) {
                                    EventBus.post(GameStatusEvent(false))
                                    EventBus.postSticky(ValueBox(4143, null))
                                }
                            }
                        }
                    } else {
                        CallMediaHelper.postEvent(4143, null)
                    }
                }
            }

            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: AuthError) {
        when (event.code) {
            // Reloads only on a background-to-foreground change while the current fragment has a
            // game. For example, false then true reloads, but true then true does not.
            16385 -> {
                val isForeground = event.value as Boolean
                if (isForeground && !this.isForeground) {
                    val gameInfo = getCurrentGameFragment()?.gameInfo
                    if (gameInfo != null) {
                        EventBus.post(GameStatusEvent(true, true))
                        getCurrentGameFragment()?.reloadGame()
                    }
                }
                // Updated after the check, so the comparison above sees the previous value.
                this.isForeground = isForeground
            }
        }
    }
}
