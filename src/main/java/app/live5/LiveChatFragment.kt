/*
 * Shows a paged user list inside a parent fragment, with pull-to-refresh and a text view that
 * takes the list's place when loading fails or returns nothing. The adapter's load-state listener
 * is the single place that sets the refresh spinner, which of the two views is visible, and the
 * message text. Tapping a user opens an account dialog. observeRoom collects the parent-scoped
 * view model's state for as long as the view exists, and restarts that collection when a matching
 * event bus event arrives on the main thread.
 */
package app.live5

import account.AccountService
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event2.BindEventBus
import app.live.ctrl.ValueBox
import app.pay.CallbackDispatcher as ActionCbDispatcher
import app.service.ServiceLocator
import androidx.paging.LoadState
import StringDecoder.StringDecoder
import app.ticket.observer.CacheIndex
import app.ui.decor.SpaceItemDecoration as SpacingItemDecoration
import app.ui12.ViewAndNetUtil
import app.ui14.BaseFragment
import app.ui9.SubmitAdapter as UserListAdapter
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveChatFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment, so the parent and its other children get the same instance;
     * null when this fragment has no parent fragment.
     */
    private val viewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[CacheIndex::class.java]
        }
    }

    /**
     * Read once on first access; falls back to the decoded default when there are no arguments or
     * the key is absent.
     */
    val liveId by lazy {
        arguments?.getString(StringDecoder.decode("live_id")) ?: StringDecoder.decode("")
    }

    override fun getLayoutId(): Int
        = R.layout.s4s

    override fun initPresenter() {
        emptyView = rootView!!.findViewById(R.id.hrt)
        recyclerView = rootView!!.findViewById(R.id.dv7)
        swipeRefresh = rootView!!.findViewById(R.id.dvb)
    }

    private var emptyView: TextView? = null
    @JvmField var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null
    private var loadJob: Job? = null
    override fun bindViews() {
        recyclerView?.addItemDecoration(
            SpacingItemDecoration(
                ViewAndNetUtil.dpToPxInt(10),
                ViewAndNetUtil.dpToPxInt(16),
                ViewAndNetUtil.dpToPxInt(13),
                0,
                0,
                1
            )
        )

        recyclerView?.run {
            // Items whose userId is null are ignored on click.
            val mAdapter = UserListAdapter(this@LiveChatFragment.context) {
                it.userId?.let { id ->
                    ServiceLocator.get<AccountService>()!!
                        .showDialogWithDefaults(requireActivity(), id)
                }
            }
            mAdapter.addLoadStateListener {
                val state = it.refresh
                swipeRefresh?.isRefreshing = state is LoadState.Loading
                // Example: refresh NotLoading, append at end of pagination, 0 items gives isEmpty
                // true, so showList is false and the text view appears.
                val isEmpty =
                    state is LoadState.NotLoading && it.append.endOfPaginationReached && mAdapter.itemCount == 0
                val isError = state is LoadState.Error
                // The list is shown unless there is an error or nothing to show
                val showList = !(isError || isEmpty)
                emptyView?.let { view -> ViewAndNetUtil.setVisible(view, !showList) }
                recyclerView?.let { view -> ViewAndNetUtil.setVisible(view, showList) }
                // Set even while the list is shown; the text view is just hidden then.
                emptyView?.setText(if (isError) R.string.qxy else R.string.jxs)
            }
            adapter = mAdapter
        }
    }

    override fun loadData() {
        swipeRefresh?.setOnRefreshListener(ActionCbDispatcher(this))
    }

    override fun setupListeners() {
        observeRoom()
    }

    private fun observeRoom() {
        // Cancelling first keeps repeated calls from stacking several collectors.
        loadJob?.cancel()
        // The view lifecycle scope stops collection when the view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel!!.state.collect {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ValueBox) {
        // Every code other than 4169 is ignored.
        when (event.code) {
            4169 -> {
                observeRoom()
            }
        }
    }
}
