package app.chat.filter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import app.event2.BindEventBus
import app.event2.EventBus
import app.core4.DensityUtils
import app.callback9.ListenerRegistrar
import app.callback9.LoadListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Base of the app's simple fragments: inflates [getLayoutId] (or [getLayoutResId]), then runs the
 * set-up hooks in a fixed order once the view exists: [readArguments], [initViewModel], [initViewModels],
 * [findViews], [initView], [initViews], [init], [setupUi], [setupRecyclerView], [setupPager], [bindViews],
 * [bindListeners], [bindEvents], [setupListeners], [setListeners], [observeViewModel], [observeViewModels],
 * [observeConfigs], [observeData], [observeFlows], [observeViewLifecycle], [initData],
 * [loadData], [fetchData], [onReady], [onViewReady]. On resume: [onFirstShow] the first time,
 * then [onVisible], [onPageShown], [onShowFragment], [onFragmentShow], [onFragmentResume], [onPageResume] and
 * [applyPendingData]; on pause: [onInvisible], [onPageHidden], [onPagePause], [onFragmentHide] and
 * [onFragmentPause]. A subclass annotated with [BindEventBus], or whose
 * [useEventBus] or [registerEventBus] is true, is registered with the event bus while its view
 * exists.
 */
abstract class BaseFragment : Fragment(), ListenerRegistrar {

    /** The inflated view, null before onCreateView and after onDestroyView. */
    open var rootView: View? = null

    /** The same inflated view, as a field (Java subclasses read it directly). */
    @JvmField
    var contentView: View? = null

    /** True between onResume and onPause. */
    var visible: Boolean = false

    /** [visible], under the name the video wall pages read (as a field from Java). */
    @JvmField
    var tabVisible: Boolean = false

    /** Id of the container the view was added to (0 when none was given). */
    var containerId: Int = 0

    val mainHandler = Handler(Looper.getMainLooper())

    /** Told when the page shows (onFailed: restart) and hides (onLoaded: stop), as app.ui14.BaseFragment does. */
    val listeners = CopyOnWriteArraySet<LoadListener>()

    override fun setListener(l: LoadListener) {
        listeners.add(l)
    }

    /** Height of the status bar in pixels (pages pad their top bar by it). */
    val statusBarHeight: Int
        get() = DensityUtils.statusBarHeight

    /** Reads the page's arguments; the first hook once the view exists. */
    open fun readArguments() {}

    /** Runs first once the view exists, before [readArguments]. */
    open fun onPrepare() {}

    open fun getLayoutId(): Int = getLayoutResId()
    open fun getLayoutResId(): Int = 0

    open fun initViewModel() {}
    open fun initViewModels() {}
    open fun initView() {}
    open fun initViews() {}
    open fun bindViews() {}
    open fun bindListeners() {}
    /** Adds the page's event listeners (after [bindListeners]). */
    open fun bindEvents() {}

    /** Sets up the page's widgets once its views are found (after [initViews]). */
    open fun init() {}

    /** Further set-up hooks, in this order after [initViews]: views, list, pager. */
    open fun setupViews() {}
    open fun setupRecycler() {}
    open fun setupViewPager() {}
    open fun initPager() {}

    /** Whether the page's list pages with load-more; when true [setupLoadMore] runs after [bindViews]. */
    open fun usesLoadMore(): Boolean = false
    open fun setupLoadMore() {}

    /** Registers the page's observers (after the observe hooks). */
    open fun registerObservers() {}

    /** The last set-up hook, once everything else has run. */
    open fun onSetupComplete() {}

    /** Adds the page's process-wide lifecycle observer (set-up, after the other observers). */
    open fun registerLifecycleObserver() {}

    /** Puts the page's selected tab into its container (set-up, once the view is ready). */
    open fun showSelectedTab() {}

    /** The bottom area's drawing switch; nothing by default. */
    open fun enableBottomDraw() {}

    /** Logs that the page was entered (on its first showing). */
    open fun logEnter() {}

    /** Hands on data that arrived while the page was hidden (each time it is shown, last). */
    open fun flushPending() {}

    /** Frees the page's large images while it is hidden (on pause). */
    open fun releaseLockImage() {}

    /** A theme for the page's views (0: the activity's). */
    open fun getThemeRes(): Int = 0

    /** Whether the page shows its tab strip, and whether it loads when first shown; its flag. */
    open fun shouldShowTabs(): Boolean = false
    open fun isLoadOnVisible(): Boolean = false
    open fun getPageFlag(): Int = 0
    open fun setupListeners() {}
    /** Sets the page's click listeners (right after [setupListeners]). */
    open fun setupClickListeners() {}

    /** The layout direction given to the inflated view; [View.LAYOUT_DIRECTION_INHERIT] leaves it as inflated. */
    open fun getLayoutDirection(): Int = View.LAYOUT_DIRECTION_INHERIT

