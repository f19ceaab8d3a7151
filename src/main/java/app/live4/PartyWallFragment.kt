/*
 * Shows a swipe-refreshable, paged list of party rooms under a row of sub-tabs, in either a
 * party-wall or a follow-room mode chosen by the fragment arguments. setupTabs builds the tabs and
 * hands them to PartyTabAdapter, and loadTabContent then asks for page 1 of the selected tab and
 * its banners. Each list response is written into cacheStore per tab, and is pushed to
 * partyAdapter only when its tab is still selected; while the fragment is hidden, needsReload
 * defers that push to onFragmentShow. Exposure reporting keeps pendingItems and shownItems, fed by
 * reportExposure and completed by onUserPicLoadSuc. EventBus handlers toggle the lock overlay and
 * schedule refreshes.
 */
package app.live4

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshPartyInfo
import com.prirerex.lite.vibe.app.lib_commons.model.TransParams
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import account.VisitorMode
import adapter.PartyTabAdapter
import adapter.PartyWallAdapter
import apirequest.BaseRequest
import app.context4.AppContext
import app.api3.ContentApi as BannerApi
import app.chat.filter.BaseFragment
import bus.PartyEventBus
import cache.PartyCacheStore
import app.core4.Logger
import app.core4.UserConfigProvider
import app.core4.AppResources as ResUtils
import common.ThemeManager
import common.onDebouncedClick
import app.event2.BindEventBus
import exposure.ExposureItem
import views.gone
import views.setSize
import views.visible
import app.upload4.MainViewModel as ConfigViewModel
import app.upload4.GlobalConfigEvent
import app.upload4.MainViewModel as HomeViewModel
import app.tabs.TabHostFragment as HomeTabFragment
import ids.ReqIdGenerator
import app.image5.ImageLoader
import imageevent.UserPicLoadedEvent
import app.device2.JsonUtils
import live.LiveViewModel
import app.live.ctrl.ValueBox as LiveRoomEvent
import api.gson.ServiceFactory as ApiService
import page.ModuleName
import page.PageName
import page.PageTracker
import page.TabName
import party.PartyItemType
import app.live.api.LiveApiService as PartyApi
import live.audit.LiveRoomService
import preload.CoverPreloader
import app.analytics3.PaymentLauncher as RechargeLauncher
import report.PartyReporter
import request.ApiRequests
import app.live.room2.LiveRoomFragment.RoomLauncher
import screen.DisplayConfig
import service.Services
import log.api.Analytics as EventTracker
import app.analytics4.EventBuilder as TrackEvent
import app.user3.UserManager
import api.FormBodyHolder
import app.live4.CallPermissionHandler as FollowPageSuccessHandler
import app.live4.ErrorDialogHandler as FollowPageErrorHandler
import app.ui12.KvStore
import app.util.dpToPxFloat as dpToPx
import util.isViewVisible

@BindEventBus
class PartyWallFragment : BaseFragment() {

    /**
     * Bound in initView; reading any of these lateinit views before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleText: TextView
    lateinit var tabRecycler: RecyclerView
    lateinit var headerContainer: FrameLayout
    lateinit var partyList: ViewPager2Recyclerview
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var lockIcon: ImageView
    lateinit var entryView: View

    /**
     * Read from the arguments in initData and consulted everywhere else: it picks the fixed tabs,
     * the follow flag of the list request, the room-entry source, the lock icon and the payment
     * scene. initView reads it too, so initData has to run first.
     */
    @JvmField
    var followRoomMode = false
    /**
     * Only used to choose the tab name passed to PageTracker in onFragmentShow.
     */
    var hasFollowTab = false
    /**
     * Set when a first-page response for the selected tab arrives while the fragment is hidden.
     * onFragmentShow clears it and shows that tab's cached items.
     */
    var needsReload = false
    lateinit var liveViewModel: LiveViewModel
    @JvmField
    var tabAdapter: PartyTabAdapter? = null
    /**
     * Stamped in onResume; onPause reports now minus this value as the time on screen.
     */
    var resumeTime = 0L
    /**
     * Set by onLiveRoomEvent. The next onFragmentShow clears it and reloads the tab after one
     * second, instead of only reporting exposure.
     */
    var pendingRefresh = false

