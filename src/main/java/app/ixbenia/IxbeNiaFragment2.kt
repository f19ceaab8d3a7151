/*
 * Drives a game lobby page that shows gold and blue-diamond balances, three lists, a top shortcut
 * banner, a guide icon or rank entrance, and a floating guide view. loadGames and loadCurrency
 * start independent coroutines on Dispatchers.IO, then switch to Main to update views or stage
 * list data in the pending fields. updateLists hands that staged data to the adapters only while
 * the page is visible, and onVisible flushes whatever was staged while it was hidden. Notices,
 * popup events and an EventBus subscription feed the dialogs. A boolean in KvStore records a
 * pending rank popup between liveRoomEvent, onResume and showGuideDialog. The lateinit views are
 * assigned in initViews, so every other callback depends on it having run first.
 */
package app.ixbenia

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.CallEventLogger
import app.analytics2.ReportPage
import app.analytics2.ReportScene
import app.analytics2.ReportTab
import app.analytics4.EventBuilder
import app.event2.BindEventBus
import app.banner3.RankViewModel
import app.chat.filter.BaseFragment
import app.contacts.list.BetaRequest
import app.contacts.list.GameListAdapter
import app.effects.EffectAdapter as PremiumViewModel
import app.core3.Failure
import app.core3.Success
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.Logger as LogModule
import app.core4.ToastHelper
import app.country2.CurrencyAmount
import app.country2.CurrencyType
import app.device2.JsonUtils
import app.dialog.internal.ViewUtils
import app.dialogs.CoinInfoDialogs
import app.dispatch2.AppUtils
import app.dispatch3.EventRouter
import app.dispatch4.CallbackAdapter
import org.greenrobot.eventbus.Subscribe
import app.events7.EventRegistry
import app.events7.PopupEvents
import app.livecall.ClickDispatcher as GuideFloatListener
import floatconfig.FloatOptions
import floatstyle.EdgeSide
import floatstyle.MotionStyle
import floatview.FloatView
import app.game.model.EntranceConfig
import app.game.model.GameCard
import app.game.model.GameGuide
import app.game.model.GameLobby
import app.game.model.GameLobbyResponse
import app.game.model.GuideType
import app.game.model.Shortcut
import app.image5.ImageLoader
import app.live.ctrl.ValueBox
import app.live.model2.RankPopup
import app.live.rpc.MediaServiceHolder
import app.live.rpc.refresh
import app.live2.UserInfo2 as GameEntry
import app.live2.RoomPage
import app.locator.shell.ShellServiceHolder
import log.api.Analytics
import app.message2.AnalyticsTracker
import app.model.data.EventBus as NoticeHolder
import app.network9.CloudHolder
import app.network9.ListLoader
import app.popup.PopupType
import app.preload.GamePreloader
import app.proto2.PopupEvent
import app.live.ui.RankDialogFactory
import app.scene.ScenePopupManager
import app.ui.TaggedTabConfigurator
import app.ui11.ActionDispatcher
import app.ui12.KvStore
import app.ui12.ViewAndNetUtil
import app.ui14.RtlDialog
import app.user3.BatchFetcher
import app.user3.UserManager
import app.dialog.internal.ViewUtils as ViewHelper
import app.widget.SwipeRefreshHolder
import params.EventParams as ListAppenders
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.IxbeNiaActivity
import com.prirerex.lite.vibe.app.internal.widget.GameRankEntranceView
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import StringDecoder.StringDecoder

@BindEventBus
class IxbeNiaFragment2 : BaseFragment() {
    /**
     * Like the other lateinit views, this is assigned in initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshLayout: SwipeRefreshLayout

    lateinit var goldText: TextView

    lateinit var diamondText: TextView

    lateinit var emptyText: TextView

    lateinit var rankText: TextView

    lateinit var autoHeightRecycler: EdgeTriggerRecyclerView

    lateinit var guideIcon: ImageView

    lateinit var rankEntrance: GameRankEntranceView

    lateinit var contentLayout: ConstraintLayout

    lateinit var effectBanner: AnimEffectView

    /**
     * Created in initViewModel and scoped to this fragment by ViewModelProvider(this); onResume
     * calls its loadRankGuide.
     */
    lateinit var settingsVm: RankViewModel

