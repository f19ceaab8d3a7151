/*
 * Hosts the home screen as a ViewPager2 paged by a TabLayout, where tabTypes holds one string
 * resource id per page and supplies each tab's title. The view lookups, listeners, pager with its
 * mediator and page-change callback, and config observers are set up in separate lifecycle
 * overrides; tab lists are loaded by TabListLoader, first without a config and again on each
 * user-config emission. Page changes, onResume and EventBus events all go through onTabChanged,
 * trackTab and setSearchVisible. Together these keep the search entry's visibility and its
 * one-time exposure report in step with the current tab's id. setOverlayVisible shows or hides the
 * match child fragment, depending on ChildFragmentLoader.isLoaded.
 */
package app.photowall

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import app.calltask.SessionConfig as Analytics
import app.calltask.SessionConfig
import app.chat.filter.BaseFragment
import app.core4.CodeMatcher
import app.core4.Logger
import app.core4.setDebouncedClick as clickDebounced
import app.dispatch2.AppUtils
import app.event2.BindEventBus
import app.event2.EventPoster
import app.selnorel.GiftBarPresenter
import app.selnorel.PhotoWallFilterPanel
import app.layout.marginTop
import app.valdazo.MatchCallFragment
import app.valdazo.ToggleState
import app.message2.AnalyticsTracker
import app.model.data.AddMomentEvent
import app.model.data.AuthError
import app.model.data.ReviewVersionEvent
import app.model.data.SearchRefreshEvent
import app.model.data.SwitchImageMainPageEvent
import app.model.data.ReviewVersionHolder
import model.pair.TabType as SubTab
import model.pair.SubTabEvent
import app.tabs.TabChangeEvent
import app.tabs.TabRefreshEvent
import app.tabs2.TabViews
import app.upload4.MainTabViewModel
import app.upload4.MainViewModel
import app.util7.ChildFragmentLoader
import app.view.hide
import app.view.show
import app.util.setVisibleOrGone
import app.vip.promotion.GiftViewModel
import app.vip.promotion.SignInCardHolder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页Fragment
 * ViewPager2 + TabLayout 多页签容器
 */
@BindEventBus
class HomeFragment : BaseFragment() {

    /**
     * Built on first access from the child fragment manager and this fragment's lifecycle, so the
     * page fragments are children of this fragment.
     */
    @get:JvmName("adapterLazy") // its private getter would clash with getAdapter() on the JVM
    private val adapter by lazy { TabsPagerAdapter(childFragmentManager, lifecycle) }

    /**
     * Scoped to this fragment and assigned in initViews; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabViewModel: MainTabViewModel
    /**
     * Shared with the host activity through activityViewModels; stays null until initViews runs.
     */
    var homeViewModel: GiftViewModel? = null
    // 页签类型（字符串资源 id）
    var tabTypes: List<Int>? = null
    /**
     * Created in setupPager only when both tabLayout and viewPager were found, and attached
     * unconditionally there; onDestroy checks isInitialized before detaching.
     */
    private lateinit var tabMediator: TabLayoutMediator

    var lastSelectedTab = -1
    /**
     * Taken from the user config's tabConfig.defaultTab, falling back to FIRST_TAB_INDEX (0) when
     * the config has none.
     */
    var defaultTab = FIRST_TAB_INDEX
    /**
     * Pager position of the selected page; the page callback updates it after onTabChanged runs,
     * and onResume and matchEvent read it for tracking.
     */
    var currentTab = 0
    var pendingTab = 0

    private var tabContainer: LinearLayout? = null
    /**
     * Shown together with the match fragment in setOverlayVisible.
     */
    var overlayContainer: FrameLayout? = null

    var viewPager: ViewPager2? = null
    var headerContainer: LinearLayout? = null
    var helpIcon: ImageView? = null
    private var tabLayout: TabLayout? = null
    private var searchEntryView: View? = null

    /**
     * Looked up in the host activity rather than in rootView; because the lazy caches its first
     * result, a null from a missing activity stays null.
     */
    val overlayViewLazy = lazy {
        activity?.findViewById<View>(R.id.da6)
    }

    /**
     * Only created for users who are not interviewees; resume and pause use it to replay or stop
     * the entry animation.
     */
    private var signInEnterController: SignInCardHolder? = null

    /**
     * Activity-scoped MainViewModel, resolved on first use; if there is no activity at that
     * moment, the cached value stays null and observeConfigs registers nothing.
     */
    private val activityViewModelLazy = lazy { activity?.let { ViewModelProvider(it)[MainViewModel::class.java] } }

    var floatingEntryHelper: PhotoWallFilterPanel? = null

    // 曝光去重标记
    private var exposureReported = false

    override fun getLayoutId() = R.layout.s32