    var loadedCount = 0
    @JvmField
    var searchKeyword = StringDecoder.StringDecoder.decode("")
    @JvmField
    var sortKey = StringDecoder.StringDecoder.decode("")
    /**
     * Passed into loadPartyList's themeId parameter, not as the page number. The page number comes
     * from cacheStore.
     */
    @JvmField
    var pageNo = 1
    val partyAdapter by lazy { PartyWallAdapter(this) }

    /** The list's adapter (partyAdapter), under the getter name the Java list callbacks call. */
    fun getAdapter(): PartyWallAdapter = partyAdapter
    /**
     * Shared with the activity; its userConfig decides whether titleText is visible.
     */
    val viewModel by activityViewModels<ConfigViewModel>()

    @JvmField
    val partyType = PartyItemType.PARTY
    /**
     * Per-tab state under PartyCacheStore.keyOf(tab): the last loaded page number, the accumulated
     * items, hasMore, and the tab's banners.
     */
    @JvmField
    val cacheStore = PartyCacheStore()
    /**
     * pendingItems holds visible items whose cover has not loaded yet; shownItems holds visible
     * items already reported. reportExposure replaces both sets, so an item that leaves the
     * visible range and comes back is reported again.
     */
    var pendingItems = LinkedHashSet<ExposureItem>()
    var shownItems = LinkedHashSet<ExposureItem>()

