/*
 * Hosts the live room's game area: event-bus messages open, show, hide, reset or reload a game
 * that a GameFragment renders inside a container view. openGame records the chosen game and
 * reports it to analytics. It then either asks for a config through a dialog or calls showGame
 * directly. showGame makes the container visible, switches the fragment's game and, for web-view
 * games, applies an aspect ratio. bindView must run before any handler, because it creates the
 * fragment and finds the container they all use.
 */
package app.live.game

import app.analytics4.EventBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.view.ViewGroup
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveGameConfig
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.ui.util2.ContainerUtils
import app.event2.BindEventBus
import app.event2.EventPoster
import org.greenrobot.eventbus.Subscribe
import app.analytics4.EventChain as TrackParams
import fragments.addFragment
import app.util.setVisibleOrGone
import app.live.room5.GameFragment
import gameevents.CloseGameEvent
import app.upload.model.GameStatusEvent
import gameevents.LiveStartGameEvent
import app.core4.Logger
import app.model.data.AuthError
import org.greenrobot.eventbus.ThreadMode
import log.api.Analytics as EventReport
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.service.ServiceLocator
import app.state9.StateViewModel
import StringDecoder.StringDecoder as StringDecoder2
import app.dialog.internal.DialogPresenter
import app.view.hide
import app.view.show
import app.banner3.RankViewModel
import live.audit.WebViewDialog

@BindEventBus
class LiveGamePanel(v: View, host: LifecycleOwner) : RoomPresenter(v, host) {

    /** Set by the unified room's RoomFragment when it builds this panel; nothing in the tree reads it yet. */
    @JvmField var fromUnifiedRoom: Boolean = false

    companion object {
        const val defaultState: Int = 0

        /**
         * Stores the game id in the room view model, sends an analytics event with that id and the
         * current rank count, and refreshes gameViewModel. It then picks one of three paths: post
         * a status event, open a config dialog, or show the game at once.
         */
        fun openGame(r: LiveGamePanel, v: GameInfo) {
            r.roomViewModel.gameIdSaved.value = v.gameId
            EventPoster.postSticky(ValueBox(4143, null))

            EventBuilder(StringDecoder2.decode("a_ltm_nolacagie")).run {
                putParam(TrackParams.putAndNext("ccikl", this, StringDecoder2.decode("et_netcnoavi"), "game_id"), v.gameId)
                putParam(
                    TrackParams.putAndNext("lmieorvo_", this, StringDecoder2.decode("frmo"), "su_orbmf"),
                    r.roomViewModel.rankCount.value.toString()
                )
                EventReport.Sender.send(this, false, 3)
            }

            r.gameViewModel?.refresh(v.gameId ?: StringDecoder2.decode(""))

            // When the chosen id equals gameIdFallback, no switch happens; only a GameStatusEvent
            // with both flags true is posted.
            if (r.roomViewModel.gameIdFallback.value == v.gameId) {
                EventPoster.post(GameStatusEvent(true, true, 4))
            } else {
                when {
                    // Config-requiring games go through a dialog whose success events reach
                    // GameConfigCallback. If gameViewModel is still null because bindView has not
                    // run, nothing is shown.
                    v.gameType.requiresConfig() -> {
                        r.gameViewModel?.let { vm ->
                            val dialog = RankViewModel.requestPage(
                                vm,
                                v.gameId ?: StringDecoder2.decode(""),
                                r.roomViewModel.roomName,
                                null,
                                4
                            )

                            // The observer is tied to lifecycleOwner, so callbacks stop when that
                            // owner is destroyed.
                            dialog.successEvents.observe(r.lifecycleOwner, GameConfigCallback(r, v))

                            DialogPresenter.showDefaultDialogAndComplete(dialog, r.host)
                        }

                    }

                    else -> {
                        // Games without a config step are shown with a null config.
                        r.showGame(v, null, StringDecoder2.decode("gcikmc_ale"))
                    }
                }
            }
        }
    }

