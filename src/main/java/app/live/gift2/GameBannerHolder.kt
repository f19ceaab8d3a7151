/*
 * Runs a looping carousel of game entries in a live room. Each room info with a live id starts a
 * fetch of recommended games, and the result lands in the shared gamesData LiveData. An observer
 * of that LiveData fills the banner and picks its visibility. Every visibility change goes through
 * setBannerVisible, which can only show the banner while the room switch flag is true. Event-bus
 * handlers can reload the list or reset an upload flow. onInit and bindView set the lateinit
 * fields that onBind's observers read, so both must run first.
 */
package app.live.gift2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.adapter.GameBannerAdapter
import app.analytics4.EventLogger
import api.gson.ServiceFactory
import app.banner3.RankViewModel
import app.banner3.UserDataViewModel
import app.chat.message.ContextHolder
import app.core4.AppResources
import app.core4.DensityUtils
import app.core4.Logger
import app.error.ErrorInfo
import app.event2.BindEventBus
import app.event2.EventBus
import app.live.api.LiveApiService
import live.audit.WebViewDialog
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.upload.model.GameStatusEvent
import app.live.event.UploadResetEvent
import app.model5.StateBundle
import app.lifecycle6.CoroutineLauncher as FlowLauncher
import app.lifecycle6.LiveDataFlow as ResultFlow
import app.offline.ResourceCache
import StringDecoder.StringDecoder
import app.service.ServiceLocator
import app.text.StringUtils
import app.support.ChatPanelMode as CallbackDispatcher
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class GameBannerHolder(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(view, lifecycleOwner) {
    lateinit var gameViewModel: RankViewModel
    lateinit var banner: Banner<Any, GameBannerAdapter>
    lateinit var adapter: GameBannerAdapter
    lateinit var liveRoomViewModel: UserDataViewModel
    /**
     * Holds the reload started by the bus event, so a repeated event cancels the earlier reload
     * before launching a new one.
     */
    var loadJob: Job? = null
    /**
     * When true and the room params carry a game, the next non-empty list hides the banner once
     * and clears this flag.
     */
    var pendingLoad: Boolean = false

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {

    }

    override fun onInit() {
        // Using host as the ViewModelProvider owner returns the instance that other code scoped to
        // host also gets, which shares gamesData.
        liveRoomViewModel = ViewModelProvider(host).get(UserDataViewModel::class.java)
        System.currentTimeMillis()
    }

    override fun bindView(view: View) {
        gameViewModel = ViewModelProvider(host).get(RankViewModel::class.java)
        // Starts empty; items arrive through banner.setDatas in onBind.
        adapter = GameBannerAdapter(arrayListOf<Any>(), getRoomType())
        banner = view.findViewById(R.id.dsz)
        // Pages advance every 4000 ms. The indicator's selected color -1 is opaque white as an
        // ARGB int, and its size and spacing are converted from dp to pixels.
        banner
            .addBannerLifecycleObserver(lifecycleOwner)
            .setLoopTime(4000)
            .setAdapter(adapter)
            .setIndicator(CircleIndicator(context))
            .setIndicatorSelectedColor(-1)
            .setIndicatorNormalColor(
                AppResources.getResourceValue(
                    R.color.cxq
                )
            )
            .setIndicatorSpace(
                DensityUtils.dp2px(context, 2.0f)
            )
            .setIndicatorWidth(
                DensityUtils.dp2px(context, 4.0f),
                DensityUtils.dp2px(context, 4.0f)
            )

        adapter.setOnBannerListener(CallbackDispatcher(this))

        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, p1: Float, p2: Int) {
            }

            // Logs an impression only while the banner is visible. It sends the rank count as text
            // and the selected page's game id, using the decoded fallback when the item is not a
            // GameInfo or has no id.
            override fun onPageSelected(position: Int) {
                if (ViewAndNetUtil.isVisible(banner)) {
                    val rankCount = "${roomViewModel.rankCount.value}"
                    val gameInfo = banner.adapter.getData(position) as? GameInfo
                    EventLogger.logSimpleEvent(
                        StringDecoder.decode("shwo"),
                        rankCount,
                        gameInfo?.gameId ?: StringDecoder.decode("")
                    )
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })


    }

    fun setBannerVisible(visible: Boolean) {
        Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
            StringDecoder.decode("saiiaViGibBetbelesrn:emev nls") + visible +
                StringDecoder.decode(" arG=eanBelmnneabe") + roomViewModel.roomSwitch.flow.value
        )

        // The caller's request is ANDed with the room switch, e.g. visible=true with the switch
        // false still hides; visible=false always hides.
        val visible2 = if (visible) roomViewModel.roomSwitch.flow.value else false

        ViewAndNetUtil.setVisible(banner, visible2)
    }

    override fun onBind() {
        liveRoomViewModel.gamesData.observe(lifecycleOwner) { list: List<GameInfo> ->
            Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
                StringDecoder.decode("ge rmnnegiaaoCBfn") + list
            )

            // The branches run in priority order: a pending load with a game in the params wins,
            // then the inactive state shows the banner only for no room game or a normal theme,
            // else the banner is hidden.
            if (list.isEmpty().not()) {
                val roomGameId = roomViewModel.roomInfo.value?.gameInfo
                val paramsGameId = roomParams?.gameInfo
                if (paramsGameId != null && pendingLoad) {
                    setBannerVisible(false)
                    pendingLoad = false

                } else if (!roomViewModel.isMelraRaActive()) {
                    val selectedGame = roomGameId
                    setBannerVisible(selectedGame == null || selectedGame.isNormalTheme)
                } else {
                    setBannerVisible(false)
                    pendingLoad = false
                }

                // Data is set in every non-empty case, even when the banner was just hidden, so a
                // later show has items ready.
                banner.setDatas(list)
                // Logs an impression for the first item once data is set, because this path does
                // not go through onPageSelected.
                if (ViewAndNetUtil.isVisible(banner)) {
                    EventLogger.logSimpleEvent(
                        StringDecoder.decode("shwo"),
                        "${roomViewModel.rankCount.value}",
                        list[0].gameId ?: StringDecoder.decode("")
                    )
                }
            } else {
                // An empty list hides the banner and clears the adapter's item list in place
                // before notifying it.
                setBannerVisible(false)
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
        }
        // Errors carried by the same LiveData are only logged.
        liveRoomViewModel.gamesData.errorState.observe(lifecycleOwner, GameLogAction)

        ContextHolder.lifecycleScope(lifecycleOwner).launch {
            MappedRoomFlow(
                roomViewModel.roomInfo.asFlow()
            ).collect { roomId ->
                Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
                    StringDecoder.decode("clhlee ntgvocIcei  :dla") + roomId)
                // Called for every emitted live id; MappedRoomFlow already dropped null room infos
                // and null ids.
                loadRoomGames(roomId)
            }
        }
        // Mode updates are wrapped so the lambda-like StatusUpdater can act as a LiveData
        // Observer.
        roomViewModel.modeLive.observe(lifecycleOwner, ConsumerAdapter(StatusUpdater()))
    }

    suspend fun loadRoomGames(roomId: String?) {
        Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
            StringDecoder.decode("gafmoanB rnGteegineC") + roomId + ' ' + roomViewModel.roomSwitch.flow.value)
        // Suspends until the switch flow yields true, so no request is sent while the switch is
        // off; cancelling the caller abandons this wait.
        roomViewModel.roomSwitch.flow.first { it }
        Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
            StringDecoder.decode("wenptlsabuiataonrBi n gerdeenp"))
        val viewModel = liveRoomViewModel
        val flow = ServiceFactory.create(LiveApiService::class.java, true, true)
            .recoGameList(roomId ?: StringDecoder.decode(""), StringDecoder.decode("reoc"))
        // The request runs in the view model's scope and writes into gamesData, so once launched
        // it is no longer tied to the caller's coroutine.
        FlowLauncher.launch(ResultFlow(flow, viewModel.gamesData), viewModel.viewModelScope)
    }

    // Emits the live id of every non-null room info.
    class MappedRoomFlow(private val flow: Flow<LiveRoomInfo?>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect(RoomIdCollector(collector))
        }

        class RoomIdCollector(private val collector: FlowCollector<String>) :
            FlowCollector<LiveRoomInfo?> {
            override suspend fun emit(value: LiveRoomInfo?) {
                value?.liveId?.let { collector.emit(it) }
            }
        }
    }

    /**
     * Equality and hashCode both come from the wrapped function, so two adapters around the same
     * function count as the same observer.
     */
    class ConsumerAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * Logs the error message only; the banner state is left unchanged.
     */
    object GameLogAction : Function1<ErrorInfo, Unit> {
        override fun invoke(errorInfo: ErrorInfo) {
            Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
                StringDecoder.decode("gaaenrmtGaaen:rDr rBeoet") + errorInfo.message)
        }

    }

    private inner class StatusUpdater : Function1<StateBundle?, Unit> {
        /**
         * A null bundle changes nothing. A non-blank gameIdFallback hides the banner. Otherwise it
         * is shown only if label or ticket is null, e.g. label "x" with ticket null shows, and
         * both set hides.
         */
        override fun invoke(bundle: StateBundle?) {
            bundle?.let {
                val fallback = roomViewModel.gameIdFallback.value
                if (fallback != null && !StringUtils.isBlank(fallback)) {
                    setBannerVisible(false)
                } else {
                    setBannerVisible(it.label == null || it.ticket == null)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameStatusEvent(event: GameStatusEvent) {
        // flag selects the polarity: flag=true, value=true shows; flag=false, value=true hides.
        val shouldShow = event.flag
        if (shouldShow) {
            setBannerVisible(event.value)
        } else {
            setBannerVisible(!event.value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // The two when blocks are separate checks on the same code. The first restarts the game
        // load for the current roomName, cancelling any earlier load. The second posts an upload
        // reset and dismisses the web dialog.
        when (event.code) {
            4155 -> {
                Logger.ErrorLogger.d(StringDecoder.decode("RBnonoaomCGrarlreteemlno"),
                    StringDecoder.decode("Gesnh errnarfmaeBe"))
                loadJob?.cancel()
                loadJob = ContextHolder.lifecycleScope(lifecycleOwner).launch {
                    val roomName = roomViewModel.roomName
                    loadRoomGames(roomName)
                }
            }
        }

        when (event.code) {
            4109 -> {
                EventBus.post(UploadResetEvent())
                ServiceLocator.get(WebViewDialog::class.java).dismiss()
            }
        }
    }

    override fun onRelease() {

    }
}
