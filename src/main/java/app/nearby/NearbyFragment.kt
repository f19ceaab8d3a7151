/*
 * Shows a scrolling list of nearby users with pull-to-refresh and paged loading, and keeps it in
 * step with block-list changes, greeting results and server error events. loadPage advances the
 * shared page counter and asks NearbyViewModel to sync that page. Results return through
 * refreshLiveData and either replace or extend the adapter's data. Exposure reporting runs when
 * scrolling stops, when the fragment becomes visible and on the adapter's multiCallback, and uses
 * reportedUids to skip users already reported. bindViews must run before the other hooks, because
 * they use the adapter and views it creates.
 */
package app.nearby

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.CallEventLogger
import app.analytics2.EventName
import app.analytics2.EventPage
import app.analytics2.EventSource
import app.analytics4.EventBuilder
import app.calltask.ListType
import app.calltask.SessionConfig
import app.chat.filter.BaseFragment
import app.contacts.list.NearbyUserAdapter as UserGridAdapter2
import app.core4.AppLog
import app.core4.LogModule
import app.core4.ToastHelper
import org.greenrobot.eventbus.Subscribe
import app.event2.BindEventBus as RegisterEventBus
import StringDecoder.StringDecoder as StringDecoder2
import app.model.data.ServerError
import androidx.lifecycle.viewModelScope
import app.track.PageName
import app.upload4.BlockListViewModel
import app.upload4.NearbyViewModel
import app.ui12.ViewAndNetUtil
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlinx.coroutines.launch
import log.api.Analytics
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus

class NearbyFragment : BaseFragment() {

    private lateinit var nearbyViewModel: NearbyViewModel

    lateinit var userAdapter: UserGridAdapter2


    private var rootLayout: ConstraintLayout? = null

    private var refreshLayout: SwipeRefreshLayout? = null

    private var recyclerView: RecyclerView? = null


    private lateinit var blockListViewModel: BlockListViewModel


    var lastTime = 0L

    @JvmField
    val listType = ListType.NearByList

    val pageName = PageName.NearByList
 
    var label: String = StringDecoder2.decode("")


    /**
     * Last page number requested. Reloads reset it to 0 so that loadPage's increment makes the
     * next request page 1.
     */
    var page: Int = 0

    override fun getLayoutId(): Int = R.layout.s4v
 
    override fun bindViews() {
        SessionConfig.update(StringDecoder2.decode("nabeyr"))
        nearbyViewModel = ViewModelProvider(this).get(NearbyViewModel::class.java)
        blockListViewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        userAdapter = UserGridAdapter2()
        rootLayout = rootView?.findViewById(R.id.dgc)
        recyclerView = rootView?.findViewById(R.id.ozz)
        refreshLayout = rootView?.findViewById(R.id.h8x)
    }
 
    override fun setListeners() {
        refreshLayout?.setOnRefreshListener {
            page = 0
            loadPage(false)
        }
        // Each load-more goes through loadPage's increment, so after page 2 has loaded the next
        // request is for page 3.
        userAdapter.loadMoreListener = {
            loadPage(false)
        }
        userAdapter.multiCallback = {
            reportVisibleUsers()
        }

    }
 
    override fun setupRecycler() {
        // Top padding is the status bar height plus 45dp converted to pixels, so the content
        // starts below both.
        rootLayout?.setPadding(0, statusBarHeight + ViewAndNetUtil.dpToPxFloat(45).toInt(), 0, 0)
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = userAdapter
        recyclerView?.addOnScrollListener(scrollListener)
    }