    /**
     * Assigned in bindView from a ViewModelProvider scoped to host.
     */
    var gameViewModel: RankViewModel? = null
    /**
     * Last network state reported by onNetworkEvent. It starts false, so the first report of true
     * can trigger a reload if a game is loaded.
     */
    var networkAvailable: Boolean = false
    /**
     * Created in bindView; any handler that runs before bindView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gamePresenter: GameFragment
    var gameContainer: View? = null
    override fun onRelease() {

    }

    override fun observeRoomInfo() {

    }

    /**
     * On a room change the current game is reset, its container hidden and the shared
     * WebViewDialog dismissed. The 4109 event does the same teardown.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        gamePresenter.resetGame();
        gameContainer.hide()

        ServiceLocator.get(WebViewDialog::class.java).dismiss()
    }

    fun showGame(
        gameInfo: GameInfo,
        gameConfig: LiveGameConfig?,
        showType: String
    ) {
        // displayMode 1 selects the web-view model carrying the game's safeRatio; any other value
        // selects Texture, which carries no ratio.
        val displayModel = when (gameInfo.displayMode) {
            1 -> GameDisplayModel.WebView(gameInfo.safeRatio)
            else -> GameDisplayModel.Texture
        }

        gameContainer?.setVisibleOrGone(true)
        gamePresenter.pauseWebView(true)
        gamePresenter.switchGame(gameInfo, gameConfig, showType)

        val newRatio = (displayModel as? GameDisplayModel.WebView)?.ratio

        // Only a non-empty web-view ratio, for example "16:9", changes the layout; Texture games
        // keep whatever dimensionRatio the container already has.
        if (newRatio != null && newRatio.isNotEmpty()) {
            gameContainer?.run {
                val oldLayoutParams = layoutParams

                // The cast requires the container's parent to be a ConstraintLayout. Reassigning
                // layoutParams makes the new ratio take effect.
                val old = oldLayoutParams as ConstraintLayout.LayoutParams
                old.dimensionRatio = newRatio
                layoutParams = old
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(o: GameStatusEvent) {
        // Events with changed set to false are ignored entirely.
        if (!o.changed) {
            return
        }
        if (o.visible) {
            gameContainer.show()
            // When shown again, the controller is rescaled with its own volume and progress, while
            // the overlay is rescaled with zeros.
            gamePresenter.gameController?.run {
                onScale(volume, progress)
            }
            gamePresenter.overlayGame?.onScale(0f, 0f)

        } else {
            gameContainer.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveCloseGameEvent(event: CloseGameEvent) {
        //直播间 - 关闭游戏
        gamePresenter.resetGame()
        gameContainer.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.type) {

            4109 -> {
                gamePresenter.resetGame()
                gameContainer.hide()

                ServiceLocator.get(WebViewDialog::class.java).dismiss()
            }

            // Both 4193 and 4160 open the game carried as the payload; 4193 also logs its id. A
            // payload that is not a GameInfo is dropped.
            4193 -> {
                (event.value as? GameInfo)?.let {
                    Logger.d("r2", StringDecoder2.decode("smeeweoarmahmoidoe  gngr  o ichet _p =eamwtn g ") + it.gameId)

                    openGame(this, it)
                }
            }

            4160 -> {
                (event.value as? GameInfo)?.let {
                    openGame(this, it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStartGameEvent(event: LiveStartGameEvent) {
        showGame(
            event.gameInfo,
            event.gameConfig,
            showType = event.showType
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkEvent(o: AuthError) {
        if (o.code == 16385) {
            // The payload must be a Boolean for this code, or the cast throws.
            val isAvailable = o.payload as Boolean

            // Reload the running game once the network is back
            if (isAvailable && !networkAvailable && gamePresenter.gameInfo != null) {
                // Reloads only on a false-to-true transition with a game loaded. For example, the
                // report sequence false, true reloads once; true, true does nothing.
                EventPoster.post(GameStatusEvent(true, true, 4))

                gamePresenter.reloadGame()
            }

            // Updated on every report with this code, so the next transition can be detected.
            networkAvailable = isAvailable
        }
    }

    override fun bindView(view: View) {
        gameViewModel = ViewModelProvider(host).get(RankViewModel::class.java)
        val stateViewModel = ViewModelProvider(host).get(StateViewModel::class.java)

        host.findViewById<ViewGroup>(R.id.d9k)?.let {
            ContainerUtils.resetContainer(it)
        }

        // The game container starts gone and is shown by showGame or by a visible GameStatusEvent.
        gameContainer = host.findViewById<View>(R.id.dsu)?.apply {
            setVisibleOrGone(false)
        }

        val defaultMode = GameFragment.DEFAULT_MODE

        gamePresenter =
            GameFragment.newInstance(roomParams)

        // The fragment is added into its own view, separate from gameContainer, which is only
        // shown or hidden.
        host.supportFragmentManager.addFragment(R.id.dw2, gamePresenter)
    }
}