    /**
     * Backs secondaryRecycler and receives the lobby's customs list. LazyThreadSafetyMode.NONE
     * does no locking, so it must be touched only from the main thread, like the other two
     * adapters.
     */
    val rankAdapter by lazy(LazyThreadSafetyMode.NONE) { BetaRequest() }

    /**
     * Backs the horizontal primaryRecycler and receives the lobby's recommended game_info cards.
     */
    val gameAdapter by lazy(LazyThreadSafetyMode.NONE) { PremiumViewModel() }

    /**
     * Backs the horizontal autoHeightRecycler and receives the games from fetchGameList.
     */
    val sortAdapter by lazy(LazyThreadSafetyMode.NONE) { GameListAdapter() }

    /**
     * Held so the previous dialog can be dismissed before a new one replaces it, leaving at most
     * one referenced at a time.
     */
    var rankDialog: RtlDialog? = null

    var noticeDialog: RtlDialog? = null

    /**
     * Comes either from the lobby's floating_entrance or from a recharge-start popup event;
     * refreshGuideDialog reads its show flag, and while it is null the floating view is left
     * untouched.
     */
    @JvmField
    var guideInfo: EntranceConfig? = null

    /**
     * Set from the last fetchGuide result; onVisible sends the rank-entrance analytics event only
     * when it equals GUIDE_TYPE_GAME_RANK.
     */
    var guideType = GuideType.GUIDE_TYPE_NONE

    lateinit var secondaryRecycler: RecyclerView

    lateinit var primaryRecycler: EdgeTriggerRecyclerView

    lateinit var freeGameIcon: ImageView

    lateinit var shareIcon: ImageView

    lateinit var bottomIxbeNiaLayout: NestedScrollView

    /**
     * Read once, on first access, from a store opened through StringDecoder.zY; the long literal
     * is used only when the key is absent. onResume compares System.currentTimeMillis() with it.
     */
    val cutoffTime: Long by lazy(LazyThreadSafetyMode.NONE) {
        StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_nnocgiuioctfn"))
            .readLong(StringDecoder.decode("gkn__doeetn_moatawi_emruhsgi_"), 1759248000000L)
    }

    override fun getLayoutResId(): Int {
        return R.layout.s4a
    }

    /**
     * Staged list data: null means nothing new, and updateLists sets each field back to null after
     * giving it to its adapter, so the same list is never set twice.
     */
    var pendingGames: List<GameEntry>? = null
    var pendingRecords: List<GameCard>? = null
    var pendingRanks: List<GameLobbyResponse>? = null

    /** The index the game list's click report sends as its position. Nothing in the tree sets it, so it stays 0. */
    var countdownValue: Int = 0

    override fun initViewModel() {
        settingsVm = ViewModelProvider(this).get(RankViewModel::class.java)
        // Registers this fragment with ScenePopupManager under EventScene.PopDialogGameTab.
        ScenePopupManager.register(this, EventScene.PopDialogGameTab)
    }

    /**
     * Attaches a handler to each clickable view and adapter; each handler receives this fragment,
     * so it can reach the state held here.
     */
    override fun bindListeners() {
        ClickUtils.setOnClick(guideIcon, ItemClickHandler(this))
        ClickUtils.setOnClick(rankEntrance, ClickAndShowHandler(this))
        ClickUtils.setOnClick(rankText, OpenIxbeNiaHandler(this))
        ClickUtils.setOnClick(goldText, GameLobbyClickHandler(this))
        gameAdapter.onItemClick = TaggedTabConfigurator(this, 1)
        rankAdapter.onItemClick = EventRouter(this)
        rankAdapter.onGameSelected = GameSelectedHandler(this)
        rankAdapter.onCategoryClick = CategoryDetailHandler(this)
        sortAdapter.onItemClick = ActionDispatcher(this, 4)
        refreshLayout.setOnRefreshListener(CallbackAdapter(this, 1))
        ClickUtils.setOnClick(diamondText, StartGameClickHandler(this))
        // The handler gets both the view and the fragment.
        contentLayout.setOnClickListener(DebouncedClick(contentLayout, this))
    }

