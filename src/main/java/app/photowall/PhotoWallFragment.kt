/*
 * Shows a paged, two-column grid of user photos under tabs, reloading it and reporting what the
 * user actually saw. Selecting a tab sets tabType and listType, shows that tab's cached list at
 * once, then calls loadData. loadData launches a LoadUserListTask on the view model, and the view
 * model's observers feed applyRefreshInfo, which replaces the data on a refresh or appends it
 * otherwise. Scrolling to the last item loads the next page. Each idle scroll re-checks which
 * fully visible items can be reported; items whose picture is not ready wait in unseenItems until
 * onUserPicLoadSuc. Several event-bus events and a long absence reset pageIndex and load again
 * from the first page.
 */
package app.photowall

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prirerex.lib.images.ImageResources
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.GuideDialog
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils
import com.prirerex.lite.vibe.app.internal.widget.RandomMatchView
import com.prirerex.lite.vibe.app.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.google.android.material.tabs.TabLayout
import com.opensource.svgaplayer.SVGAImageView
import app.analytics2.Anchor
import app.analytics2.CallEventLogger
import app.analytics2.Scene
import app.analytics2.Type
import app.analytics4.EventBuilder
import app.banner.ActionRouter
import app.calltask.ListType
import app.contacts.list.LiveWallAdapter
import app.decoration.GridSpacingDecoration
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import app.ui.CallbackAdapter as ChildClickHandler
import app.lifecycle.SimpleLifecycleCallback
import app.lifecycleutil.LifecycleUtils
import app.support.ChatPanelMode
import app.live.ctrl.ValueBox
import log.api.Analytics
import matching.MatchState
import app.valdazo.MatchCallFragment
import app.model.data.CallEndEvent
import app.model.data.PhotoWallShownEvent
import app.model.data.RandomMatchNotice
import app.model.data.ServerError
import app.model.data.TimedRecord
import app.page.PageTracker
import app.room.RoomEntryParams
import scope.ScopeProvider as ScopeUtils
import app.service.ServiceLocator
import app.prefs3.AppPrefs as AppSettings
import app.spacing.HeaderSpacingDecoration
import app.chat.filter.BaseFragment
import app.chat.list.TabColorListener as TabStyleListener
import time.TimeUtils as DateUtils
import app.message2.AnalyticsTracker
import app.ui11.ObserverAdapter
import app.ui11.ObserverDispatcher
import app.upload4.BlockListViewModel
import app.user.LoadUserListTask
import app.upload4.UserListViewModel2
import app.user3.UserManager
import app.core4.AppLogger
import app.core4.DensityUtils
import app.core4.CodeMatcher as FeatureSwitch
import app.util.ResUtils
import app.util7.ChildFragmentLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.LinkedHashSet
import StringDecoder.StringDecoder

@BindEventBus
class PhotoWallFragment : BaseFragment() {

    @JvmField val fadeAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(200L)
    /**
     * Looks in the host activity's view tree, not in this fragment's root. Kotlin's lazy caches
     * the first result, so a null read while detached stays null.
     */
    private val activityView by lazy {
        this@PhotoWallFragment.activity?.findViewById<View>(R.id.da6)
    }
    var recyclerView: RecyclerView? = null
    private var topIcon: ImageView? = null
    private var tabLayout: TabLayout? = null
    private var helpButton: ImageView? = null
    var viewFlipper: ViewFlipper? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    private var svgaView: SVGAImageView? = null
    var contentContainer: FrameLayout? = null
    private var randomMatchView: RandomMatchView? = null
    /**
     * Stays -1 until onInvisible stamps it. onVisible resets it to -1 after a reload, so only
     * another onInvisible can start the next reload.
     */
    private var enterTime: Long = -1
    /**
     * Set in onResume and read in onPause to measure how long the page was on screen.
     */
    private var resumeTime: Long = 0
    @JvmField
    var pageIndex = 0

    /**
     * Chosen once when the fragment is built. The default is 60000 ms for ordinary users and 0 for
     * the other branch, where any positive time away triggers a reload in onVisible.
     */
    private val refreshIntervalMs = if (!AppUtils.isCurrentUserInterviewee() && !AppUtils.isInterviewType()) {
        StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_anbmc_aoiienugtt"))
            .getLong(StringDecoder.decode("ri_evfrrl_etetamhsine"), 60000L)
    } else {
        StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_anbmc_aoiienugtt"))
            .getLong(StringDecoder.decode("aentr___teelfarmionvrihhscer"), 0L)
    }