    /**
     * When scrolling stops, this reports a scroll event and then checks the now fully visible rows
     * for exposure.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                PartyReporter.reportPartyWall(
                    StringDecoder.StringDecoder.decode("sdiel"),
                    partyType = partyType.name,
                    modeType = tabAdapter?.selectedTransParams()?.modeType.orEmpty(),
                )
                reportExposure()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    override fun getLayoutId(): Int = R.layout.s4y

    /**
     * Both flags default to false when the arguments or their keys are missing.
     */
    override fun initData() {
        followRoomMode = arguments?.getBoolean(StringDecoder.StringDecoder.decode("plt_ty_aeiltrwlpy_as"), false) == true
        hasFollowTab = arguments?.getBoolean(StringDecoder.StringDecoder.decode("flpoogomuorf_w_rl"), false) == true
        liveViewModel = ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    /**
     * Pull-to-refresh reloads page 1. Load-more asks for the cached page plus one, so a tab cached
     * at page 3 requests page 4, and a tab with no cache entry requests page 2.
     */
    override fun initListener() {
        refreshLayout.setOnRefreshListener {
            loadTabContent()
        }
        partyAdapter.setOnLoadMoreListener({
            val tab = tabAdapter?.selectedTab() ?: return@setOnLoadMoreListener
            val page = cacheStore.pages[PartyCacheStore.keyOf(tab)]?.page ?: 1
            loadPartyList(page + 1, followRoomMode, true, tab, pageNo, searchKeyword, sortKey)
        }, partyList)
        // Rows whose item has no userInfo, or is not a PartyWallItemInfo, are ignored. A missing
        // roomType is sent as 0.
        partyAdapter.setOnItemClickListener { adapter, _, position ->
            val itemInfo = adapter.getItem(position) as? PartyWallItemInfo ?: return@setOnItemClickListener
            val userInfo = itemInfo.userInfo ?: return@setOnItemClickListener
            // The room entry the other walls make (LiveRoomService), with this wall's own two sources (its item click's).
            Services.get(LiveRoomService::class.java).enterRoom(requireActivity(), userInfo, if (followRoomMode) StringDecoder.StringDecoder.decode("nowrl_moeo_wfol") else StringDecoder.StringDecoder.decode("ftowamllrp_y_ar"), userInfo.roomType ?: 0)
        }
        partyList.addOnScrollListener(scrollListener)
    }

    /**
     * If rootView is null, no view is bound and the lateinit reads below throw.
     */
    override fun initView() {
        rootView?.let { root ->
            titleText = root.findViewById(R.id.hem)
            partyList = root.findViewById(R.id.ozu)
            tabRecycler = root.findViewById(R.id.olq)
            headerContainer = root.findViewById(R.id.oj6)
            refreshLayout = root.findViewById(R.id.h8x)
            entryView = root.findViewById(R.id.ocf)
            lockIcon = root.findViewById(R.id.ivLock)
        }

        (tabRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (partyList.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Extra top padding (status bar height plus 40dp) is added only when the fragment sits in
        // HomeTabFragment in party mode.
        if (parentFragment is HomeTabFragment && !followRoomMode) {
            headerContainer.setPadding(0, statusBarHeight + 40.dpToPx().toInt(), 0, 0)
        }

        setupTabs()
        partyList.adapter = partyAdapter
        partyAdapter.setEmptyView(layoutInflater.inflate(R.layout.sfm, null))
        // Sets the lock overlay from the current listening value. Later changes arrive through
        // globalConfigUpdate and paySuccess.
        updateLockState(UserConfigProvider.listening.value)
        if (!ThemeManager.isDarkMode()) {
            refreshLayout.setBackgroundColor(ResUtils.getColor(R.color.f2w))
        }
    }

    /**
     * Each of the three bus flows reloads page 1 of the selected tab. They are collected in the
     * lifecycle's scope, so collection stops when the lifecycle is destroyed.
     */
    override fun initObserver() {
        lifecycle.coroutineScope.launch {
            PartyEventBus.refreshEvents.collect { loadTabContent() }
        }
        lifecycle.coroutineScope.launch {
            PartyEventBus.followEvents.collect { loadTabContent() }
        }
        lifecycle.coroutineScope.launch {
            PartyEventBus.roomState.collect { loadTabContent() }
        }

        // Sets the title's visibility from the current value right away; the observer below keeps
        // it in step. A null config hides the title, and so do visitors.
        val userConfigData = viewModel.userConfig.value
        val shouldShowFollowTab = userConfigData != null && userConfigData.tabConfig?.showFollowTab() == true && !VisitorMode.isVisitor()
        if (shouldShowFollowTab) {
            titleText.visible()
        } else {
            titleText.gone()
        }

        Logger.d(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("tyGhro wvas Pot") + shouldShowFollowTab)

        viewModel.userConfig.observe(this) { configData ->
            if (configData.tabConfig?.showFollowTab() == true && !VisitorMode.isVisitor()) {
                titleText.visible()
            } else {
                titleText.gone()
            }
            Logger.d(
                StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"),
                StringDecoder.StringDecoder.decode("tyGhro wvas Pot") + (configData.tabConfig?.showFollowTab() == true && !VisitorMode.isVisitor()),
            )
        }

        // Tapping the title posts enterClassicRoom with an empty form body. Success goes to the
        // handler with this fragment as owner, errors to the handler with no owner.
        titleText.onDebouncedClick {
            val request = ApiRequests.wrap(ApiService.create(PartyApi::class.java, true, true).enterClassicRoom(FormBodyHolder.getEmptyFormBody()))
            request.onSuccess.subscribe(this, FollowPageSuccessHandler(this))
            request.onError.subscribe(null, FollowPageErrorHandler(this))
            BaseRequest.start(request, lifecycle.coroutineScope)
        }
        entryView.setOnClickListener(EntryClickListener())
        // Reports the lock click first, then opens payment with the scene that matches the mode.
        lockIcon.onDebouncedClick {
            if (followRoomMode) {
                PartyReporter.reportFollowRoomLock(StringDecoder.StringDecoder.decode("ccikl"))
            } else {
                PartyReporter.reportPartyWallLock(StringDecoder.StringDecoder.decode("ccikl"))
            }
            context?.let {
                RechargeLauncher.launchPaymentDefault(it, if (followRoomMode) EventScene.FollowRoomFunLock else EventScene.PartyWallFunLock, null)
            }
        }
    }

    /**
     * Drops the lock bitmap only while the activity is still resumed, for example when hiding
     * comes from a tab switch. onFragmentShow loads it again whenever entryView is visible.
     */
    override fun onFragmentHide() {
        super.onFragmentHide()

        val resumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
        if (lockIcon.drawable is BitmapDrawable && resumed) {
            lockIcon.setImageDrawable(null)
        }
    }

    /**
     * Reports the show, restores deferred items, runs a pending refresh or an exposure check,
     * tracks the page, and reloads the lock icon if the overlay is visible.
     */
    override fun onFragmentShow() {
        super.onFragmentShow()

        if (entryView.isViewVisible()) {
            if (followRoomMode) {
                PartyReporter.reportFollowRoomLock(StringDecoder.StringDecoder.decode("shwo"))
            } else {
                PartyReporter.reportPartyWallLock(StringDecoder.StringDecoder.decode("shwo"))
            }
        }

        PartyReporter.reportPartyWall(
            StringDecoder.StringDecoder.decode("shwo"),
            isFollowPage = followRoomMode.toString(),
            partyType = partyType.name,
            modeType = tabAdapter?.selectedTransParams()?.modeType.orEmpty(),
        )

        // Shows the cached items of the tab selected now. If no tab is selected or the cache has
        // no entry, the list stays as it was.
        if (needsReload) {
            needsReload = false

            val tab = tabAdapter?.selectedTab()
            val cachedItems = if (tab != null) cacheStore.getItems(tab) else null
            if (cachedItems != null) {
                setPartyItems(cachedItems)
            }
        }

        Logger.i(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("fmrstIeeh"))
        // A pending refresh waits one second and reloads page 1. Otherwise only exposure is
        // reported, because a reload's own success path already calls reportExposure.
        if (pendingRefresh) {
            pendingRefresh = false

            Logger.d(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("oePbdlcesnaoiir Vli"))
            lifecycle.coroutineScope.launch {
                delay(1000)
                loadTabContent()
            }
        } else {
            reportExposure()
        }

        // The tab name is chosen in order: follow mode with a follow tab, then the interviewee
        // check, then hasFollowTab, else the party tab. The last argument is the selected gameId
        // when it is not blank, otherwise the tag.
        PageTracker.onPageShow(
            (if (followRoomMode) PageName.FOLLOW_ROOM else PageName.PARTY_WALL).value,
            when {
                followRoomMode && hasFollowTab -> TabName.FOLLOW_TAB
                app.dispatch2.AppUtils.isCurrentUserInterviewee() -> TabName.ANCHOR_LIVE_TAB
                hasFollowTab -> TabName.PHOTO_TAB
                else -> TabName.PARTY_TAB
            }.value,
            (if (followRoomMode) ModuleName.FOLLOW_ROOM else ModuleName.PARTY_WALL).value,
            if (!tabAdapter?.selectedTransParams()?.gameId.isNullOrBlank()) {
                tabAdapter?.selectedTransParams()?.gameId.orEmpty()
            } else {
                tabAdapter?.selectedTransParams()?.tag.orEmpty()
            },
        )

        if (entryView.isViewVisible()) {
            loadLockIcon()
        }
    }

    /**
     * Only completely visible positions count, and it returns when none are (-1). Example: rows
     * 2..5 are visible, row 3 is already in shownItems and row 4's cover is not in loadedCovers.
     * Rows 2 and 5 are reported, shownItems becomes {2,3,5} and pendingItems {4}.
     */
    fun reportExposure() {
        if (!isShowing) return

        val layoutManager = partyList.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisible < 0 || lastVisible < 0) {
            return
        }

        val newPendingItems = LinkedHashSet<ExposureItem>()
        val newShownItems = LinkedHashSet<ExposureItem>()
        for (i in firstVisible..lastVisible) {
            val itemInfo = partyAdapter.getItem(i) ?: continue
            val userInfo = itemInfo.userInfo ?: continue
            val userId = userInfo.uid
            val cover = userInfo.profileInfo?.cover.orEmpty()
            // Rows without a uid or a cover URL are never tracked or reported.
            if (userId.isEmpty() || cover.isEmpty()) {
                continue
            }
            val item = ExposureItem(
                userId = userId,
                userPic = cover,
                themeId = userInfo.themeInfo?.id,
                roomType = userInfo.roomType,
                reqId = userInfo.reqId,
                liveId = userInfo.liveId,
                roomModeType = userInfo.roomModeType,
                operationTag = userInfo.operationTag,
            )
            // Relies on ExposureItem equality: an item reported on an earlier pass is carried over
            // and not reported again.
            if (shownItems.contains(item)) {
                newShownItems.add(item)
                continue
            }
            // Report at once when the cover is already loaded; otherwise wait for onUserPicLoadSuc.
            if (PartyWallAdapter.loadedCovers[item] != true) {
                newPendingItems.add(item)
                continue
            }
            newShownItems.add(item)
            PartyReporter.reportPartyWall(
                StringDecoder.StringDecoder.decode("iwtmhseo_"),
                userId = item.userId,
                userPic = item.userPic,
                themeId = item.themeId.toString(),
                partyType = partyType.name,
                fromPage = if (followRoomMode) StringDecoder.StringDecoder.decode("floowl") else StringDecoder.StringDecoder.decode("psitr_yalt"),
                roomType = item.roomType.orEmpty(),
                loadState = item.loadState.toString(),
                modeType = tabAdapter?.selectedTransParams()?.modeType.orEmpty(),
                roomModeType = item.roomModeType,
                isRecommend = if (item.operationTag?.isPartyRecommend == true) StringDecoder.StringDecoder.decode("1") else StringDecoder.StringDecoder.decode("0"),
            )
        }
        // The sets are replaced, not merged, so only items inside the current visible range
        // survive.
        pendingItems = newPendingItems
        shownItems = newShownItems
    }

    /**
     * Each call gets a new reqId, which is reported in a start event and stamped on every returned
     * item. A first page (isLoadMore false) replaces the tab's cache; a later page is appended to
     * it.
     */
    fun loadPartyList(
        pageNum: Int,
        isFollow: Boolean,
        isLoadMore: Boolean,
        tab: LiveThemeSubTab,
        themeId: Int,
        keyword: String,
        sort: String,
    ) {
        Logger.i(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("gDeapt Pgy:Natamtruae") + pageNum)
        val reqId = ReqIdGenerator.nextId()
        val builder = TrackEvent(StringDecoder.StringDecoder.decode("gy_s_ratitelpt"))
        builder.put(StringDecoder.StringDecoder.decode("rIqde"), reqId.toString())
        EventTracker.report(builder)

        val tabTag = tab.getTabTag()
        val transParams = tab.transParams
        val gameId = transParams?.gameId.orEmpty()
        val request = ApiRequests.wrap(
            ApiService.create(PartyApi::class.java, true, true)
                .withTag(tabTag, pageNum, gameId, if (isFollow) 1 else 0, reqId, themeId, keyword, sort),
        )
        request.execute(lifecycle.coroutineScope, CoroutineStart.DEFAULT)
        request.onSuccess.subscribe(null) { data ->
            val refreshPartyInfo = data as RefreshPartyInfo?
            if (refreshPartyInfo != null) {
                // Returned rooms become type 0 rows. On a first page in follow mode, an empty list
                // adds a type 2 row, and a non-empty recoList adds a type 4 row followed by each
                // reco item as type 3.
                val dataList = ArrayList<PartyWallItemInfo>()
                refreshPartyInfo.list?.forEach { item ->
                    item.reqId = reqId
                    dataList.add(PartyWallItemInfo(0, item))
                }
                if (!isLoadMore) {
                    if (isFollow) {
                        if (dataList.isEmpty()) {
                            dataList.add(PartyWallItemInfo(2))
                        }
                        if (!refreshPartyInfo.recoList.isNullOrEmpty()) {
                            dataList.add(PartyWallItemInfo(4))
                            dataList.addAll(refreshPartyInfo.recoList?.map { item ->
                                PartyWallItemInfo(3, item)
                            } ?: emptyList())
                        }
                    }
                    val currentTabTag = tab.getTabTag()
                    // For "all" and "voice" tabs the first page gets a type 1 row at index
                    // min(size, 4). Ten rows put it at index 4; two rows put it at the end, index
                    // 2. It carries whatever banners are cached for the tab at that moment, or
                    // null if there are none yet.
                    if (currentTabTag == "all" || currentTabTag == "voice") {
                        dataList.add(
                            if (dataList.size > 4) 4 else dataList.size,
                            PartyWallItemInfo(1, bannerData = cacheStore.banners[PartyCacheStore.keyOf(tab)]),
                        )
                    }
                }
                // A first page clears the tab's cache, so afterwards the cache holds exactly this
                // page. Load-more pages append to the existing items.
                if (!isLoadMore) {
                    cacheStore.clear(tab)
                }
                val cacheKey = PartyCacheStore.keyOf(tab)
                val cachePage = cacheStore.pages.getOrPut(cacheKey) { PartyCacheStore.Page(null) }
                cachePage.page = pageNum
                cachePage.items.addAll(dataList)
                cachePage.hasMore = refreshPartyInfo.hasMore
                Logger.i(
                    StringDecoder.StringDecoder.decode("PDelaheantcaarobltCaCoTyrtr"),
                    StringDecoder.StringDecoder.decode("ianary d teeskt:") + cacheKey + StringDecoder.StringDecoder.decode(",itl:s") + cachePage.items.size +
                        StringDecoder.StringDecoder.decode(",mu:n") + pageNum + StringDecoder.StringDecoder.decode(",aad:t") + dataList.size,
                )

                // Covers are preloaded on the IO dispatcher only when the response has rooms.
                if (!refreshPartyInfo.list.isNullOrEmpty()) {
                    lifecycle.coroutineScope.launch(kotlinx.coroutines.Dispatchers.IO) {
                        CoverPreloader.preload(refreshPartyInfo)
                    }
                }
                // Responses for a tab that is no longer selected still update the cache but leave
                // the list alone. Tabs are compared by tag only, so two tabs with the same tag and
                // different gameIds count as the same tab.
                if (isSameTabTag(tab, tabAdapter?.selectedTab())) {
                    // A first page is shown at once if the fragment is visible, otherwise deferred
                    // through needsReload. An empty load-more page ends load-more; a non-empty one
                    // is added after the adapter's current rows and the whole list is set again.
                    if (!isLoadMore) {
                        if (isShowing) {
                            needsReload = false
                            setPartyItems(dataList)
                            Logger.i(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("frryhtLaptssei  ") + dataList.size)
                        } else {
                            needsReload = true
                            Logger.i(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("ptte vt labbr syisaionLit"))
                        }
                        partyAdapter.loadMoreComplete()
                    } else if (refreshPartyInfo.list.isNullOrEmpty()) {
                        partyAdapter.loadMoreEnd(true)
                    } else {
                        val tempList = ArrayList<PartyWallItemInfo>()
                        tempList.addAll(partyAdapter.data)
                        tempList.addAll(dataList)
                        setPartyItems(tempList)
                        partyAdapter.loadMoreComplete()
                    }
                    reportExposure()
                    refreshLayout.isRefreshing = false
                } else {
                    val currentCacheTabTag = tabAdapter?.selectedTransParams()?.tag.orEmpty()
                    val currentCacheGameId = tabAdapter?.selectedTransParams()?.gameId.orEmpty()
                    Logger.d(
                        StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"),
                        StringDecoder.StringDecoder.decode("nlttu :goq seaa") + currentCacheTabTag + StringDecoder.StringDecoder.decode(" egdn m:daaI") + currentCacheGameId +
                            StringDecoder.StringDecoder.decode(",tq ga:eserTu") + tabTag + StringDecoder.StringDecoder.decode(" uIeeq:t amaddsenGr") + gameId,
                    )
                    refreshLayout.isRefreshing = false
                }
            } else {
                refreshLayout.isRefreshing = false
            }
        }
        // On failure the refresh spinner stops and load-more is ended, even for a first-page
        // request.
        request.onError.subscribe(null) {
            refreshLayout.isRefreshing = false
            partyAdapter.loadMoreEnd(true)
        }
        request.handleCommonError()
    }

    /**
     * Party mode parses the tab list from the JSON string in KvStore, and a parse failure leaves
     * the list empty. Follow mode uses two fixed tabs. With no tabs, tabAdapter stays null, and
     * refresh and load-more then do nothing.
     */
    fun setupTabs() {
        val tabList = ArrayList<LiveThemeSubTab>()
        if (!followRoomMode) {
            // Party tabs come from the cached JSON list.
            val cache = KvStore.getString(StringDecoder.StringDecoder.decode("pbsutttlas___rabyi")) ?: StringDecoder.StringDecoder.decode("")
            runCatching {
                if (cache.isEmpty()) {
                    emptyList()
                } else {
                    JsonUtils.fromJsonList(LiveThemeSubTab::class.java, cache)
                }
            }.onSuccess { tabList.addAll(it) }
        } else {
            tabList.add(LiveThemeSubTab(transParams = TransParams(StringDecoder.StringDecoder.decode("fgoliwlno"))).apply {
                tagName = ResUtils.getString(R.string.jbe)
            })
            tabList.add(LiveThemeSubTab(transParams = TransParams(StringDecoder.StringDecoder.decode("jieodn"))).apply {
                tagName = ResUtils.getString(R.string.jbc)
            })
        }

        if (tabList.isEmpty()) {
            Logger.e(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("tya pmbte"))
            return
        }
        context?.let {
            // Creating the adapter selects a tab, and loadTabContent starts its first page right
            // away.
            val adapter = PartyTabAdapter(it, tabList, true, TabSelectListener(this))
            tabAdapter = adapter
            tabRecycler.adapter = adapter
            loadTabContent()

            tabRecycler.addOnScrollListener(TabScrollListener(this))
        }
    }

    /**
     * Always requests page 1 of the selected tab. Banners are then fetched only for "all" and
     * "voice" tabs that have none cached. That request runs in liveViewModel's activity-scoped
     * viewModelScope, and BannerLoadHandler gets the tab and the start time.
     */
    fun loadTabContent() {
        val tab = tabAdapter?.selectedTab() ?: return

        loadPartyList(
            1,
            followRoomMode,
            false,
            tab,
            pageNo,
            searchKeyword,
            sortKey,
        )

        val cachedBanners = cacheStore.banners[PartyCacheStore.keyOf(tab)]
        if (cachedBanners != null) {
            Logger.d(StringDecoder.StringDecoder.decode("PlgyFrttaltmsirnaWeLa"), StringDecoder.StringDecoder.decode("he cnsn rhadabetcaa a"))
            return
        }

        val bannerPosition = when (tab.getTabTag()) {
            "all" -> StringDecoder.StringDecoder.decode("clhtawal_")
            "voice" -> StringDecoder.StringDecoder.decode("vaiwccllo__teah")
            else -> null
        } ?: return

        val startTime = System.currentTimeMillis()

        val request = ApiRequests.wrap(
            ApiService.create(BannerApi::class.java, true, true).getBanners(bannerPosition),
        )
        request.execute(liveViewModel.viewModelScope, CoroutineStart.DEFAULT)
        request.handleCommonError()
        request.onSuccess.subscribe(null, BannerLoadHandler(this, tab, startTime))
        request.onError.subscribe(null, LoadTimingLogger(startTime))
    }

    /**
     * The overlay is shown only when the lock is on and a current user exists who is not a
     * repurchase user; in every other case it is hidden and its image cleared. The icon's height
     * is the screen width times 2.1305556, so a 1080px width gives 2301px.
     */
    fun updateLockState(isPayFunctionLock: Boolean) {
        if (isPayFunctionLock) {
            val userInfo = UserManager.currentUser
            if (userInfo != null && !userInfo.isRepurchase) {
                entryView.visible()
                if (ThemeManager.isDarkMode()) {
                    entryView.setBackgroundColor(resources.getColor(R.color.cgg, null))
                }
                if (context != null) {
                    val width = DisplayConfig.screenWidth
                    lockIcon.setSize(width, (width * 2.1305556f).toInt())
                    loadLockIcon()
                }
                return
            }
        }
        entryView.gone()
        lockIcon.setImageDrawable(null)
    }

    /**
     * Chooses one of four drawables from dark mode and follow mode.
     */
    fun loadLockIcon() {
        ImageLoader.loadResourceScaled(
            lockIcon.context, lockIcon, if (ThemeManager.isDarkMode()) {
                if (followRoomMode) R.mipmap.srf else R.mipmap.sxy
            } else {
                if (followRoomMode) R.mipmap.sra else R.mipmap.sx0
            }, 3, 4,
        )
    }

    fun showFunctionPayDialog(shutPay: Boolean) {
        context?.let {
            LiveRoomService.Defaults.showWithDefaults(
                Services.get(LiveRoomService::class.java),
                it,
                StringDecoder.StringDecoder.decode("feml_ilvaorw_l"),
                shutPay,
                0, 0, 24, // the live wall's own opener (WallToastHelper): same source, same switch
            )
        }
    }

    /**
     * Does nothing once the fragment is detached. Each item is copied, with its bannerData list
     * copied too. A null list is passed on as null.
     */
    fun setPartyItems(items: List<PartyWallItemInfo>?) {
        if (!isAdded) return

        // Copy the items so the adapter does not share them with the cache.
        val useItems = items?.let { list ->
            ArrayList(list.map { item ->
                PartyWallItemInfo(item.type, item.userInfo, item.bannerData?.let { it.toList() }).apply {
                    tagWidth = item.tagWidth
                }
            })
        }

        // Changing the adapter while RecyclerView computes layout makes it throw
        // IllegalStateException, so the update is posted until after layout.
        if (::partyList.isInitialized && partyList.isComputingLayout) {
            partyList.post {
                partyAdapter.setNewData(useItems)
            }
            return
        }
        partyAdapter.setNewData(useItems)
    }

    /**
     * Failed config events are ignored. The lock turns on only when clientPayConfig is present and
     * its payFunctionLock is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun globalConfigUpdate(event: GlobalConfigEvent) {
        if (!event.failed) {
            val clientPayConfig = event.config.clientPayConfig
            updateLockState(clientPayConfig != null && clientPayConfig.payFunctionLock)
        }
    }

    /**
     * Codes 4169 and 4177 matter only in follow mode; 4185 matters in both modes. The reload
     * itself waits for the next onFragmentShow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        when (event.code) {
            4169, 4177 -> {
                if (!followRoomMode) return
                pendingRefresh = true
            }

            4185 -> pendingRefresh = true
        }
    }

    /**
     * The duration assumes onResume set resumeTime first. Before any resume the value is 0, and
     * the reported time is the full epoch time.
     */
    override fun onPause() {
        super.onPause()

        val duration = System.currentTimeMillis() - resumeTime
        val builder = TrackEvent(StringDecoder.StringDecoder.decode("llee_awliviv_w"))
        builder.put(StringDecoder.StringDecoder.decode("olnnei"), StringDecoder.StringDecoder.decode("soinbcaut_"))
        builder.put(StringDecoder.StringDecoder.decode("floowl"), followRoomMode.toString())
        builder.put(StringDecoder.StringDecoder.decode("on_time"), duration.toString())
        builder.put(StringDecoder.StringDecoder.decode("frmo"), partyType.name)
        builder.put(StringDecoder.StringDecoder.decode("meoeytdp_"), tabAdapter?.selectedTransParams()?.modeType.orEmpty())
        EventTracker.report(builder)
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    /**
     * Completes a pending exposure when that cover finishes loading. Events from other sources,
     * while hidden, or during scrolling are dropped; the item stays pending until reportExposure
     * finds its cover in loadedCovers. The match is on userId and picUrl, and the report uses the
     * event's loadCost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(event: UserPicLoadedEvent) {
        if (event.source != "party") return
        if (!isShowing) return
        if (partyList.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        val eventItem = pendingItems.firstOrNull { it.userId == event.userId && it.userPic == event.picUrl } ?: return
        pendingItems.remove(eventItem)
        shownItems.add(eventItem)
        PartyReporter.reportPartyWall(
            StringDecoder.StringDecoder.decode("iwtmhseo_"),
            userId = eventItem.userId,
            userPic = eventItem.userPic,
            themeId = eventItem.themeId.toString(),
            partyType = partyType.name,
            fromPage = if (followRoomMode) StringDecoder.StringDecoder.decode("floowl") else StringDecoder.StringDecoder.decode("psitr_yalt"),
            roomType = eventItem.roomType.orEmpty(),
            loadState = event.loadCost.toString(),
            modeType = tabAdapter?.selectedTransParams()?.modeType.orEmpty(),
            roomModeType = eventItem.roomModeType,
            isRecommend = if (eventItem.operationTag?.isPartyRecommend == true) StringDecoder.StringDecoder.decode("1") else StringDecoder.StringDecoder.decode("0"),
        )
    }

    /**
     * A successful payment hides the lock overlay and clears its image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(cmd: PaySuccessCmd) {
        updateLockState(false)
    }

    /**
     * Tabs are compared by transParams tag. Two null tabs, or tabs that both lack a tag, compare
     * as equal.
     */
    fun isSameTabTag(
        a: LiveThemeSubTab?,
        b: LiveThemeSubTab?,
    ): Boolean = a?.transParams?.tag == b?.transParams?.tag

    companion object {
        /** Read by ErrorDialogHandler and ClickTracker; nothing in the tree sets it. */
        @JvmField
        val emptyIndex = 0

        /** Read by TaskRunner2's list update; nothing in the tree sets it. */
        @JvmField
        val SCREEN_ID = 0

        /**
         * Follow mode is chosen only when page is exactly "follow_page"; null or any other value
         * gives the party wall.
         */
        fun newInstance(page: String?, followListNewRoom: Boolean): PartyWallFragment {
            return PartyWallFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(StringDecoder.StringDecoder.decode("plt_ty_aeiltrwlpy_as"), page == "follow_page")
                    putBoolean(StringDecoder.StringDecoder.decode("flpoogomuorf_w_rl"), followListNewRoom)
                }
            }
        }

        /**
         * Gives an empty string when the tab has no transParams or no tag.
         */
        fun LiveThemeSubTab.getTabTag(): String {
            return transParams?.tag.orEmpty()
        }
    }
}
