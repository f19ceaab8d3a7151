/*
 * Shows a two-column grid of users for the uid passed in the fragment arguments and loads them
 * page by page through UserListViewModel2. The list reloads from the first page on each
 * visibility, on pull-to-refresh, on a block-list change, on a profile event and, when enabled,
 * after a call ends. The scroll listener requests the next page once the last item is reached, and
 * on idle it calls refreshVisibleItems to rebuild visibleItems and loadingJobs. A cached item
 * whose entry is exposed gets a 2-second delayed analytics job at once, while a cached unexposed
 * item waits in visibleItems until onUserPicLoadSuc reports its picture.
 */
package app.photowall

import StringDecoder.StringDecoder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.message2.AnalyticsTracker
import app.event2.BindEventBus
import app.chat.filter.BaseFragment
import callback.AdapterCallback
import app.calltask.ListType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.room.RoomEntryParams
import app.room.SizeValue
import app.model.data.CallEndEvent
import app.model.data.ServerError as GammaRequest
import app.model.data.TimedRecord
import app.contacts.list.LiveWallAdapter
import app.ui.listener.CallbackAdapter as ItemActionCallback
import app.callbacks2.CallbackAdapter as MessageObserver
import app.image5.SpacingItemDecoration
import app.core4.CodeMatcher
import app.core4.DensityUtils
import app.core4.Logger
import app.upload4.AnchorDataHolder
import app.upload4.BlockListViewModel
import app.upload4.UserListViewModel2

