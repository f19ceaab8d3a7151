package app.live4

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contacts.list.ContextAvatarProvider
import app.core4.UserConfigProvider
import app.dispatch3.EventRouter
import app.ui11.ActionDispatcher
import app.ui14.BaseFragment
import app.upload4.LiveEntryInfo
import app.upload4.LiveEvent
import app.upload4.LiveStatusViewModel
import app.upload4.LiveUiState
import app.upload4.RefreshCollector
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The live wall: a two-column grid of live users ([ContextAvatarProvider]) for the page it was
 * opened as ([getPageType], the origin [Factory.newInstance] gets) and the source that opened it.
 * Its rows come from its [LiveStatusViewModel] (the view model's refresh channel, collected with
 * RefreshCollector into the view model's ui state); a pull or [requestLoad] asks the view model
 * to load, and showing or hiding the wall hands the view model its resume and stop. A tap on a cell
 * goes to ActionDispatcher (kind 5), which reads [presenter]; the pull goes to EventRouter. The
 * lock icon shows while the pay functions are locked and opens payment. After each page the
 * cells in view are recorded as seen ([reportExposure]).
 */
class LiveWallFragment : BaseFragment() {

    companion object {
        /** The wall's first position (RefreshAfterDelay reads it before its exposure pass). */
        const val DEFAULT_INDEX = 0

        private const val ARG_ORIGIN = "live_wall_origin"
        private const val ARG_SOURCE_ID = "live_wall_source_id"
        private const val ARG_SOURCE_NAME = "live_wall_source_name"
    }

    object Factory {
        /** A wall for page [origin], opened from the source [sourceId] / [sourceName] (if any). */
        @JvmStatic
        fun newInstance(origin: String, sourceId: String? = null, sourceName: String? = null): LiveWallFragment =
            LiveWallFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ORIGIN, origin)
                    putString(ARG_SOURCE_ID, sourceId)
                    putString(ARG_SOURCE_NAME, sourceName)
                }
            }
    }

    lateinit var lockIcon: ImageView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var emptyFrame: FrameLayout
    lateinit var topContainer: FrameLayout
    lateinit var recyclerPager: RecyclerView

    /** The wall's toast helper, made on first use. */
    val toastHelperLazy: Lazy<WallToastHelper> = lazy { WallToastHelper(this) }

    internal val viewModel: LiveStatusViewModel by lazy { ViewModelProvider(this)[LiveStatusViewModel::class.java] }

    val adapter: ContextAvatarProvider by lazy { ContextAvatarProvider(R.layout.sbz, getSourcePage(), getPageType()) }

    /** The cells recorded as seen (pending: in view, not yet recorded). */
    val exposure: ItemTracker by lazy { ItemTracker(adapter) }

    /**
     * What a cell tap reads: this fragment, the adapter, the view model, the page type as the tag,
     * whether locked users stay in the room list handed on (off: the lock applies), the source name.
     */
    lateinit var presenter: FragmentParams

    /** The page this wall is (the origin it was opened with). */
    fun getPageType(): String = arguments?.getString(ARG_ORIGIN).orEmpty()

    /** The source page that opened the wall; the wall's own page when none was given. */
    fun getSourcePage(): String = arguments?.getString(ARG_SOURCE_NAME) ?: getPageType()

    override fun getLayoutId(): Int = R.layout.fragment_live_wall

    override fun initPresenter() {
        val root = rootView!!
        refreshLayout = root.findViewById(R.id.live_wall_refresh)
        recyclerPager = root.findViewById(R.id.live_wall_list)
        topContainer = root.findViewById(R.id.live_wall_top)
        emptyFrame = root.findViewById(R.id.live_wall_empty)
        lockIcon = root.findViewById(R.id.live_wall_lock)
        val sourceName = arguments?.getString(ARG_SOURCE_NAME)
        presenter = FragmentParams(this, adapter, viewModel, getPageType(), false, sourceName)
        viewModel.currentEntry = LiveEntryInfo(
            getPageType(),
            arguments?.getString(ARG_SOURCE_ID).orEmpty(),
            sourceName.orEmpty(),
            ""
        )
    }

    override fun bindViews() {
        recyclerPager.layoutManager = GridLayoutManager(context, 2)
        recyclerPager.adapter = adapter
        lockIcon.visibility = if (UserConfigProvider.listening.value) View.VISIBLE else View.GONE
    }

    override fun setupListeners() {
        adapter.setOnItemClickListener(ActionDispatcher(this, 5))
        refreshLayout.setOnRefreshListener(EventRouter(this))
        lockIcon.setOnClickListener { LiveWallLockAction(this).invoke() }
        recyclerPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure()
                }
            }
        })
    }

    override fun loadData() {
        val entry = viewModel.currentEntry ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            RefreshCollector(viewModel.refreshChannel, viewModel, entry).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { showState(it) }
        }
        requestLoad(true)
    }

    override fun onVisible() {
        super.onVisible()
        viewModel.handleEvent(LiveEvent.FinishEvent(null, true))
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel.handleEvent(LiveEvent.FinishEvent(null, false))
    }

    /** Asks the view model for the wall's rows: the first page again when [refresh] is set. */
    fun requestLoad(refresh: Boolean) {
        if (refresh) {
            refreshLayout.isRefreshing = true
        }
        viewModel.applyState(refresh)
    }

    private fun showState(state: LiveUiState) {
        val page = state.data
        refreshLayout.isRefreshing = state.isLoading && page == null
        if (page != null) {
            val cells = page.list.orEmpty().map { LiveWallItemInfo(userInfo = it) }
            if (page.isRefreshing) {
                adapter.setNewData(cells)
            } else {
                adapter.addData(cells)
            }
            viewLifecycleOwner.lifecycleScope.launch(
                block = RefreshAfterDelay(this, null) as suspend CoroutineScope.() -> Unit
            )
        }
        emptyFrame.visibility = if (adapter.data.isEmpty() && !state.isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Records the user cells fully in view as seen (each once; banner cells and cells without a
     * user id are skipped). The tree names no report event for the live wall, so nothing is sent.
     */
    fun reportExposure() {
        val layoutManager = recyclerPager.layoutManager as? GridLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first < 0 || last < 0) {
            return
        }
        val tracker = exposure
        for (position in first..last) {
            val cell = adapter.getItem(position) as LiveWallItemInfo? ?: continue
            val uid = cell.userInfo.uid
            if (cell.isCmsBanner || uid.isEmpty() || tracker.seenItems.contains(uid)) {
                continue
            }
            tracker.pendingItems.remove(uid)
            tracker.seenItems.add(uid)
        }
    }
}