    override fun observeViewModels() {
        // The first load passes true, so the spinner shows until refreshLiveData or toastLiveData
        // turns it off.
        loadPage(true)
        // Any block-list change rebuilds the list from page 1.
        blockListViewModel.blockListLiveData.observe(this) {
            page = 0
            loadPage(false)
        }

        nearbyViewModel.refreshLiveData.observe(this) {
            refreshLayout?.isRefreshing = false
            // A result flagged as refreshing replaces all adapter data. Any other result is
            // treated as a further page and appended.
            if (it.isRefreshing) {
                userAdapter.setNewData(it.list)
                Analytics.reportSimple(EventBuilder(StringDecoder2.decode("nietbo_l_shrasyw")), false, 3)
                lifecycle.coroutineScope.launch {
                    fetchNearbyExtra(this@NearbyFragment)
                }
            } else {
                val list = it.list
                // A null list leaves the load-more state unchanged. An empty list marks the end of
                // paging.
                if (list != null) {
                    if (list.isNotEmpty()) {
                        userAdapter.addData(list)
                        userAdapter.loadMoreComplete()
                    } else {
                        userAdapter.loadMoreEnd(false)
                    }
                }
            }
        }

        // An error also stops the spinner. Null or empty messages are not shown.
        nearbyViewModel.toastLiveData.observe(this) {
            refreshLayout?.isRefreshing = false
            if (!it.isNullOrEmpty()) {
                ToastHelper.show(it)
            }
        }

        nearbyViewModel.refreshingFlag.observe(this) {
            // Only true starts a reload; null and false are ignored.
            if (it == true) {
                ToastHelper.showRes(R.string.qmh)
                loadPage(true)
            }
        }

        nearbyViewModel.greetedLiveData.observe(this) {
            if (it) {
                val activity = activity
                if (activity != null) {
                    lifecycle.coroutineScope.launch { showGreetGuide(activity, this@NearbyFragment) }
                }
            }
        }

        // The value is an adapter position. The item there is expected to be a UserInfo. Passing
        // the user as a payload lets the adapter rebind only that row.
        nearbyViewModel.greetPositionLiveData.observe(this) {
            if (it != null) {
                val user = userAdapter.getItem(it) as UserInfo
                user.hasGreeted = 1
                userAdapter.notifyItemChanged(it, user)
            }
        }
    }

    // Reports an exposure event for each fully visible user not already reported while visible.
    fun reportVisibleUsers() {
        if (!isFragmentAlive) return
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        val currentUids = reportedUids
        val newUids = mutableSetOf<String>()

        // For example, if rows 3 to 5 are fully visible and row 4's uid was seen in the last pass,
        // events are sent only for rows 3 and 5.
        for (i in first..last) {
            val user = userAdapter.getItem(i) as UserInfo?
            user?.uid?.takeIf { it.isNotEmpty() }?.let { uid ->
                newUids.add(uid)
                if (!currentUids.contains(uid)) {
                    val event = EventBuilder(StringDecoder2.decode("ntembo_i_ehrasyw"))
                    event.putParam(StringDecoder2.decode("tiudrtea_g"), uid)
                    event.putParam(StringDecoder2.decode("ri_dqseetu"), user.reqId.toString())
                    Analytics.reportSimple(event, false, 3)
                }
            }
        }
        // The set is replaced rather than merged, so a user who scrolls out of view and back in is
        // reported again.
        reportedUids = newUids
    }

    /**
     * Uids that were fully visible during the previous reportVisibleUsers pass.
     */
    private var reportedUids: Set<String> = emptySet()
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reporting waits for scrolling to stop instead of running on every scroll frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleUsers()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    override fun onVisible() {
        super.onVisible()
        reportVisibleUsers()
        CallEventLogger.logLiteEvent(
            EventName.NEARYBY_WALL.value(),
            EventPage.PHOTO_TAB.value(),
            EventSource.NEARYBY_WALL.value(),
            StringDecoder2.decode("")
        )
    }

    /**
     * The page is incremented before the request and copied into a local value. The coroutine
     * therefore syncs the page as it was at launch, even if a later call changes page first. It
     * runs in viewModelScope, so it is tied to the view model rather than to the fragment.
     */
    fun loadPage(refreshUserList: Boolean) {
        if (refreshUserList) refreshLayout?.isRefreshing = true
        page++
        val s = StringDecoder2.decode("peg a")
        app.core4.Logger.ErrorLogger.d(TAG.value, s + page)
        val requestedPage = page
        val viewModel = nearbyViewModel
        viewModel.viewModelScope.launch {
            syncUserList(requestedPage, viewModel, true)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ServerError) {
        // For these two codes, every row whose uid matches event.userId is removed and the list
        // then reloads from page 1.
        if (event.code == 12290 || event.code == 12291) {
            val users = userAdapter.data
            val uid = event.userId
            // Matches are collected first and removed afterwards, so the adapter data is not
            // changed while it is being iterated.
            val list = ArrayList<UserInfo>()
            for (user in users) {
                if (user is UserInfo && user.uid == uid) {
                    list.add(user)
                }
            }
            if (list.isNotEmpty()) {
                users.removeAll(list)
                // Matching rows may be spread across the list, so the whole data set is refreshed.
                userAdapter.notifyDataSetChanged()
                app.core4.Logger.ErrorLogger.d(
                    StringDecoder2.decode("dqbco-kl"),
                    StringDecoder2.decode("Igme atgea onererFvmm") + uid
                )
            }

            // The reload runs even when no row matched.
            page = 0
            loadPage(false)
        }
    }

    companion object {
        @JvmField
        val TAG = AppLog.LogTag(StringDecoder2.decode("NmerFyarB"))
    }
}