    /**
     * All lookups go through rootView, so every view field is null if the layout was not inflated.
     */
    override fun initViews() {
        tabContainer = rootView?.findViewById(R.id.dz2)
        overlayContainer = rootView?.findViewById(R.id.dsk)
        viewPager = rootView?.findViewById(R.id.m18)
        tabLayout = rootView?.findViewById(R.id.dyu)
        headerContainer = rootView?.findViewById(R.id.djb)
        helpIcon = rootView?.findViewById(R.id.ode)
        searchEntryView = rootView?.findViewById(R.id.o8h)
        tabViewModel = ViewModelProvider(this)[MainTabViewModel::class.java]

        // Reading value forces the activityViewModels delegate now instead of on first use.
        homeViewModel = activityViewModels<GiftViewModel>().value
        GiftBarPresenter.PanelAttacher.attach(this, EventScene.PopDialogForYouTab)
    }

    override fun bindListeners() {
        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        overlayContainer?.setOnClickListener { }

        helpIcon.clickDebounced(HelpIconClickAction(this))

        // If tabTypes is not loaded yet, the current tab resolves to null, so this falls into the
        // review-version branch rather than hiding the entry.
        refreshSearchVisible()
        searchEntryView?.apply {
            setOnClickListener(ActivityOpenClickListener(this, this@HomeFragment))
        }
    }

    override fun setupPager() {
        tabContainer?.apply {
            // Pushes the tab row down by the status bar height.
            marginTop = statusBarHeight
        }

        rootView?.let { floatingEntryHelper = PhotoWallFilterPanel(it, this) }

        ChildFragmentLoader.showChildFragment(this, "default", EventScene.RandomMatch)

        viewPager?.apply {
            adapter = this@HomeFragment.getAdapter()
            // Keeps up to six pages on each side of the current one alive, so switching tabs does
            // not recreate their fragments.
            offscreenPageLimit = 6
        }

        Logger.d("InemarggiaaFM", "$this gwitreenneatgairiVFPm")
        // User swiping starts disabled when CodeMatcher.isAllowedSet() is true; event code 16388
        // in onAppMainEvent can change it later.
        setPagerScrollable(!CodeMatcher.isAllowedSet())

        // autoRefresh and smoothScroll are both true; positions beyond tabTypes get no title.
        tabLayout?.let { tabLayout ->
            viewPager?.let { viewPager ->
                tabMediator = TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
                    tabTypes?.getOrNull(position)?.let { tab.setText(it) }
                }
            }
        }
        TabViews.setupTabSelection(tabLayout, false)

