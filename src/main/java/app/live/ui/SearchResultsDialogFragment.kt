/*
 * Shows a full-screen dialog that lists records paged from a relations API, with pull-to-refresh
 * and a status text for errors or an empty result. Launcher.show replaces any instance under the
 * same tag and puts the source string into the arguments. initViews reads that string, logs an
 * analytics action and builds the adapter, whose load-state listener switches between the list and
 * the status text. bindData collects a Pager flow into the adapter, and each page comes from
 * ItemPagingSource, which carries the API cursor from one load to the next in nextCursor.
 */
package app.live.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.UserListAdapter
import app.core3.Failure
import app.core3.Success
import app.core3.TimeRange
import app.dialog.internal.ViewUtils
import app.core4.setDebouncedClick
import app.gift4.FetchMode
import app.gift4.PurchaseRecord
import app.locator.store.RelationApi
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import app.ui10.DisplayInfo
import app.ui14.BaseDialogFragment2
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.live.ui.FetchUserInfoCoroutine as ItemClickTask

class SearchResultsDialogFragment : BaseDialogFragment2() {

    /**
     * These lateinit views and the adapter are assigned only in initViews, so bindData and
     * setupListeners throw if they run before it or if rootView or context was null there.
     */
    lateinit var contentLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var statusText: TextView
    lateinit var closeButton: View
    lateinit var adapter: UserListAdapter

    /**
     * Default used when the arguments carry no source string, and it is passed to the adapter and
     * to both analytics actions.
     */
    var sourceName = StringDecoder.decode("bnearn")

    override fun initViews() {
        rootView?.let { view ->
            contentLayout = view.findViewById(R.id.ojo)
            recyclerView = view.findViewById(R.id.olv)
            swipeRefresh = view.findViewById(R.id.h8q)
            statusText = view.findViewById(R.id.hrt)
            closeButton = view.findViewById(R.id.m5j)
        }

        context?.let { ctx ->
            sourceName = arguments?.getString(StringDecoder.decode("ke_orymf")) ?: StringDecoder.decode("bnearn")
            AnalyticsTracker.recordAction(
                actionType = StringDecoder.decode("s_opppwou_h"),
                valueD = sourceName
            )

            // A click launches ItemClickTask for the clicked item on the Default dispatcher in the
            // fragment's lifecycle scope, so the task is cancelled when that scope ends.
            adapter = UserListAdapter(ctx, sourceName) { item ->
                this@SearchResultsDialogFragment.lifecycleScope.launch(
                    kotlinx.coroutines.Dispatchers.Default,
                    block = ItemClickTask(item, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }

            ViewUtils.setSize(contentLayout, DisplayInfo.screenWidth, DisplayInfo.screenHeight)

            recyclerView.adapter = adapter
            swipeRefresh.setOnRefreshListener { adapter.refresh() }

            // Example: a refresh that returns zero items and no next key leaves refresh
            // NotLoading, append at end of pagination and itemCount 0, so isEmpty is true and the
            // status text shows R.string.jxs. On a refresh error it shows R.string.qxy instead,
            // and while loading the list stays visible.
            adapter.addLoadStateListener { loadStates ->
                swipeRefresh.isRefreshing = loadStates.refresh is LoadState.Loading
                val isNotLoading = loadStates.refresh is LoadState.NotLoading
                val isEmpty = isNotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount == 0
                val isActuallyError = loadStates.refresh is LoadState.Error
                // The list is hidden in favour of the status text on error or when nothing was loaded
                val shouldShowList = !(isActuallyError || isEmpty)
                statusText.visibility = if (shouldShowList) View.GONE else View.VISIBLE
                recyclerView.visibility = if (shouldShowList) View.VISIBLE else View.GONE
                statusText.setText(if (isActuallyError) R.string.qxy else R.string.jxs)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.m9o

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // -1 is MATCH_PARENT, so the window fills both width and height.
            dialog.window?.setLayout(-1, -1)
        }
    }

    override fun bindData() {
        // collectLatest drops the handling of an older PagingData when a newer one arrives. Pages
        // of 20 match the duration of 20 requested from the API.
        lifecycle.coroutineScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            Pager(
                config = PagingConfig(pageSize = 20, initialLoadSize = 20),
                pagingSourceFactory = ItemPagingSourceFactory(this@SearchResultsDialogFragment)
            ).flow.collectLatest { pagingData -> adapter.submitData(pagingData as PagingData<Any>) }
        }
    }

    override fun setupListeners() {
        closeButton.setDebouncedClick {
            AnalyticsTracker.recordAction(
                actionType = StringDecoder.decode("csoel"),
                valueD = sourceName
            )
            dismissAllowingStateLoss()
        }
    }

    class ItemPagingSource(
        val repository: RelationApi,
        val query: String
    ) : PagingSource<Int, PurchaseRecord>() {

        /**
         * The key only counts pages. The real position sent to the API is this cursor, which is
         * kept on the instance between loads.
         */
        var nextCursor: Long = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PurchaseRecord> {
            val pageNumber = params.key ?: 1
            return when (
                val result = repository.fetchRelations(
                    range = TimeRange(
                        position = nextCursor,
                        duration = 20
                    ),
                    keyword = StringDecoder.decode(""),
                    fetchMode = FetchMode.INVITATION
                )
            ) {
                is Failure -> LoadResult.Error(result.error)
                is Success -> {
                    // The analytics action fires only on the first page, which is key 1 or a null
                    // key, and reports that page's item count.
                    if (pageNumber == 1) {
                        AnalyticsTracker.recordAction(
                            actionType = StringDecoder.decode("lwithsso_"),
                            valueA = (result.value.items?.size ?: 0).toString(),
                            valueD = query
                        )
                    }
                    // A response without room resets the cursor to 0.
                    nextCursor = result.value.room?.position ?: 0L
                    // prevKey is always null, so the list only grows forward. Example: from page 1
                    // with room.isActive true, the next key is 2. With any other value the next
                    // key is null and paging ends.
                    LoadResult.Page(
                        result.value.items ?: emptyList(),
                        null,
                        if (result.value.room?.isActive == true) pageNumber + 1 else null
                    )
                }
            }
        }

        override fun getRefreshKey(state: PagingState<Int, PurchaseRecord>): Int? {
            val anchor = state.anchorPosition ?: return null
            val closest = state.closestPageToPosition(anchor) ?: return null
            // Since prevKey is null here, the nextKey branch applies: a closest page with nextKey
            // 3 gives refresh key 2.
            return closest.prevKey?.plus(1) ?: closest.nextKey?.minus(1)
        }
    }

    object Launcher {
        fun show(activity: FragmentActivity, source: String) {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // Any dialog already under this tag is removed in the same transaction, so only one
            // instance is shown.
            fragmentManager.findFragmentByTag(StringDecoder.decode("xIaoDRimgtn-soiolvhe"))?.let(transaction::remove)

            SearchResultsDialogFragment().apply {
                arguments = Bundle().also { args ->
                    args.putString(StringDecoder.decode("ke_orymf"), source)
                }
            }.also { dialog ->
                transaction.add(dialog, StringDecoder.decode("xIaoDRimgtn-soiolvhe"))
            }
            // Allowing state loss lets the call succeed after the activity saved its state, though
            // the transaction may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }
}