    override fun initViews() {
        val v = rootView
        if (v != null) {
            goldText = v.findViewById(R.id.ha9)
            diamondText = v.findViewById(R.id.h6o)
            refreshLayout = v.findViewById(R.id.h8x)
            emptyText = v.findViewById(R.id.he5)
            rankText = v.findViewById(R.id.he1)
            autoHeightRecycler = v.findViewById(R.id.ozt)
            guideIcon = v.findViewById(R.id.o4j)
            rankEntrance = v.findViewById(R.id.dw4)
            contentLayout = v.findViewById(R.id.djx)
            freeGameIcon = v.findViewById(R.id.o_t)
            effectBanner = v.findViewById(R.id.d73)
            shareIcon = v.findViewById(R.id.o_m)
            bottomIxbeNiaLayout = v.findViewById(R.id.h2a)
            val titleText = v.findViewById<TextView>(R.id.ht3)
            primaryRecycler = v.findViewById(R.id.ou8)
            secondaryRecycler = v.findViewById(R.id.ozl)
        }

        // The top margin is 12dp plus the status bar, so the balance sits below it; for example,
        // if dpToPx(12) gives 36 and the status bar is 72px, the margin is 108px.
        ViewHelper.setTopMargin(goldText, ViewAndNetUtil.dpToPx(12).toInt() + statusBarHeight())

        SwipeRefreshHolder(refreshLayout, bottomIxbeNiaLayout)
        // 布局修正逻辑
        val titleParams = emptyText.layoutParams as ConstraintLayout.LayoutParams
        // The compact flag reorders the stack: compact places secondaryRecycler under
        // autoHeightRecycler and emptyText under primaryRecycler, while the default places
        // secondaryRecycler under primaryRecycler and emptyText under secondaryRecycler. Assigning
        // layoutParams back is what makes the view apply the changed constraint.
        titleParams.topToBottom = if (isCompactLayout) primaryRecycler.id else secondaryRecycler.id
        emptyText.layoutParams = titleParams

        val sortParams = secondaryRecycler.layoutParams as ConstraintLayout.LayoutParams
        sortParams.topToBottom = if (isCompactLayout) autoHeightRecycler.id else primaryRecycler.id
        secondaryRecycler.layoutParams = sortParams

        primaryRecycler.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        primaryRecycler.adapter = gameAdapter

        secondaryRecycler.layoutManager = LinearLayoutManager(requireActivity())
        secondaryRecycler.adapter = rankAdapter

        autoHeightRecycler.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        autoHeightRecycler.adapter = sortAdapter
        // When the recycler fires this callback, it logs an open event and starts IxbeNiaActivity
        // from the hosting activity.
        autoHeightRecycler.setTriggerCallback {
            AnalyticsTracker.trackIxbeNiaOpen(AppResources.getString(R.string.q9k))
            // 去游戏墙
            val context = requireActivity()
            val intent = Intent(context, IxbeNiaActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun observeData() {
        // Performs the first data load, then subscribes to three sources that can trigger later
        // reloads or dialogs.
        loadGames()

        // Runs in the fragment's lifecycle scope, not the view's. While the page is hidden nothing
        // is cleared, so any value left in NoticeHolder.current stays for onVisible to show.
        lifecycle.coroutineScope.launch {
            NoticeHolder.events.collect { notice ->
                if (isPageVisible) {
                    // Clearing current first stops onVisible from showing the same notice again.
                    NoticeHolder.current = null
                    noticeDialog?.dismiss()
                    noticeDialog = CoinInfoDialogs.createInfoDialog(
                        requireActivity(),
                        notice,
                        GameItemHandler(this@IxbeNiaFragment2)
                    )
                    noticeDialog?.show()
                }
            }
        }

        // Any game-data change reloads everything through loadGames.
        EventRegistry.gameDataChanged.observe(lifecycle.coroutineScope) { _, _ ->
            loadGames()
        }

        // Only recharge-activity-start notices are handled. The popup's content becomes the
        // web_url of a new guideInfo, or StringDecoder.decode("") if popup_data or content is
        // null, and the floating view is refreshed at once.
        PopupEvents.received.observe(lifecycle.coroutineScope) { aData: PopupEvent, _: Boolean ->
            if (aData.popup_type == PopupType.POPUP_TYPE_RECHARGE_ACTIVITY_START_NOTICE) {
                guideInfo = EntranceConfig(Shortcut(web_url = aData.popup_data?.content ?: StringDecoder.decode("")), true)
                refreshGuideDialog()
            }
        }

    }

    /**
     * Uses the default synchronized lazy. The FloatView is built on the first value read, in
     * refreshGuideDialog, with requireActivity(), so that first read must happen while the
     * fragment is attached. It is offset by -2dp on x and -40dp on y, docks to LEFT_OR_BOTTOM, and
     * cannot be cancelled.
     */
    val guideDialogLazy = lazy {
        val newDialog = FloatOptions.Builder()
        newDialog.offsetX = ViewAndNetUtil.dpToPxF(-2)
        newDialog.offsetY = ViewAndNetUtil.dpToPxF(-40)
        newDialog.layoutView = null
        newDialog.layoutId = R.layout.sfu
        newDialog.edgeEnabled = true
        newDialog.edgeSide = EdgeSide.LEFT_OR_BOTTOM
        newDialog.applyEdge()
        newDialog.immersive = true
        newDialog.motionStyle = MotionStyle.Normal
        newDialog.applyMotion()
        newDialog.listenerEnabled = true
        newDialog.listener = GuideFloatListener(this, 3)
        newDialog.cancelable = false
        newDialog.build().let { dialog ->
            FloatView(dialog, requireActivity())
        }
    }

    /**
     * Each pending list is flushed on its own, so a lobby result can reach the adapters before the
     * game list arrives. When the page is hidden, all three are kept for onVisible.
     */
    fun updateLists() {
        if (isPageVisible) {
            pendingGames?.let {
                sortAdapter.setNewData(it)
                this.pendingGames = null
            }
            pendingRecords?.let {
                gameAdapter.setNewData(it)
                this.pendingRecords = null
            }
            pendingRanks?.let {
                rankAdapter.setNewData(it)
                this.pendingRanks = null
            }
            LogModule.log(StringDecoder.decode("GaeF2mrV"), StringDecoder.decode("fetme hris"))
        } else {
            LogModule.log(StringDecoder.decode("GaeF2mrV"), StringDecoder.decode("tvbit elaosinb "))
        }
    }


    /**
     * Starts loadCurrency's requests plus two more coroutines with no ordering among them. Each
     * success sets isRefreshing to false, so the spinner can stop before the other responses land.
     * Because they run in viewLifecycleOwner's scope, they are cancelled when the view is
     * destroyed.
     */
    fun loadGames() {
        loadCurrency()

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val response = ShellServiceHolder.service.loadLobby()
            when (response) {
                is Success<*> -> {
                    val lobby = response.data as GameLobby
                    withContext(Dispatchers.Main) {
                        ViewAndNetUtil.setVisible(diamondText, lobby.show_blue_diamond)
                        // Mirrors show_blue_diamond so that onVisible can decide whether to report
                        // the balance entrance.
                        guideShown = lobby.show_blue_diamond
                        pendingRecords = lobby.reco?.game_info
                        pendingRanks = lobby.customs
                        updateLists()
                        refreshLayout.isRefreshing = false
                        updateTopBanner(lobby.function_entrance_list)
                        // Can be null; refreshGuideDialog then returns early and the floating view
                        // keeps its current state.
                        guideInfo = lobby.floating_entrance
                        refreshGuideDialog()
                    }
                }

                is Failure<*> -> {
                    // A cancelled scope reports CancellationException, which is kept silent; any
                    // other failure shows a toast.
                    if (response.error !is CancellationException) {
                        ToastHelper.show(AppResources.getString(R.string.qxy))
                    }
                }

                else -> {}
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val response = ShellServiceHolder.service.fetchGuide()
            when (response) {
                is Success<*> -> {
                    val guide = response.data as GameGuide
                    withContext(Dispatchers.Main) {
                        // Of the two views, only one can be visible. The icon shows only when it
                        // is non-empty and the type is NONE, and the rank entrance only for
                        // GAME_RANK; for example, GAME_RANK with an icon hides the icon and shows
                        // the entrance. The image is still loaded into the hidden icon.
                        ViewAndNetUtil.setVisible(
                            guideIcon,
                            guide.icon.isNotEmpty() && guide.type == GuideType.GUIDE_TYPE_NONE
                        )
                        ViewAndNetUtil.setVisible(rankEntrance, guide.type == GuideType.GUIDE_TYPE_GAME_RANK)
                        ImageLoader.load(requireActivity(), guideIcon, guide.icon)
                        refreshLayout.isRefreshing = false
                        // Stores the deeplink from the last fetchGuide response.
                        guideUrl = guide.deeplink
                        guideType = guide.type
                        rankEntrance.setData(guide.rank_items)
                    }
                }

                is Failure<*> -> {
                    if (response.error !is CancellationException) {
                        ToastHelper.show(AppResources.getString(R.string.qxy))
                    }
                }

                else -> {}
            }
        }
    }

    var guideUrl = StringDecoder.decode("")

    /**
     * The first call with a non-null guideInfo creates the FloatView even when show is false, and
     * then hides it. show() is called only when the view is not already showing.
     */
    fun refreshGuideDialog() {
        val config = guideInfo ?: return
        val value = guideDialogLazy.value
        if (config.show) {
            if (!value.isShowing()) {
                value.show()
            }
        } else if (!config.show) {
            value.hide()
        }
    }

    /**
     * Set from the lobby's show_blue_diamond flag.
     */
    var guideShown = false

    /** Whether the page is showing now: BaseFragment's visible flag. */
    val isPageVisible: Boolean get() = isFragmentVisible

    /** The status bar's height in px, as BaseFragment reads it. */
    fun statusBarHeight(): Int = statusBarHeight

    /**
     * Evaluated once, when the fragment is constructed, so a change to the stored flag affects
     * only later instances; initViews reads it to choose the list order.
     */
    val isCompactLayout = StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("fu_maneg")).getBoolean(StringDecoder.decode("ge_aotpevim_l"), false)

    override fun onVisible() {
        super.onVisible()

        // Pushes any lists that arrived while the page was hidden.
        updateLists()

        if (guideType == GuideType.GUIDE_TYPE_GAME_RANK) {
            AnalyticsTracker.trackRankEntrance(StringDecoder.decode("shwo"))
        }

        // MediaServiceHolder.service.refresh() is called only after GamePreloader.preload()
        // returns, since both run in the same coroutine.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            GamePreloader.preload()
            MediaServiceHolder.service.refresh()
        }

        if (guideShown) {
            AnalyticsTracker.trackBalanceEntrance(StringDecoder.decode("shwo"))
        }

        // Shows a notice that the collector in observeData left pending, then clears it so it is
        // not shown twice.
        NoticeHolder.current?.let {
            this.noticeDialog?.dismiss()
            this.noticeDialog = CoinInfoDialogs.createInfoDialog(
                requireActivity(),
                it,
                GameItemHandler(this)
            )
            this.noticeDialog?.show()
            NoticeHolder.current = null
        }

        CallEventLogger.logLiteEvent(
            ReportPage.GAME_WALL.code(),
            ReportTab.GAME_TAB.code(),
            ReportScene.GAME_WALL.code(),
            StringDecoder.decode("")
        )
    }

    /**
     * Loads balances, and the game list unless it is hidden. It is called from loadGames and from
     * every onResume.
     */
    fun loadCurrency() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = (CloudHolder.cloud as ListLoader)
                .loadList(listOf(CurrencyType.CURRENCY_TYPE_GOLD, CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND))
            when (result) {
                is Success<*> -> {
                    val res = result.data as List<CurrencyAmount>
                    withContext(Dispatchers.Main) {
                        updateCurrency(res)
                    }
                }

                is Failure<*> -> {
                    if (result.error !is CancellationException) {
                        ToastHelper.show(AppResources.getString(R.string.qxy))
                    }
                }

                else -> {}
            }
        }