        // onTabChanged receives the new position first and the page's string id second. currentTab
        // is updated only afterwards, so during that call the field still holds the previous
        // position.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(newTab: Int) {
                onTabChanged(newTab, tabTypes?.getOrNull(newTab) ?: 0)
                currentTab = newTab
            }
        })

        // Attaching creates the tabs from the adapter and links tab selection with pager position.
        tabMediator.attach()

        // First load runs without a tab config; observeConfigs starts another load for each config
        // that arrives.
        lifecycle.coroutineScope.launch {
            TabListLoader(this@HomeFragment, null).load()
        }

        if (!AppUtils.isCurrentUserInterviewee()) {
            signInEnterController = rootView?.let { SignInCardHolder(it, this) }
        }
        Logger.d("InemarggiaaFM", "i nteiiwV$this")
    }

    override fun observeConfigs() {
        // Each emission resets defaultTab and launches its own loader, so two quick emissions
        // start two loads.
        activityViewModelLazy.value?.userConfig?.observe(this) {
            defaultTab = it.tabConfig?.defaultTab ?: FIRST_TAB_INDEX
            val tabConfig = it.tabConfig
            lifecycle.coroutineScope.launch {
                TabListLoader(this@HomeFragment, tabConfig).load()
            }
        }
        activityViewModelLazy.value?.anchorConfig?.observe(this) {
            it?.apply {
                setSearchVisible(haveShowSearch())
            }
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // The animation is replayed only while the sign-in dialog has been shown and is still
        // showing; onFragmentPause stops it under the same condition.
        signInEnterController?.let {
            if (it.dialogShown && it.getDialog().isShowing()) {
                Logger.d("InoenaogrirlCEteaMlPm", "rinmsemeAu")
                it.enterView.lottieView.playAnimation()
            }
        }
        // Called on every resume, but exposureReported limits the report to once per fragment
        // instance.
        reportExposure()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        signInEnterController?.let {
            if (it.dialogShown && it.getDialog().isShowing()) {
                Logger.d("InoenaogrirlCEteaMlPm", "pmasnAuie")
                it.enterView.stopLottieIfPlaying()
            }
        }
    }

    /**
     * Hiding never reports; showing tries to report, subject to the checks in reportExposure.
     */
    fun setSearchVisible(visible: Boolean) {
        searchEntryView?.setVisibleOrGone(visible)
        if (visible) reportExposure()
    }

    fun getAdapter(): TabsPagerAdapter {
        return adapter
    }

    /**
     * Despite the parameter names, callers pass a pager position first and a tab string id second.
     * Example: id qt1 hides search, while any other id, including 0 for an unknown tab, shows it
     * unless ReviewVersionHolder is enabled. TabChangeEvent is posted only when CodeMatcher
     * matches one of the listed codes and the user is not an interviewee.
     */
    fun onTabChanged(lastTab: Int, currentTab: Int) {
        if (currentTab == R.string.qt1) {
            setSearchVisible(false)
        } else {
            setSearchVisible(!ReviewVersionHolder.isEnabled())
        }
        if (CodeMatcher.matchesAny(7, 26, 56, 8, 40, 44, 10, 4, 2, 28, 57, 43, 49, 50, 51, 52, 53, 54, 44, 37, 45, 42, 30, 36, 41)
            && !AppUtils.isCurrentUserInterviewee()
        ) {
            EventPoster.post(TabChangeEvent(lastTab, currentTab))
        }
    }

    /** 显示/隐藏随机匹配二级页 */
    fun setOverlayVisible(visible: Boolean, scene: EventScene) {
        // 获取匹配二级页片段
        val tagRandomCall = ChildFragmentLoader.FRAGMENT_TAG
        val fm = childFragmentManager
        // Null when no fragment has that tag or it is not a MatchCallFragment; the argument and
        // show steps are then skipped.
        val overlayFragment = fm.findFragmentByTag(tagRandomCall)
        val random = overlayFragment as? MatchCallFragment
        random?.apply {
            val args = Bundle().apply {
                putSerializable("paSneyec", scene)
            }
            // Fragment.setArguments throws IllegalStateException once the fragment is added and
            // its state is saved; the catch keeps that from crashing this call.
            try {
                setArguments(args)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Logger.d("InemarggiaaFM", "$this egaag=hnsPweas coP$visible l=esUiVreisoTisb${ChildFragmentLoader.isLoaded}")
        // A show request before the child fragment is loaded falls into the hide branch. Example:
        // setOverlayVisible(true, scene) with isLoaded false shows the activity view, hides the
        // container and leaves overlayShown false.
        if (visible && ChildFragmentLoader.isLoaded) {
            overlayViewLazy.value.hide()
            overlayContainer.show()
            random?.show()
            ChildFragmentLoader.overlayShown = true
            Logger.i("InemarggiaaFM", "bbnaeitgeTmV towoo")
        } else {
            overlayViewLazy.value.show()
            overlayContainer.hide()
            random?.cancelJobs()
            ChildFragmentLoader.overlayShown = false
            Logger.i("InemarggiaaFM", "bboawitseTmV towoh")
        }
    }

    /** 切换 Tab 时打点 */
    fun trackTab(tabPos: Int) {
        // A null tabTypes counts as size 0, so every position returns here without tracking.
        if (tabPos >= (tabTypes?.size ?: 0)) return
        val type = tabTypes?.get(tabPos) ?: return
        // tabViewModel 须已初始化
        checkNotNull(tabViewModel)
        // Ids not listed leave Analytics untouched.
        when (type) {
            R.string.qt1 -> Analytics.update("vbiet_dao")
            R.string.qt_ -> Analytics.update("trtebou_neaqm_sma")
            R.string.qxs -> Analytics.update("nabeyr")
            // The first group of matching codes wins, then the second; otherwise the third label
            // is used.
            R.string.qt3 -> Analytics.update(
                if (
                    CodeMatcher.matches(3)
                    || CodeMatcher.matches(9)
                    || CodeMatcher.matches(22)
                    || CodeMatcher.matches(20)
                    || CodeMatcher.matches(39)
                ) "mcthem_eat" else if (
                    CodeMatcher.matches(5)
                    || CodeMatcher.matches(11)
                    || CodeMatcher.matches(12)
                    || CodeMatcher.matches(22)
                    || CodeMatcher.matches(16)
                    || CodeMatcher.matches(47)
                    || CodeMatcher.matches(31)
                    || CodeMatcher.matches(48)
                    || CodeMatcher.matches(34)
                    || CodeMatcher.matches(21)
                    || CodeMatcher.matches(56)
                ) "fcthkm_aae" else "sicwht"
            )
            R.string.j9o -> Analytics.update("lielavlw")
            R.string.j9p, R.string.jl1 -> Analytics.update("plhtawolo")
            R.string.jl2 -> Analytics.update("pwtvia_llera")
            R.string.jbb -> Analytics.update("ptrya")
            R.string.jan -> Analytics.update("vbied_oive")
            else -> return
        }
    }

    /** 设置 ViewPager 的滑动使能 */
    private fun setPagerScrollable(enabled: Boolean) {
        Logger.d("InemarggiaaFM", "d Ibisnvelou-nqpeaUs=ddtEteer$enabled")
        // Only blocks user swipes; setCurrentItem calls from the event handlers still change
        // pages.
        viewPager?.isUserInputEnabled = enabled
    }

    /** 根据当前页签刷新搜索入口可见性 */
    fun refreshSearchVisible() {
        // Null when the pager was not found, which makes the tab id null too.
        val currentPos = viewPager?.currentItem

        val currentTab = currentPos?.let { tabTypes?.getOrNull(it) }

        if (currentTab == R.string.qt1) {
            setSearchVisible(false)
        } else {
            // 其余页签根据评审版本控制显示
            setSearchVisible(!ReviewVersionHolder.isEnabled())
        }
    }

    /** 上报曝光埋点 */
    private fun reportExposure() {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        val visible = searchEntryView?.isShown == true
        // The flag is set before sending, so the event goes out at most once per instance and only
        // after ChildFragmentLoader has loaded.
        if (visible && !exposureReported && ChildFragmentLoader.isLoaded) {
            exposureReported = true
            AnalyticsTracker.sendDefaultEvent("shwo", SessionConfig.currentPage())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchEvent(event: ToggleState) {
        // Tracks the current tab only when the toggle reports disabled.
        if (!event.enabled) {
            trackTab(currentTab)
        }
    }

    /** 添加动态后切换到 R.string.qt_ 对应的页签（取最后一个匹配位置） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMomentEvent(event: AddMomentEvent) {
        // The last match wins and 0 is used when none matches. Example: ids [qt1, qt_, qt3, qt_]
        // select position 3.
        var pos = 0
        tabTypes?.forEachIndexed { index, type ->
            if (type == R.string.qt_) {
                pos = index
            }
        }
        viewPager?.setCurrentItem(pos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchImageMainPageEvent(event: SwitchImageMainPageEvent) {
        // Jumps to the first page without animation, and only when the adapter has pages.
        if (adapter.items.size > 0) {
            viewPager?.setCurrentItem(0, false)
        }
    }

    /** 搜索刷新：显示搜索入口 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchRefreshEvent(event: SearchRefreshEvent) {
        Logger.i("InemarggiaaFM", "snraaeef rre nhctehscre")
        setSearchVisible(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AuthError) {
        when (event.code) {
            16387 -> {
                val offScene = EventScene.ExperienceCall
                lifecycle.coroutineScope.launch {
                    tabViewModel.getUserConfig(offScene)
                }
            }

            16388 -> {
                // true: 恢复可滑动；false: 禁止滑动（由全局事件控制）
                val scrollable = event.value as Boolean
                Logger.d("InemarggiaaFM", "d A_Bsnld_ELttqEIAUniI_ Ee_Er MNIvVbeNadTeVto EsLbpEBeaTNuA-$scrollable")
                setPagerScrollable(scrollable)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubTabEvent(event: SubTabEvent) {
        when (event.type) {
            SubTab.Party -> {
                // indexOf takes the first match, unlike onAddMomentEvent. A missing id or null
                // list gives -1, which leaves the page unchanged.
                val index = tabTypes?.indexOf(R.string.jbb) ?: -1
                if (index >= 0) {
                    viewPager?.setCurrentItem(index, false)
                }
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReviewVersionEvent(event: ReviewVersionEvent) {
        // 评审版本状态变化时，重新计算搜索入口可见性
        refreshSearchVisible()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the adapter's pages; the mediator is detached only if it was created and is still
        // attached.
        getAdapter().items.clear()
        Logger.d("InemarggiaaFM", "oyo Dtsnre$this")
        if (::tabMediator.isInitialized && tabMediator.isAttached) {
            Logger.d("InemarggiaaFM", "oyohornetrdtem tdse acaiD $this")
            tabMediator.detach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Replays the tab change for the current page on each resume, so search visibility and tab
        // tracking reflect any state that changed while paused.
        onTabChanged(currentTab, tabTypes?.getOrNull(currentTab) ?: 0)
        trackTab(currentTab)
        // The bounds check keeps get from throwing when the list shrank or is empty; only the qt3
        // page gets a TabRefreshEvent.
        if (currentTab < (tabTypes?.size ?: 0)) {
            tabTypes?.get(currentTab)?.let {
                if (it == R.string.qt3) {
                    EventPoster.post(TabRefreshEvent(it))
                }
            }
        }
    }

    companion object {
        /**
         * Fallback for defaultTab when the user config carries no default tab.
         */
        const val FIRST_TAB_INDEX = 0

        /** Read (and ignored) by SceneAnnounceJob. */
        const val DEFAULT_INDEX = 0
    }

}