    /**
     * Key for the current tab: reloadTabData uses it to pick the cached view-model list, and
     * loadData sends it with the request.
     */
    var tabType = if (AppUtils.isCurrentUserInterviewee()) {
        StringDecoder.decode("tpuop_")
    } else {
        StringDecoder.decode("all")
    }
    /**
     * Its name goes into the exposure and on-screen-time analytics events.
     */
    @JvmField
    var listType = ListType.ImageRec
    @get:JvmName("layoutIdLazy") // its private getter would clash with getLayoutId() on the JVM
    private val layoutId by lazy { R.layout.sbz }
    /**
     * Built on first access with the item layout and a callback that refers back to this fragment.
     */
    val adapter by lazy {
        LiveWallAdapter(layoutId, AdapterCallback(this))
    }
    /**
     * Written into MatchCallFragment's arguments by switchResultView.
     */
    private var eventScene = EventScene.RandomMatch
    private lateinit var viewModel: UserListViewModel2
    private lateinit var resultViewModel: BlockListViewModel
    /**
     * Holds string resource ids, one per tab. Interviewees get two fixed tabs. Everyone else gets
     * one jl1 tab for each comma-separated config entry whose text equals jl1's text. An empty
     * config gives [jl1]. Example: a config of "X,<jl1 text>" gives [jl1], while "X" alone gives
     * an empty list and no tabs.
     */
    private val tabTitles = if (AppUtils.isCurrentUserInterviewee()) {
        AppUtils.toArrayList(
            R.string.jm2,
            R.string.qq4
        )
    } else {
        ArrayList<Int>().apply {
            val titleTypeValue = StringDecoder.zY(StringDecoder.decode("baes"), StringDecoder.decode("f_anbmc_aoiienugtt"))
                .getString(StringDecoder.decode("ugimlatt_s_bsr_eeai"), ResUtils.getString(R.string.jl1))
            if (titleTypeValue.isEmpty()) {
                add(R.string.jl1)
            } else {
                val titleTypes = titleTypeValue.split(StringDecoder.decode(","))
                if (titleTypes.isEmpty()) {
                    add(R.string.jl1)
                } else {
                    titleTypes.forEach { titleType ->
                        if (titleType == ResUtils.getString(R.string.jl1)) {
                            add(R.string.jl1)
                        }
                    }
                }
            }
        }
    }
    /**
     * Kept in fields so refreshDecorations can remove and re-add the same instances.
     */
    private var gridSpacingDecoration: GridSpacingDecoration? = null
    private var headerDecoration: HeaderSpacingDecoration? = null

    /**
     * Updated on every scroll event and read once scrolling stops.
     */
    private var lastVisiblePos = 0
    /**
     * Only GridLayoutManager subclasses can be installed here, which the cast in onScrolled relies
     * on; init sets one of them.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            lastVisiblePos = (recyclerView.layoutManager as GridLayoutManager)
                .findLastVisibleItemPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Example: with 20 items, the last visible index 19 gives 19 + 1 == 20, so page 2
                // is requested. Setting isRefreshing afterwards also works as an in-flight guard
                // against repeat loads.
                if ((lastVisiblePos + 1 == adapter.itemCount)) {
                    if (swipeRefresh?.isRefreshing == false) {
                        loadData(false)
                        swipeRefresh?.isRefreshing = true
                    }
                }
            }
            // Exposure is checked on every idle state, whether or not a page load started.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems()
            }
        }
    }

    /**
     * Visible items still waiting for a picture-loaded event.
     */
    private var unseenItems = LinkedHashSet<RoomEntryParams>()
    /**
     * Items already reported. Both sets are replaced on each idle pass, so an item scrolled away
     * and back is checked and can be reported again.
     */
    private var reportedItems = LinkedHashSet<RoomEntryParams>()

