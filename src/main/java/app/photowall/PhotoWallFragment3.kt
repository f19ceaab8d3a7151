package app.photowall

import android.widget.ViewFlipper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calltask.ListType
import app.chat.filter.BaseFragment
import app.contacts.list.LiveWallAdapter
import app.dispatch2.AppUtils
import app.selnorel.SelnoRelController
import app.ui11.MultiListener
import app.ui14.RtlDialog
import app.upload4.UserListViewModel2
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.prirerex.lite.vibe.app.lib_commons.model.AnchorPunishTip
import com.prirerex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The photo wall page the home tabs show for any tab they do not name (TabHostFragment). Declared nowhere in the tree:
 * written from what its users read and call — the query fields FlowObserverJob sets, the sub-tag jobs
 * (LoadSubTagsJob / ApplySubTagsJob / FragmentRefreshJob), the picture-url sets ClearCachesJob clears, the card clicks
 * (HomeFragmentCallbacks, MultiListener) and the punish-tip flipper (PunishTipObserver). The list is
 * UserListViewModel2's query-driven page (its `events` and `uiState`), in the sibling PhotoWallFragment's layout.
 */
class PhotoWallFragment3 : BaseFragment() {

    companion object {
        /** A position that is no card (as RecyclerView.NO_POSITION). */
        const val NO_POSITION = RecyclerView.NO_POSITION

        /** Recomputes which visible cards' pictures are still pending (ClearCachesJob runs it after clearing both sets). */
        @JvmStatic
        fun updateVisiblePics(fragment: PhotoWallFragment3) = fragment.updateVisiblePics()
    }

    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var viewFlipper: ViewFlipper? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    @Suppress("UNCHECKED_CAST")
    val adapter by lazy {
        LiveWallAdapter(R.layout.sbz, SwipeLayoutProvider(this) as () -> RecyclerView?)
    }
    lateinit var viewModel: UserListViewModel2

    /** The query FlowObserverJob rewrites from the popup events (page number and the three sources). */
    @JvmField var tabSource = ""
    var pageSource = ""
    var callSource = ""
    var pageNo = 1
    /** The tab this page queries; TabHostFragment creates it with empty arguments, so nothing in the tree sets it. */
    var tabName = ""
    @JvmField var imageType = ListType.ImageRec
    var subTags: List<HotAndLiveSubTag> = emptyList()
    var canExperienceCall = false
    /** The crush-bonus controller; nothing in the tree creates one for this page, so it stays null. */
    var crushBonusHelper: SelnoRelController? = null
    /** The reward info dialog FlowObserverJob shows (at most one at a time). */
    var statsReporter: RtlDialog? = null

    /** Picture urls of visible cards not yet loaded, and those already loaded. */
    @JvmField val pendingPicUrls = LinkedHashSet<String>()
    @JvmField val loadedPicUrls = LinkedHashSet<String>()

    /** Whether the page is shown (between onVisible and onInvisible). */
    val isShown: Boolean
        get() = visible

    override fun getLayoutId(): Int = R.layout.s8u

    override fun initView() {
        recyclerView = rootView?.findViewById(R.id.ozi)
        viewFlipper = rootView?.findViewById(R.id.hz_)
        swipeRefresh = rootView?.findViewById(R.id.h8x)
        viewModel = ViewModelProvider(this).get(UserListViewModel2::class.java)
    }

    override fun bindEvents() {
        adapter.setOnItemClickListener(HomeFragmentCallbacks(this))
        adapter.addChildClickViewIds(R.id.o6i)
        adapter.setOnItemChildClickListener(MultiListener(this, 0))
        swipeRefresh?.setOnRefreshListener { loadPhotos(true) }
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                updateVisiblePics()
                // The last card is visible when scrolling stops: the next page is fetched.
                val last = (recyclerView.layoutManager as? GridLayoutManager)?.findLastVisibleItemPosition() ?: NO_POSITION
                if (last != NO_POSITION && last + 1 == adapter.itemCount && swipeRefresh?.isRefreshing != true) {
                    loadPhotos(false)
                }
            }
        })
    }

    override fun init() {
        // Two columns, as the sibling photo wall.
        recyclerView?.layoutManager = WrapContentGridLayoutManager(context, 2)
        recyclerView?.adapter = adapter
        lifecycleScope.launch { with(FlowObserverJob(this@PhotoWallFragment3)) { observe() } }
        // Cached sub-tags are applied first; without them the photos are loaded.
        lifecycleScope.launch(block = LoadSubTagsJob(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun observeViewModel() {
        if (AppUtils.isCurrentUserInterviewee()) {
            viewModel.anchorTips.observe(this, PunishTipObserver(this))
            viewModel.requestAnchorTips()
        }
        lifecycleScope.launch {
            viewModel.uiState.collect { swipeRefresh?.isRefreshing = it.loading || it.refreshing }
        }
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is UserListViewModel2.UserListEvent.Replaced -> {
                        adapter.setNewData(event.users)
                        lifecycleScope.launch(block = ClearCachesJob(this@PhotoWallFragment3, null) as suspend CoroutineScope.() -> Unit)
                    }
                    is UserListViewModel2.UserListEvent.Refreshed -> adapter.setNewData(event.users)
                    is UserListViewModel2.UserListEvent.LoadedMore -> adapter.addData(event.users)
                    is UserListViewModel2.UserListEvent.Failed -> swipeRefresh?.isRefreshing = false
                }
            }
        }
    }

    /** Loads the first page again ([refresh]) or the next one, with the current query. */
    fun loadPhotos(refresh: Boolean) {
        if (refresh) {
            viewModel.onAction(
                UserListViewModel2.UserListAction.ApplyQuery(
                    UserListViewModel2.QueryParams(tabName, pageNo, pageSource, callSource, tabSource),
                    true,
                )
            )
        } else {
            viewModel.onAction(UserListViewModel2.UserListAction.LoadMore)
        }
    }

    /** Keeps the tab config's sub-tags and reloads the wall under them. */
    fun updateSubTags(list: List<HotAndLiveSubTag>) {
        subTags = ArrayList(list)
        loadPhotos(true)
    }

    private fun updateVisiblePics() {
        val manager = recyclerView?.layoutManager as? GridLayoutManager ?: return
        val first = manager.findFirstCompletelyVisibleItemPosition()
        val last = manager.findLastCompletelyVisibleItemPosition()
        if (first == NO_POSITION || last == NO_POSITION) return
        val pending = LinkedHashSet<String>()
        for (position in first..last) {
            val url = adapter.getItem(position)?.selnoRelPicUrl
            if (!url.isNullOrEmpty() && !loadedPicUrls.contains(url)) {
                pending.add(url)
            }
        }
        pendingPicUrls.clear()
        pendingPicUrls.addAll(pending)
    }

    /** Asks for the anchor tips again once every shown tip had ten seconds (PunishTipObserver launches it). */
    class DelayedRefreshCoroutine(
        private val tips: ArrayList<AnchorPunishTip>,
        private val fragment: PhotoWallFragment3,
        private val completion: Any?,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            delay(tips.size * 10000L)
            fragment.viewModel.requestAnchorTips()
        }
    }
}
