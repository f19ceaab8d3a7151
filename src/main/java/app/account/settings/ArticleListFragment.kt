package app.account.settings

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.contacts.list.BlockUserDelegate
import app.live.tasks.ClickDispatcher
import app.rooms.ListenerHub
import app.ui.listener.CallbackAdapter
import app.ui11.RunnableTask
import app.ui14.BaseActivity
import app.upload4.BlockListViewModel
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.BlockInfo
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo

/**
 * The blocked users' list (opened from the account settings): rows of [BlockInfo]
 * (BlockUserDelegate) from [BlockListViewModel]. Once shown it asks for the first page with the
 * spinner on (RunnableTask kind 0); pulling refreshes (ListenerHub), binding the last row asks for
 * the next page (CallbackAdapter's load-more), and back closes the screen (ClickDispatcher
 * variant 1). A refresh page replaces the rows, a further page is appended; has_more = false ends
 * paging.
 */
class ArticleListFragment : BaseActivity() {

    lateinit var viewModel: BlockListViewModel

    /** The same view model, under the name the pull-to-refresh listener reads. */
    val contentViewModel: BlockListViewModel
        get() = viewModel

    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null

    val adapter = BlockUserDelegate()

    override fun getLayoutId(): Int = R.layout.activity_block_list

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
    }

    override fun onAfterContent() {
        val root = rootView
        root.findViewById<android.view.View>(R.id.block_list_back).setOnClickListener(ClickDispatcher(this, 1))
        swipeRefresh = root.findViewById(R.id.block_list_refresh)
        val list = root.findViewById<RecyclerView>(R.id.block_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnLoadMoreListener(CallbackAdapter(this, 0), list)
    }

    override fun onBeforeContent() {
        swipeRefresh?.setOnRefreshListener(ListenerHub(this, 0))
        viewModel.liveData.observe(this) { info -> showPage(info) }
        rootView.post(RunnableTask(this, 0))
    }

    private fun showPage(info: RefreshInfo<BlockInfo>?) {
        swipeRefresh?.isRefreshing = false
        val list = info?.list ?: return
        if (info.isRefreshing) {
            adapter.setNewData(list)
        } else {
            adapter.addData(list)
        }
        if (info.hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    companion object {
        /** Read (and ignored) by the back listener. */
        const val DEFAULT_POSITION = 0
    }
}