import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.recyclerview.WrapContentGridLayoutManager
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class PhotoWallFragment2 : BaseFragment() {

    lateinit var recyclerView: RecyclerView
    var gridDecoration: GridSpacingItemDecoration? = null
    var spacingDecoration: SpacingItemDecoration? = null
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var photoWallViewModel: UserListViewModel2
    /**
     * loadPage increments this before each request, so after a reset to initialPage the next
     * request asks for page 1.
     */
    var pageIndex = initialPage
    /**
     * The scroll listener compares this with itemCount to detect that the end of the list was
     * reached.
     */
    var lastVisiblePosition = 0
    lateinit var userViewModel: BlockListViewModel

    /**
     * When non-null, onVisible hands this to the adapter once and then clears it.
     */
    var users: List<UserInfo>? = null

    // Whether a finished call reloads the list
    @JvmField
    var refreshOnCallEnd = false

    companion object {
        const val initialPage = 0

        /** Read (and ignored) by ShowToastJob. */
        const val DEFAULT_INDEX = 0

        // Collects the fully visible items; clipped cached ones get a delayed report job, the rest wait for their picture
        @JvmStatic
        fun refreshVisibleItems(fragment: PhotoWallFragment2) {
            val mlist = fragment.recyclerView.layoutManager as? GridLayoutManager ?: return
            // Only fully visible rows count, so partly clipped rows at the edges are left out.
            val firstPos = mlist.findFirstCompletelyVisibleItemPosition()
            val lastPos = mlist.findLastCompletelyVisibleItemPosition()
            val visibleItems = fragment.visibleItems
            // visibleItems is rebuilt on every pass, so items that scrolled out of view stop
            // waiting for a picture report.
            visibleItems.clear()

            val changes = ArrayList<RoomEntryParams>()
            for (index in firstPos..lastPos) {
                val item = fragment.adapter.getItem(index) as UserInfo?
                if (!item?.uid.isNullOrEmpty() && !item?.selnoRelPicUrl.isNullOrEmpty()) {
                    changes.add(
                        RoomEntryParams(
                            item!!.uid, item.selnoRelPicUrl!!, createTime = item.reqId,
                            flags = item.callRebateMinute, cover = item.liveId.orEmpty()
                        )
                    )
                }
            }

            val cacheJobs = fragment.loadingJobs
            // An item that is no longer fully visible has its pending job cancelled. Its key stays
            // in the map with a null job, which lets a later pass start a new one, so a report
            // fires only if the item stays in view.
            cacheJobs.entries.forEach { job -> if (!changes.contains(job.key)) {job.value?.cancel();cacheJobs[job.key]=null} }

            changes.forEach { item ->
                val cacheItem = LiveWallAdapter.cacheEntries[item] as SizeValue?
                if (cacheItem != null) {
                    // Items with an exposed cache entry are scheduled now, cached unexposed ones
                    // wait in visibleItems, and items with no cache entry get neither.
                    if (cacheItem.isExposed) {
                        // The null check keeps a second job from starting while one is already
                        // counting down for the same item.
                        if (cacheJobs[item] == null) {
                            cacheJobs[item] = fragment.lifecycle.coroutineScope.launch {
                                // For example, an item that is still fully visible 2000 ms after
                                // the scroll settles gets reported. If a later idle pass finds it
                                // out of view first, its job is cancelled.
                                delay(2000)
                                AnalyticsTracker.sendTripleThree(StringDecoder.decode("shwo"), item.roomUid, fragment.uidArgument ?: StringDecoder.decode(""))
                            }
                        }
                    } else {
                        visibleItems.add(item)
                    }
                }
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.s_m

    override fun isLoadOnVisible(): Boolean {
        return true
    }

    val userFilter = StringDecoder.decode("all")

    val imageType = ListType.ImageRec

    val adapter by lazy { LiveWallAdapter(R.layout.sbz, RecyclerViewProvider(this@PhotoWallFragment2)) }

    /**
     * A null value means no job is active, so the next visible pass or picture event may start
     * one.
     */
    @JvmField
    val loadingJobs = HashMap<RoomEntryParams, Job?>()

    /**
     * Filled by refreshVisibleItems and matched against picture-load events in onUserPicLoadSuc.
     */
    val visibleItems = ArrayList<RoomEntryParams>()


    override fun getPageType(): Int {
        return 0
    }

    val uidArgument by lazy { arguments?.getString(StringDecoder.decode("cneao_r_lba_lsggihsuat_muw")) }

    override fun onInvisible() {
        super.onInvisible()
        adapter.setScrolling(false)
        // This actually records when the page was hidden, and onVisible subtracts it to log how
        // long the page was away. Before the first hide it is -1, so the first logged duration is
        // about the current epoch time in milliseconds.
        lastResumeTime = System.currentTimeMillis()
    }

    var lastResumeTime:Long = -1
    override fun onVisible() {
        super.onVisible()
        adapter.setScrolling(true)
        // Data held back while the page was hidden is applied once, then dropped so it is not
        // applied again.
        users?.let {
            adapter.setNewData(it)
            users = null
        }

        val duration = System.currentTimeMillis() - lastResumeTime

        Logger.d(StringDecoder.decode("CuhghgrsemnsuorooaastnBmFeIeC"),
            "oeabvl:nsnreliI Vti${duration},imtiV:ba TeeLismls${lastResumeTime}")
        Logger.d(StringDecoder.decode("CuhghgrsemnsuorooaastnBmFeIeC"), StringDecoder.decode("oePbdlcesnaoiir Vli"))
        // Each visit reloads from page 1.
        pageIndex = initialPage
        loadPage(true)
    }

    /**
     * Returns without advancing pageIndex when there is no uid argument. Otherwise it advances
     * pageIndex first, so a refresh after a reset asks for page 1 with 20 items, and a later
     * load-more asks for page 2.
     */
    fun loadPage(refresh: Boolean) {
        val uid = uidArgument
        if (uid == null) return
        pageIndex += 1
        photoWallViewModel.getAllUsers(pageIndex, 20, userFilter, refresh, 1, StringDecoder.decode(""), StringDecoder.decode(""), uid)
    }


    /**
     * All three view models are scoped to this fragment. AnchorDataHolder is only created here,
     * and the returned instance is not kept.
     */
    override fun initViewModels() {
        photoWallViewModel = ViewModelProvider(this).get(UserListViewModel2::class.java)
        userViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        ViewModelProvider(this).get(AnchorDataHolder::class.java)
    }

    override fun observeData() {
        photoWallViewModel.allUsers.observe(this, ListRefreshObserver(this))
        photoWallViewModel.errorMessage.observe(this, MessageObserver(this, 1))

        // Any change to the block list reloads the list from page 1.
        userViewModel.blockListLiveData.observe(this) { pageIndex = initialPage; loadPage(true) }
    }

    override fun setupListeners() {
        refreshLayout.setOnRefreshListener {
            pageIndex = initialPage
            loadPage(true)
        }
        adapter.setOnItemClickListener(AdapterCallback(this, 2))

        recyclerView.addOnScrollListener(scrollListener)
        adapter.setOnItemChildClickListener(ItemActionCallback(this, 6))
    }


    override fun initViews() {
        rootView?.let {
            recyclerView = it.findViewById(R.id.ozi)
            refreshLayout = it.findViewById(R.id.h8x)
            val emptyLayout = it.findViewById<ConstraintLayout>(R.id.den)
        }

        recyclerView.setLayoutManager(WrapContentGridLayoutManager(context, 2))
        gridDecoration = GridSpacingItemDecoration(2, DensityUtils.dp2px(context, 10.0f), false)
        spacingDecoration = SpacingItemDecoration(DensityUtils.dp2px(context, 10.0f))
        recyclerView.addItemDecoration(gridDecoration!!)
        recyclerView.setAdapter(adapter)

        val emptyView = layoutInflater.inflate(R.layout.sfm, null)

        adapter.setEmptyView(emptyView)
        adapter.removeAllHeaderView()
        // Removing and then re-adding the grid decoration leaves exactly one copy attached, even
        // though it was already added above.
        spacingDecoration?.let {
            recyclerView?.removeItemDecoration(it)
        }
        gridDecoration?.let {
            recyclerView?.removeItemDecoration(it)
            recyclerView?.addItemDecoration(it)
        }

        // An extra SafeScrollListener is attached only when CodeMatcher.hasAccess() returns false.
        if(!CodeMatcher.hasAccess()){
            recyclerView.addOnScrollListener(SafeScrollListener())
        }
    }

    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager

            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Load-more runs when scrolling stops with the last item visible, for example 20 items
            // with lastVisiblePosition at 19. Setting isRefreshing marks a request as in flight,
            // so further idle events at the end do not request again until it is cleared.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                lastVisiblePosition + 1 == adapter.itemCount
            ) {
                if (!refreshLayout.isRefreshing) {
                    loadPage(false)
                    refreshLayout.isRefreshing = true
                }
            }

            // 0 is SCROLL_STATE_IDLE, so visible items are re-evaluated after every scroll
            // settles, separately from the load-more check.
            if (newState == 0) {
                refreshVisibleItems(this@PhotoWallFragment2)
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        Logger.d(StringDecoder.decode("dq-free"), StringDecoder.decode("odanEElneCnvlt"))
        // Unless refreshOnCallEnd is set, a finished call only gets logged.
        if(!refreshOnCallEnd) return
        pageIndex = initialPage
        loadPage(true)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(e: GammaRequest) {
        // Both codes remove every adapter row with the event's uid and then reload from page 1,
        // even when no row matched.
        when (e.code) {
            12290, 12291 -> {
                // Matching rows are gathered first and removed afterwards, so the items list is
                // not changed while it is being iterated.
                val list = ArrayList<UserInfo>()
                val nUid = e.userId
                adapter.items.forEach {
                    if (it.uid == nUid) {
                        list.add(it)
                    }
                }
                if (list.isNotEmpty()) {
                    adapter.items.removeAll(list)
                    adapter.notifyDataSetChanged()
                    Logger.d(StringDecoder.decode("dqbco-kl"), StringDecoder.decode("Igme atgea onererFvmm") + nUid)
                }
                pageIndex = initialPage
                loadPage(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPicLoadSuc(event: TimedRecord) {
        // An event counts only when its source is "image" and the fragment is alive. The item must
        // match both roomUid to key and roomKey to type.
        if (event.source == "image" && isFragmentAlive) {
            visibleItems.forEach { item ->
                if (item.roomUid == event.key && item.roomKey == event.type) {
                    Logger.d(StringDecoder.decode("CuhghgrsemnsuorooaastnBmFeIeC"), StringDecoder.decode("oc CIruIEitLscAeaVaWL_o_sUWP LnSd tP") + event)
                    // This uses the same 2-second delay and per-item dedupe as
                    // refreshVisibleItems. The job runs in the lifecycle scope, so it ends if the
                    // fragment's lifecycle is destroyed first.
                    if (loadingJobs[item] == null) {
                        loadingJobs[item] = lifecycle.coroutineScope.launch {
                            delay(2000)
                            AnalyticsTracker.sendTripleThree(StringDecoder.decode("shwo"), item.roomUid, uidArgument ?: StringDecoder.decode(""))
                        }
                    }
                }
            }
        }
    }
}