    /**
     * Every selection runs the same steps: reset the page, set the list keys, report the click,
     * rebuild decorations, show cached data, then load page 1. reloadTabData must run before
     * loadData so the cached list is visible while the request is in flight.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            pageIndex = DEFAULT_PAGE
            // The tag is the title resource id that init stores on each tab.
            when (tab.tag) {
                R.string.jl1 -> {
                    tabType = StringDecoder.decode("nabeyr")
                    Analytics.report(EventBuilder(StringDecoder.decode("cctr_ebmkldnacmoie_")), false, 3)
                    listType = ListType.ImageRec
                    refreshDecorations()
                    reloadTabData()
                    loadData(true)
                }

                R.string.jm2 -> {
                    tabType = StringDecoder.decode("tpuop_")
                    Analytics.report(EventBuilder(StringDecoder.decode("cplukapot_tci__b")), false, 3)
                    listType = ListType.ImageTopUp
                    refreshDecorations()
                    reloadTabData()
                    loadData(true)
                    // Hides this tab's badge once the user has opened it.
                    tab.customView?.findViewById<View>(R.id.hyn)?.visibility = View.GONE
                }

                R.string.qq4 -> {
                    Analytics.report(EventBuilder(StringDecoder.decode("cw_cikebanlt")), false, 3)
                    listType = ListType.ImageNew
                    tabType = StringDecoder.decode("nwe")
                    refreshDecorations()
                    reloadTabData()
                    loadData(true)
                }
            }
            // Runs after tabType has changed, so the exposure belongs to the new tab.
            trackTabExposure()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Root layout of the fragment, separate from the grid item layout held in layoutId.
     */
    override fun getLayoutId(): Int = R.layout.s8u

    /**
     * View models are scoped to this fragment. They must be assigned before loadData, which reads
     * the lateinit viewModel and would throw if it were not yet set.
     */
    override fun initView() {
        recyclerView = rootView?.findViewById(R.id.ozi)
        topIcon = rootView?.findViewById(R.id.o5c)
        tabLayout = rootView?.findViewById(R.id.hdu)
        helpButton = rootView?.findViewById(R.id.odl)
        viewFlipper = rootView?.findViewById(R.id.hz_)
        swipeRefresh = rootView?.findViewById(R.id.h8x)
        svgaView = rootView?.findViewById(R.id.h8g)
        contentContainer = rootView?.findViewById(R.id.dsk)
        randomMatchView = rootView?.findViewById(R.id.m24)
        viewModel = ViewModelProvider(this).get(UserListViewModel2::class.java)
        resultViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)

