/*
 * Shows a game banner in a live room: the game icon, a status or countdown line, a close icon, and
 * a tappable body that opens the game. Game resources are loaded from the key-value store in
 * onBind. A game-info bus event then fills the banner and sets roomViewModel.gameIdFallback.
 * Status events drive the countdown text. The banner is visible only while gameIdFallback is
 * non-empty, and it is hidden again, with the id cleared, by a GameStatusEvent that opens the game
 * or does not keep the banner.
 */
package app.live.gift2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import FieldFormatter.BuilderAppender
import app.trace.ValueLogger
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.analytics4.EventChain as EventParamHelper
import app.analytics.report.sendQuintuple
import app.analytics4.EventBuilder
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.chat.message.ContextHolder
import app.core4.AppResources
import app.core4.Logger
import app.core4.Countdowns.collectTicks as launchCountdown
import app.core4.setDebouncedClick
import app.device2.JsonUtils
import app.dialog.internal.ViewUtils
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import app.image5.ImageLoader
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.ApiResult
import app.message2.AnalyticsTracker
import app.upload.model.GameStatusEvent
import app.user3.UserManager
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GameResources
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GameBannerHolder2(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {

    private lateinit var gameIcon: ImageView
    lateinit var statusText: TextView
    lateinit var rootLayout: ConstraintLayout
    /**
     * Holds the single running countdown, so a new status or a close tap can cancel it before
     * anything else writes statusText.
     */
    private var countdownJob: Job? = null
    /**
     * Set only by the game-info event; the click analytics fall back to an empty name while it is
     * null.
     */
    private var currentGameInfo: GameInfo? = null
    /**
     * Filled in onBind and searched by gameId when game info arrives; the first matching entry
     * supplies the icon.
     */
    private var gameResources: ArrayList<GameResources>? = null
    /**
     * When true, the banner is shown on game info even while isMelraRaActive is set.
     */
    var alwaysShow = false

    override fun bindView(view: View) {
        gameIcon = view.findViewById(R.id.o4c)
        statusText = view.findViewById(R.id.he3)
        rootLayout = view.findViewById(R.id.dj0)

        (view.findViewById<ImageView>(R.id.o4n)).setDebouncedClick {
            EventBusHelper.post(GameStatusEvent(false))
            countdownJob?.cancel()
            AnalyticsTracker.sendQuintupleTen(
                StringDecoder.decode("csoel"), currentGameInfo?.gameName ?: StringDecoder.decode(""),
                StringDecoder.decode(if (UserManager.isAnchor()) "aconrh" else "usre"),
                "${roomViewModel.rankCount.value}",
                if (isAudioOnly) roomViewModel.roomInfo.value?.profileInfo?.themeId ?: StringDecoder.decode("") else StringDecoder.decode("")
            )
        }

        rootLayout.setDebouncedClick {
            // The banner body posts an open event with keepBanner set; isOpen alone makes
            // onGameStatusEvent hide the banner.
            EventBusHelper.post(GameStatusEvent(true, true))
            AnalyticsTracker.sendQuintupleTen(
                StringDecoder.decode("opne"), currentGameInfo?.gameName ?: StringDecoder.decode(""),
                StringDecoder.decode(if (UserManager.isAnchor()) "aconrh" else "usre"),
                "${roomViewModel.rankCount.value}",
                if (isAudioOnly) roomViewModel.roomInfo.value?.profileInfo?.themeId ?: StringDecoder.decode("") else StringDecoder.decode("")
            )
        }
    }

    override fun onBind() {
        val loaded: Collection<GameResources> = try {
            val key = StringDecoder.decode("giseeeiczmen_ruair_mom")
            // A blank stored value skips parsing and yields an empty list; any parse exception
            // below also yields an empty list.
            if ("${KvStore.getString(key)}".isEmpty()) {
                emptyList()
            } else {
                JsonUtils.fromJsonList(GameResources::class.java, "${KvStore.getString(StringDecoder.decode("giseeeiczmen_ruair_mom"))}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        // An existing non-empty list is kept and the loaded entries are appended to it; a null or
        // empty list is replaced first.
        if (gameResources.isNullOrEmpty()) {
            gameResources = ArrayList()
        }
        gameResources?.addAll(loaded)
    }

    override fun observeRoomInfo() {
        super.observeRoomInfo()
        roomViewModel.modeLive.observe(lifecycleOwner) { state ->
            if (state != null) {
                // The banner is requested when label or ticket is missing. For example, label "x"
                // with a null ticket gives true, and both set gives false.
                val incomplete = state.label == null || state.ticket == null
                updateVisibility(incomplete)
            }
        }
    }

    fun updateVisibility(visible: Boolean) {
        // Both the request and a non-empty game id are needed, so a null or cleared gameIdFallback
        // always keeps the banner gone.
        val shouldShow = visible && roomViewModel.gameIdFallback.value?.isNotEmpty() == true
        ViewAndNetUtil.setVisibleOrGone(rootLayout, shouldShow)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        val tag = StringDecoder.decode("RMCeeooiomtarnremGmizllion")
        val message = StringBuilder()
        message.append(StringDecoder.decode("isOpen="))
        val isOpen = event.isOpen
        BuilderAppender.appendField(message, isOpen, ",inMsim=eiiz")
        val keepBanner = event.keepBanner
        ValueLogger.logBoolean(message, keepBanner, tag)
        // Only a not-open event that keeps the banner leaves it up. Example: (isOpen=false,
        // keepBanner=true) leaves it, while (true, true) and (false, false) hide it.
        if (isOpen || !keepBanner) {
            ViewUtils.hide(rootLayout)
            // Clearing the id stops later updateVisibility calls from showing the banner until a
            // new game-info event sets it again.
            roomViewModel.gameIdFallback.value = StringDecoder.decode("")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        when (event.code) {
            // Status payload as JSON
            4184 -> {
                // A non-string payload or unparseable JSON ends handling silently, leaving the
                // current text and countdown untouched.
                val json = event.value as? String ?: return
                val result = try { JsonUtils.gson.fromJson(json, ApiResult::class.java) } catch (e: Exception) { null } ?: return
                when (result.status) {
                    StringDecoder.decode("betting") -> {
                        statusText.text = "${result.status} ${result.time}s"
                        startCountdown(result.time, result.status)
                    }
                    StringDecoder.decode("playing") -> {
                        statusText.text = "${result.status} ${result.time}s"
                        startCountdown(result.time, result.status)
                    }
                    // This status stops the countdown and shows one of three strings for outcome
                    // 0, 1 or any other value; statuses that match no branch are ignored.
                    StringDecoder.decode("rsletu") -> {
                        countdownJob?.cancel()
                        statusText.text = when (result.outcome) {
                            0 -> AppResources.getString(R.string.q9i)
                            1 -> AppResources.getString(R.string.q9t)
                            else -> AppResources.getString(R.string.q9g)
                        }
                    }
                }
            }
            // Game info for the banner
            4183 -> {
                Logger.d(StringDecoder.decode("RMCeeooiomtarnremGmizllion"), StringDecoder.decode("dat=a") + event.value)
                val gameInfo = event.value as? GameInfo ?: return
                currentGameInfo = gameInfo
                // Setting the id here is what lets updateVisibility show the banner later, even
                // when the show call below is skipped.
                roomViewModel.gameIdFallback.value = gameInfo.gameId
                if (!roomViewModel.isMelraRaActive() || alwaysShow) {
                    ViewUtils.show(rootLayout)
                }
                val gr = gameResources?.firstOrNull { it.gameId == gameInfo.gameId }
                // Resets any leftover countdown or result text from a previous game.
                statusText.text = AppResources.getString(R.string.q9n)
                ImageLoader.loadImageWithDefaults(host, gameIcon, gr?.gameMinimizeIcon)
                val gameName = gameInfo.gameName ?: StringDecoder.decode("")
                val role = StringDecoder.decode(if (UserManager.isAnchor()) "aconrh" else "usre")
                val rank = "${roomViewModel.rankCount.value}"
                val themeId = if (isAudioOnly) roomViewModel.roomInfo.value?.profileInfo?.themeId ?: StringDecoder.decode("") else StringDecoder.decode("")
                // Reports that the banner was shown, with the same name, role, rank and theme
                // fields the click events send.
                val trackEvent = EventBuilder(StringDecoder.decode("m_icczieinilmk"))
                EventParamHelper.setTwoEncoded("geaeanmm_", trackEvent, gameName, "roel", role)
                EventParamHelper.setTwoEncoded("reomytop_", trackEvent, rank, "rmeeot_ohm", themeId)
                trackEvent.sendQuintuple()
            }
        }
    }

    private fun startCountdown(time: Int, label: String?) {
        // Cancelling first means a repeated status replaces the running countdown instead of
        // running alongside it.
        countdownJob?.cancel()
        // The job is launched in a scope taken from lifecycleOwner, and the updater receives this
        // holder and the status label.
        countdownJob = launchCountdown(time, ContextHolder.lifecycleScope(lifecycleOwner), CountdownTextUpdater(this, label))
    }

    override fun onRelease() {}
    /**
     * Room info changes are not handled here; visibility follows modeLive and the bus events
     * instead.
     */
    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {}
}