    /** Each time the page starts / stops (onStart / onStop). */
    open fun onPageStart() {}
    open fun onPageStop() {}
    open fun setListeners() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun observeConfigs() {}
    open fun observeData() {}
    open fun initData() {}
    open fun loadData() {}
    open fun fetchData() {}
    open fun onViewReady() {}
    open fun onFirstShow() {}
    open fun onVisible() {}
    open fun onInvisible() {}
    open fun onPageShown() {}
    open fun onPageHidden() {}
    open fun useEventBus(): Boolean = false
    open fun findViews() {}
    open fun setupUi() {}
    open fun setupRecyclerView() {}
    /** Attaches the page's list once [bindViews] has found its views. */
    open fun setupList() {}
    /** Fills the page's author row, then sets up its video, once [bindViews] has found its views. */
    open fun bindAuthor() {}
    open fun setupVideo() {}
    open fun observeFlows() {}
    open fun observeViewLifecycle() {}
    open fun onReady() {}
    open fun setupPager() {}
    open fun onShowFragment() {}
    open fun initListener() {}
    open fun initObserver() {}

    /** Each time the page is shown / hidden (resume / pause). */
    open fun onFragmentShow() {}
    open fun onFragmentHide() {}
    open fun onFragmentResume() {}
    open fun onFragmentPause() {}
    open fun onFragmentVisible() {}
    open fun onFragmentHidden() {}

    /** True while the page is shown (between resume and pause). */
    val isShowing: Boolean get() = visible
    val isFragmentVisible: Boolean get() = visible

    /** True while the page is attached to its activity and its view exists. */
    val isFragmentAlive: Boolean get() = isAdded && !isDetached && rootView != null
    open fun onPageResume() {}
    open fun onPagePause() {}
    open fun applyPendingData() {}
    open fun registerEventBus(): Boolean = false

    /** The page's kind and id as the subclass reports them (0 when it reports none). */
    open fun getPageType(): Int = 0
    open fun pageId(): Int = 0
    open fun getExtraFlags(): Int = 0

    /** Columns of the page's list (one unless the subclass lays out a grid). */
    open fun getSpanCount(): Int = 1
    open fun isVisibleInTabs(): Boolean = false
    open fun isSwipeEnabled(): Boolean = false

    private var shownOnce = false

    private fun wantsEventBus(): Boolean = javaClass.isAnnotationPresent(BindEventBus::class.java) || useEventBus() || registerEventBus()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (container != null) containerId = container.id
        val layoutId = getLayoutId()
        val themeRes = getThemeRes()
        val pageInflater = if (themeRes != 0) inflater.cloneInContext(ContextThemeWrapper(inflater.context, themeRes)) else inflater
        val view = if (layoutId != 0) pageInflater.inflate(layoutId, container, false) else null
        rootView = view
        contentView = view
        val direction = getLayoutDirection()
        if (view != null && direction != View.LAYOUT_DIRECTION_INHERIT) view.layoutDirection = direction
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (wantsEventBus()) EventBus.INSTANCE.autoRegister(this)
        onPrepare()
        readArguments()
        initViewModel()
        initViewModels()
        findViews()
        initView()
        initViews()
        setupViews()
        init()
        setupUi()
        setupRecyclerView()
        setupRecycler()
        setupPager()
        setupViewPager()
        initPager()
        bindViews()
        bindAuthor()
        setupVideo()
        setupList()
        if (usesLoadMore()) setupLoadMore()
        bindListeners()
        bindEvents()
        setupListeners()
        setupClickListeners()
        setListeners()
        initListener()
        observeViewModel()
        observeViewModels()
        initObserver()
        observeConfigs()
        observeData()
        observeFlows()
        observeViewLifecycle()
        registerObservers()
        registerLifecycleObserver()
        initData()
        loadData()
        fetchData()
        onReady()
        onViewReady()
        showSelectedTab()
        onSetupComplete()
    }

    override fun onResume() {
        super.onResume()
        visible = true
        tabVisible = true
        if (!shownOnce) {
            shownOnce = true
            logEnter()
            onFirstShow()
        }
        onVisible()
        listeners.forEach { it.onFailed() }
        onPageShown()
        onShowFragment()
        onFragmentShow()
        onFragmentVisible()
        onFragmentResume()
        onPageResume()
        applyPendingData()
        flushPending()
    }

    override fun onStart() {
        super.onStart()
        onPageStart()
    }

    override fun onStop() {
        super.onStop()
        onPageStop()
    }

    override fun onPause() {
        super.onPause()
        visible = false
        tabVisible = false
        onInvisible()
        listeners.forEach { it.onLoaded() }
        onPageHidden()
        onPagePause()
        onFragmentHide()
        onFragmentHidden()
        onFragmentPause()
        releaseLockImage()
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        if (wantsEventBus()) EventBus.INSTANCE.autoUnregister(this)
        super.onDestroyView()
        rootView = null
        contentView = null
    }
}