        loadData(true)
        // Only onResume does work in this observer.
        LifecycleUtils.observe(lifecycle, object : SimpleLifecycleCallback {
            override fun onCreate() {
            }

            override fun onDestroy(owner: LifecycleOwner) {
            }

            override fun onPause() {
            }

            override fun onResume() {
                // The flag is cleared before the dialog opens, so one request shows the guide
                // once.
                if (GuideDialog.pendingAnchorInfo) {
                    GuideDialog.pendingAnchorInfo = false
                    this@PhotoWallFragment.activity?.let {
                        GuideDialog.Launcher.show(it, GuideDialog.Launcher.Scene.VIEW_ANCHOR_INFO)
                    }
                }
            }

            override fun onStart() {
            }

            override fun onStop() {
            }
        })
    }

    /**
     * Wires the listeners; the views are looked up earlier, in initView.
     */
    override fun bindEvents() {
        tabLayout?.addOnTabSelectedListener(tabListener)
        swipeRefresh?.setOnRefreshListener(ChatPanelMode(this))
        adapter.setOnItemClickListener(ActionRouter(this@PhotoWallFragment))

        recyclerView?.addOnScrollListener(scrollListener)

        helpButton?.let { it.setOnClickListener(HelpClickListener(it, this)) }

        // When privacy is accepted, the setOnClickListener below replaces the HelpClickListener
        // set just above.
        if (AppSettings.isPrivacyAccepted()) {
            helpButton?.visibility = View.VISIBLE
            helpButton?.background = ImageResources.getDrawable(R.mipmap.l68)
            helpButton?.let { it.setOnClickListener(PrivacyHelpClickListener(it, this)) }
        }
        topIcon?.let { it.setOnClickListener(TopIconClickListener(it, this)) }
        // Only clicks on child view o6i reach the child click handler.
        adapter.addChildClickViewIds(R.id.o6i)
        adapter.setOnItemChildClickListener(ChildClickHandler(this@PhotoWallFragment, 4))
        svgaView?.let { it.setOnClickListener(SvgaClickListener(it, this)) }
        randomMatchView?.let { it.setOnClickListener(RandomMatchClickListener(it, this)) }

        // The fade (ExpandPanelJob) runs the activity view's alpha from 1 to 0; switchResultView restores it.
        val z = ValueAnimator.AnimatorUpdateListener { activityView?.alpha = it.animatedValue as Float }
        fadeAnimator.addUpdateListener(z)
    }

    /**
     * Builds one custom tab view per tabTitles entry, then sets up the grid, its decorations, the
     * empty view and the match-state collector.
     */
    override fun init() {
        tabLayout?.let { tabs ->
            tabs.addOnTabSelectedListener(TabStyleListener())
            tabs.setSelectedTabIndicator(null)
            // The indicator drawable is removed on the line above, so this color may not be
            // visible.
            tabs.setSelectedTabIndicatorColor(ResourcesCompat.getColor(tabs.resources, R.color.fta, null))
            tabTitles.forEach { titleRes ->
                val tab = tabs.newTab()
                // Inflated without a parent; the tab adopts it through customView below.
                val root: View? = layoutInflater.inflate(R.layout.sl3, null)
                if (root != null) {
                    val tvTitle: TextView? = root.findViewById(R.id.hkw)
                    if (tvTitle != null) {
                        tvTitle.text = getString(titleRes)
                        tvTitle.setTextColor(ResourcesCompat.getColor(tvTitle.resources, R.color.f_f, null))
                        val params = tvTitle.layoutParams as ConstraintLayout.LayoutParams?
                        params?.let {
                            it.marginStart = 0
                            tvTitle.layoutParams = it
                        }
                        root.findViewById<View>(R.id.h6f)?.visibility = View.GONE
                        // Only the top-up tab has a badge.
                        if (titleRes == R.string.jm2) {
                            // The top-up badge is shown at most once a day
                            val showBadge = !DateUtils.isToday(
                                AppSettings.getPrefs().getLong(StringDecoder.decode("nw_su_podp_dehoerte_"), 0L)
                            )
                            // Stores the time the badge was shown, so rebuilding the tabs later
                            // the same day leaves the badge hidden.
                            if (showBadge) {
                                AppSettings.getPrefs().putLong(System.currentTimeMillis(), StringDecoder.decode("nw_su_podp_dehoerte_"))
                            }
                            if (showBadge) {
                                root.findViewById<View>(R.id.hyn).visibility = View.VISIBLE
                            }
                        }
                        tab.customView = root
                    }
                }
                // The tag is set even if the custom view failed to inflate, so tabListener can
                // still switch on it.
                tab.tag = titleRes
                tabs.addTab(tab)
            }
        }
        // Two columns, with 12 dp spacing between cells.
        recyclerView?.layoutManager = WrapContentGridLayoutManager(context, 2)
        gridSpacingDecoration = GridSpacingDecoration(2, DensityUtils.dp2px(context, 12.0f), false)
        headerDecoration = HeaderSpacingDecoration(DensityUtils.dp2px(context, 12.0f))
        // Added once here; refreshDecorations keeps it attached exactly once.
        recyclerView?.addItemDecoration(gridSpacingDecoration!!)

        recyclerView?.adapter = adapter
        adapter.setEmptyView(layoutInflater.inflate(R.layout.sfm, null))
        refreshDecorations()
        (ServiceLocator.get(PageTracker::class.java) as PageTracker).onPageShown()
        topIcon?.visibility = View.GONE

        // The help button shows only when feature 0 is enabled and the app or the user is an
        // anchor.
        if (FeatureSwitch.isEnabled(0) &&
            (FeatureSwitch.isAnchorApp() || UserManager.getUserProperties()?.isAnchor == true)
        ) {
            helpButton?.background = ImageResources.getDrawable(R.mipmap.l68)
            helpButton?.visibility = View.VISIBLE
        } else {
            helpButton?.visibility = View.GONE
        }

        ChildFragmentLoader.showChildFragment(this, StringDecoder.decode("default"), EventScene.RandomMatch)

        val matchState: MutableStateFlow<Int> = MatchState.state
        // lifecycle.coroutineScope is cancelled when the lifecycle is destroyed, which stops
        // collecting MatchState.state.
        lifecycle.coroutineScope.launch(block = MatchStateCollector(matchState, null, this))
    }

    override fun observeViewModel() {
        // Only interviewees observe and request anchor tips; requestTipsAfterDelay requests them
        // again later.
        if (AppUtils.isCurrentUserInterviewee()) {
            viewModel.anchorTips.observe(this@PhotoWallFragment, AnchorTipsObserver(this))
            viewModel.requestAnchorTips()
        }

        viewModel.allList.observe(this@PhotoWallFragment, ObserverAdapter(this@PhotoWallFragment, 1))
        // Always stops the spinner, but applies the list only while the top-up tab is current, so
        // a late response cannot overwrite another tab's grid.
        viewModel.topUpList.observe(this@PhotoWallFragment) {
            swipeRefresh?.isRefreshing = false
            if (tabType == "top_up") {
                applyRefreshInfo(it)
                listType = ListType.ImageTopUp
            }
        }
        viewModel.newList.observe(this@PhotoWallFragment, NewListObserver(this@PhotoWallFragment, 0))
        viewModel.statusInfo.observe(this@PhotoWallFragment, ObserverDispatcher(this@PhotoWallFragment, 1))
        // Any block result reloads the list from page 1.
        resultViewModel.blockResult.observe(this@PhotoWallFragment) {
            pageIndex = DEFAULT_PAGE
            loadData(true)
        }
    }

    override fun useEventBus(): Boolean = true

    /**
     * Records when the page was left; onVisible compares it against refreshIntervalMs.
     */
    override fun onInvisible() {
        super.onInvisible()
        adapter.setPageVisible(false)
        enterTime = System.currentTimeMillis()
    }

    /**
     * Resumes the adapter, reports exposure, and reloads if the page was away too long.
     */
    override fun onVisible() {
        super.onVisible()
        adapter.setPageVisible(true)
        trackTabExposure()

        AnalyticsTracker.track(StringDecoder.decode("shwo"), StringDecoder.decode("default"))
        if (PermissionDialogUtils.isSpecialMode()) {
            EventBusHelper.post(PhotoWallShownEvent())
        }
        val diff = System.currentTimeMillis() - enterTime
        AppLogger.instance.d(
            StringDecoder.decode("IgemnetgaramF"),
            StringDecoder.decode("oeabvl:nsnreliI Vti") + diff + StringDecoder.decode(",imtiV:ba TeeLismls") + enterTime +
                StringDecoder.decode(",samnmeTriI vtfehr:eeRl") + refreshIntervalMs
        )
        // Example: with a 60000 ms interval, coming back after 75000 ms reloads page 1 and clears
        // enterTime. If enterTime is still -1 (no onInvisible yet), nothing reloads.
        if (diff > refreshIntervalMs && enterTime >= 0) {
            enterTime = -1
            AppLogger.instance.d(
                StringDecoder.decode("IgemnetgaramF"),
                StringDecoder.decode("oePbdlcesnaoiir Vli")
            )
            pageIndex = DEFAULT_PAGE
            loadData(true)
        }
        // Anonymous users are logged under the anchor photo tab value.
        val typeValue = if (AppUtils.isAnonymousUser()) {
            Anchor.ANCHOR_PHOTO_TAB.value()
        } else {
            Anchor.PHOTO_TAB.value()
        }
        CallEventLogger.logLiteEvent(
            Type.PHOTO_WALL.value(),
            typeValue,
            Scene.PHOTO_WALL.value(),
            StringDecoder.decode("")
        )
    }

    /**
     * Example: after a reset, the first call requests page 1 with 20 items and the next call
     * requests page 2. The launch on viewModel.viewModelScope is cancelled when the view model is
     * cleared.
     */
    fun loadData(isRefreshing: Boolean) {
        val page = ++pageIndex
        val vm = viewModel
        val type = tabType
        ScopeUtils.viewModelScope(vm).launch(block = LoadUserListTask(vm, page, 20, type, isRefreshing, null))
        viewModel.viewModelScope.launch(block = ListLoadWatcher(this, null))
    }

    /**
     * Clears the adapter's headers and the header decoration. The grid decoration is removed and
     * re-added, which leaves exactly one copy attached.
     */
    private fun refreshDecorations() {
        adapter.removeAllHeaderView()

        headerDecoration?.let { recyclerView?.removeItemDecoration(it) }
        gridSpacingDecoration?.let {
            recyclerView?.removeItemDecoration(it)
            recyclerView?.addItemDecoration(it)
        }
    }

    /**
     * Copies the cached list for the current tabType and applies it as a refresh. With no cached
     * list, the copy is empty and setNewData clears the grid.
     */
    private fun reloadTabData() {
        val list = ArrayList<UserInfo>()
        when (tabType) {
            StringDecoder.decode("nwe") -> viewModel.newList.value?.list?.let { list.addAll(it) }
            StringDecoder.decode("all") -> viewModel.allList.value?.list?.let { list.addAll(it) }
            StringDecoder.decode("tpuop_") -> viewModel.topUpList.value?.list?.let { list.addAll(it) }
        }
        applyRefreshInfo(RefreshInfo(list, true, true))
    }

    // Reports every fully visible picture whose image has already loaded; the rest waits for onUserPicLoadSuc
    fun reportVisibleItems() {
        // Stops if the view is gone or the layout is not a grid.
        val recycler = recyclerView ?: return
        val manager = recycler.layoutManager as? GridLayoutManager ?: return
        val firstVisible = manager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = manager.findLastCompletelyVisibleItemPosition()
        val pending = LinkedHashSet<RoomEntryParams>()
        val reported = LinkedHashSet<RoomEntryParams>()
        for (position in firstVisible..lastVisible) {
            val item = adapter.getItem(position)
            val uid = item?.uid
            val selnoRelPicUrl = item?.selnoRelPicUrl
            // Items without a uid or picture url are never tracked.
            if (item != null && !uid.isNullOrEmpty() && !selnoRelPicUrl.isNullOrEmpty()) {
                val params = RoomEntryParams(
                    uid,
                    selnoRelPicUrl,
                    maxSeats = item.callRebateMinute,
                    createTime = item.reqId,
                    cover = item.liveId.orEmpty()
                )
                // Already reported: carry it over without sending a second event.
                if (reportedItems.contains(params)) {
                    reported.add(params)
                } else {
                    val record = LiveWallAdapter.cacheEntries[params]
                    // A cached record marked clicked counts as a loaded picture, so the event is
                    // sent now.
                    if (record != null && record.isClicked) {
                        reported.add(params)
                        val event = EventBuilder(StringDecoder.decode("p_wieiw_llcva"))
                        event.put(StringDecoder.decode("frmo"), listType.name)
                        event.put(StringDecoder.decode("pic_url"), params.roomKey)
                        event.put(StringDecoder.decode("tiudrtea_g"), params.roomUid)
                        event.put(StringDecoder.decode("f__rrokmteown"), record.isExposed)
                        // Sends the picture height minus its width.
                        event.put(StringDecoder.decode("ldorioa_guidatnn"), record.height - record.width)
                        event.put(StringDecoder.decode("ri_dqseetu"), params.createTime)
                        // The flag is derived from maxSeats being positive.
                        event.put(StringDecoder.decode("iucsotd_nis"), StringDecoder.decode(if (params.maxSeats > 0) "1" else "0"))
                        Analytics.report(event, false, 3)
                    } else {
                        pending.add(params)
                    }
                }
            }
        }
        // Replacing both sets drops any item that is no longer fully visible.
        unseenItems = pending
        reportedItems = reported
    }

    override fun getPageType(): Int = DEFAULT_PAGE

    /**
     * Hands eventScene to the match child fragment, then shows either that fragment or the
     * activity view.
     */
    fun switchResultView(show: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag(ChildFragmentLoader.FRAGMENT_TAG) as? MatchCallFragment
        fragment?.let {
            val bundle = Bundle().apply {
                putSerializable(StringDecoder.decode("paSneyec"), eventScene)
            }
            // Fragment.setArguments throws once the fragment is added and its state is saved; that
            // exception is caught and printed.
            try {
                it.arguments = bundle
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        AppLogger.instance.d(
            StringDecoder.decode("IgemnetgaramF"),
            StringDecoder.decode("iesosrUlbTeiVsi=") + isFragmentAlive
        )
        // Showing hides the activity view behind the content container. Hiding resets the alpha to
        // 1, undoing the fade, and cancels the child's jobs.
        if (show && isFragmentAlive) {
            activityView?.visibility = View.GONE
            contentContainer?.visibility = View.VISIBLE
            fragment?.show()
        } else {
            activityView?.alpha = 1f
            activityView?.visibility = View.VISIBLE
            contentContainer?.visibility = View.GONE
            fragment?.cancelJobs()
        }
    }

    fun applyRefreshInfo(info: RefreshInfo<UserInfo>) {
        val list = info.list
        // A refresh replaces the data (a null list leaves the old data) and launches
        // RefreshShownTask. Returning here keeps the same list from also being appended below.
        if (info.isRefreshing) {
            if (list != null) {
                adapter.setNewData(list)
            }
            lifecycle.coroutineScope.launch(block = RefreshShownTask(this, null))
            return
        }
        if (list != null) {
            adapter.addData(list)
        }
    }

    // Asks for anchor tips again once every shown tip had ten seconds
    suspend fun requestTipsAfterDelay(tips: ArrayList<AnchorPunishTip>) {
        // Example: three tips wait 30000 ms before the next request.
        delay(tips.size * 10000L)
        viewModel.requestAnchorTips()
    }

    /**
     * Only the literal keys "all" and "new" report an exposure; any other tabType sends nothing.
     */
    private fun trackTabExposure() {
        var eventValue = StringDecoder.decode("")
        if (tabType == "all") {
            eventValue = StringDecoder.decode("pccsiiehnvecsmte_emaogdoaor_n_d_wro")
        } else if (tabType == "new") {
            eventValue = StringDecoder.decode("pcwc___entshg_asiaronodewovie")
        }
        if (eventValue.isNotEmpty()) {
            Analytics.report(EventBuilder(eventValue), false, 3)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: ValueBox) {
        // Only code 4109 triggers a reload from page 1.
        if (event.code == 4109) {
            pageIndex = DEFAULT_PAGE
            loadData(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        AppLogger.instance.d(StringDecoder.decode("dq-free"), StringDecoder.decode("odanEElneCnvlt"))
        pageIndex = DEFAULT_PAGE
        loadData(true)
    }

    override fun onDestroy() {
        // Stops the fade and drops its listener before super, so the animator no longer writes to
        // the activity view.
        fadeAnimator.cancel()
        fadeAnimator.removeAllUpdateListeners()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Milliseconds since the last onResume, reported together with the current list type.
        val time = System.currentTimeMillis() - resumeTime
        val event = EventBuilder(StringDecoder.decode("p_ctl_emianowil"))
        event.put(StringDecoder.decode("on_time"), time)
        event.put(StringDecoder.decode("frmo"), listType.name)
        Analytics.report(event, false, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(o: ServerError) {
        val code = o.code
        // For these two codes, every item with the event's uid is removed from the adapter's list
        // in place, and then page 1 is reloaded regardless.
        if (code == 12290 || code == 12291) {
            val showUserList = adapter.items
            val deleteUser = ArrayList<UserInfo>()
            showUserList.forEach {
                if (it.uid == o.userId) {
                    deleteUser.add(it)
                }
            }
            // The adapter is notified only if something was actually removed.
            if (!deleteUser.isEmpty()) {
                showUserList.removeAll(deleteUser)
                adapter.notifyDataSetChanged()
                AppLogger.instance.d(
                    StringDecoder.decode("dqbco-kl"),
                    StringDecoder.decode("Igme atgea onererFvmm") + o.userId
                )
            }
            pageIndex = DEFAULT_PAGE
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Start time for the duration that onPause reports.
        resumeTime = System.currentTimeMillis()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(oy: TimedRecord) {
        // Counts only image loads that arrive while the fragment is alive and the grid is idle.
        if (oy.source == "image" && isFragmentAlive &&
            recyclerView?.scrollState == RecyclerView.SCROLL_STATE_IDLE
        ) {
            // Matches the record's key to the uid and its type to the picture url.
            val showItem = unseenItems.firstOrNull {
                it.roomUid == oy.key && it.roomKey == oy.type
            }
            if (showItem != null) {
                // Moving the item into reportedItems means the next idle pass carries it over
                // instead of reporting it again.
                unseenItems.remove(showItem)
                reportedItems.add(showItem)
                val event = EventBuilder(StringDecoder.decode("p_wieiw_llcva"))
                event.put(StringDecoder.decode("frmo"), listType.name)
                event.put(StringDecoder.decode("pic_url"), showItem.roomKey)
                event.put(StringDecoder.decode("tiudrtea_g"), showItem.roomUid)
                event.put(StringDecoder.decode("f__rrokmteown"), oy.enabled)
                event.put(StringDecoder.decode("ldorioa_guidatnn"), oy.startTime)
                event.put(StringDecoder.decode("ri_dqseetu"), oy.endTime)
                event.put(StringDecoder.decode("iucsotd_nis"), StringDecoder.decode(if (showItem.maxSeats > 0) "1" else "0"))
                Analytics.report(event, false, 3)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun randomMatchEvent(notice: RandomMatchNotice) {
        // Any random-match notice refreshes the current user, in a coroutine that stops when the
        // lifecycle is destroyed.
        lifecycle.coroutineScope.launch {
            UserManager.refreshUser()
        }
    }
}