        // When the game list is hidden, no request is made, so pendingGames, emptyText and
        // rankText keep whatever they held before.
        if (!AppUtils.isGameListHidden()) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val response = ShellServiceHolder.service.fetchGameList()
                when (response) {
                    is Success<*> -> {
                        // Written on the IO thread, before the switch to Main.
                        gameListTime = response.timestamp
                        val r = response.data as RoomPage
                        withContext(Dispatchers.Main) {
                            updateRoom(r)
                        }
                    }

                    is Failure<*> -> {
                        if (response.error !is CancellationException) {
                            ToastHelper.show(AppResources.getString(R.string.qxy))
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    // Shows the rank popup right away when allowed, otherwise flags it to be shown later.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ValueBox) {
        // Events with any other code, or whose data is not a RankPopup, are ignored.
        if (event.code == 4191) {
            val f = event.data as? RankPopup ?: return
            // Here an absent flag counts as true. In the else branch only the flag is stored, not
            // this event's popup: onResume later shows the RankPopup parsed from JSON under its
            // own key, if the current uid is listed there.
            if (KvStore.getBoolean(StringDecoder.decode("nsed_aogwem__vseoagt_h"), true) && isPageVisible) {
                showGuideDialog(f)
            } else {
                KvStore.put(true, StringDecoder.decode("nsed_aogwem__vseoagt_h"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Balances and the game list are refreshed on every resume, not only on the first load.
        loadCurrency()

        val action = StringDecoder.decode("shwo")
        val event = EventBuilder(StringDecoder.decode("gbbyml_aoe"))
        event.put(StringDecoder.decode("et_netcnoavi"), action)
        Analytics.report(event)
        // Wrapped in run so that return@run skips only the rank-guide load, and the popup check
        // and background job below still execute.
        run {
            // The notice is only offered until the configured cutoff time.
            if (System.currentTimeMillis() > cutoffTime) {
                return@run
            }
            // The load happens only while the stored flag is false. Even then, a user who is
            // neither an interviewee nor has private calls enabled is skipped; for example, flag
            // false, not an interviewee and private calls off leads straight to return@run.
            if (!KvStore.getBoolean(StringDecoder.decode("sa_wreed_okgeiuh_nadgm"), false)) {
                if (!AppUtils.isCurrentUserInterviewee() && !UserManager.isPrivateCallEnabled) {
                    return@run
                }
                // The observer is bound to the view lifecycle, so results arriving after the view
                // is destroyed are not delivered.
                settingsVm.loadRankGuide().observeSuccess(viewLifecycleOwner, NoticeObserver(this))
            }
        }

        // Failures in reading KvStore or parsing the JSON are caught and logged, so a malformed
        // stored popup cannot abort onResume before the job below is launched.
        try {
            // The flag must read true, meaning a popup is still pending. The popup comes
            // from JSON stored under a separate key and is shown only when its user id list
            // contains the current uid.
            if (KvStore.getBoolean(StringDecoder.decode("nsed_aogwem__vseoagt_h"), false)) {
                val key = StringDecoder.decode("iirs_kn_ceonnd_maaiatug_")
                val string = KvStore.getString(key, StringDecoder.decode(""))
                if (!string.isNullOrEmpty()) {
                    val f = JsonUtils.gson.fromJson(string, RankPopup::class.java)
                    if (f != null && f.popUids?.contains(UserManager.getUid()) == true) {
                        showGuideDialog(f)
                    }
                }
            }
        } catch (e: Exception) {
            val tag = StringDecoder.decode("msm-log")
            val message = StringDecoder.decode("chvrsS:o ckhneaSoeaRgrIkrw ")
            e.printStackTrace()
            LogModule.d(tag, message + e)
        }

        // Launches IxbeNiaLoadJob with this fragment on Dispatchers.IO, in the view's lifecycle
        // scope.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = IxbeNiaLoadJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Stays 0 until the first successful fetchGameList.
     */
    var gameListTime = 0L

    @JvmField
    var gameId = StringDecoder.decode("")

    private fun updateRoom(r: RoomPage) {
        val list = r.getGames()
        // Both views are set visible exactly when the list has games, and hidden for an empty
        // list.
        ViewAndNetUtil.setVisible(emptyText, list.isNotEmpty())
        ViewAndNetUtil.setVisible(rankText, list.isNotEmpty())

        this.pendingGames = list
        updateLists()

        // Passes the server's has_more flag on to the recycler.
        autoHeightRecycler.hasMore = r.has_more
        refreshLayout.isRefreshing = false
    }


    /**
     * Formats each amount with formatCompactCount and ignores every currency type except gold and
     * blue diamond. The refresh indicator stops even if the list is empty.
     */
    private fun updateCurrency(res: List<CurrencyAmount>) {
        res.forEach {
            when (it.currency_type) {
                CurrencyType.CURRENCY_TYPE_GOLD -> {
                    goldText?.text = ViewAndNetUtil.formatCompactCount(it.amount)
                }

                CurrencyType.CURRENCY_TYPE_BLUE_DIAMOND -> {
                    diamondText?.text = ViewAndNetUtil.formatCompactCount(it.amount)
                }

                else -> {}
            }
        }
        refreshLayout.isRefreshing = false
    }

    /**
     * Only the first shortcut is used. An empty list hides contentLayout and returns before gameId
     * changes.
     */
    fun updateTopBanner(list: List<Shortcut>) {
        val first = list.firstOrNull() ?: run {
            contentLayout?.let { ViewUtils.hide(it) }
            return
        }
        gameId = first.getId()
        ViewUtils.show(contentLayout)
        // The effect flag picks the style: with an effect, the animation and the cover in
        // shareIcon are shown; without one, only freeGameIcon with the shortcut's icon.
        ViewAndNetUtil.setVisible(effectBanner, first.hasEffect())
        ViewAndNetUtil.setVisible(shareIcon, first.hasEffect())
        ViewAndNetUtil.setVisible(freeGameIcon, !first.hasEffect())
        if (first.hasEffect()) {
            // The animation id is the string form of the effect URL's hashCode, so the same URL
            // always yields the same id.
            val id = first.getEffectUrl().hashCode().toString()
            val name = first.getEffectUrl()
            effectBanner.loadAnimation(1, id, name, false)
            ImageLoader.load(requireActivity(), shareIcon, first.getCover())
        } else {
            ImageLoader.load(requireActivity(), freeGameIcon, first.icon)
        }
    }

    /**
     * Clears the pending flag first, so onResume will not re-open this popup. It dismisses any
     * earlier rank dialog and keeps the new one from RankDialogFactory. The batch fetch of popId
     * runs only when the current uid is in popUids, and its outcome is only logged.
     */
    fun showGuideDialog(f: RankPopup) {
        KvStore.put(false, StringDecoder.decode("nsed_aogwem__vseoagt_h"))
        rankDialog?.dismiss()
        rankDialog = RankDialogFactory.createRankDialog(requireActivity(), f)
        if (f.popUids?.contains(UserManager.getUid()) == true) {
            lifecycle.coroutineScope.launch {
                val result = BatchFetcher.INSTANCE.fetchBatch(arrayOf(f.popId ?: StringDecoder.decode("")))
                LogModule.d(
                    StringDecoder.decode("GaengF2remamVt"),
                    StringDecoder.decode("rioga edomelv ") + f.popId + ' ' +
                        StringDecoder.decode(if (result.isSuccess) "succeed" else "fieadl")
                )
            }
        }
    }

    companion object {
        const val NO_FLAG = 0

        @JvmStatic
        fun reportGameClick(id: String, from: String) {
            EventBuilder(StringDecoder.decode("a_ltm_nolacagie")).apply {
                ListAppenders.putPair("ccikl", this, StringDecoder.decode("et_netcnoavi"), "game_id", id)
                ListAppenders.putPair("gbbyml_aoe", this, StringDecoder.decode("frmo"), "su_orbmf", from)
                Analytics.report(this)
            }
        }
    }
}
