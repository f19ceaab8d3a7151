package app.me

import StringDecoder.StringDecoder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.call.message.GuideType
import app.call.message.ListObserver
import app.chat.filter.BaseFragment
import app.ui.follow.FollowListAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.FollowInfo
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo

/**
 * One page of TabbedActivity's two-tab follow screen. Its arguments carry the list kind (TabbedActivity
 * passes 1 and 2: GuideType's following and follower lists); the page shows that roster list in the
 * follow-tab rows, loads it from its first page when the view is made and again on swipe-to-refresh,
 * and redraws when GuideType tells its observers the list changed.
 */
class FollowListFragment : BaseFragment(), ListObserver {
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private val adapter: FollowListAdapter by lazy { FollowListAdapter() }
    private var followType = 0

    override fun getLayoutId(): Int = R.layout.fragment_follow_list

    override fun initViews() {
        followType = arguments?.getInt(StringDecoder.decode("fy_wtellpoo"), 0) ?: 0
        rootView?.let {
            swipeRefresh = it.findViewById(R.id.follow_list_refresh)
            recyclerView = it.findViewById(R.id.follow_list_recycler)
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        swipeRefresh?.setOnRefreshListener {
            // The load runs in the background; the list is redrawn when it arrives.
            GuideType.reloadList(followType)
            swipeRefresh?.isRefreshing = false
        }
        GuideType.getObservers(GuideType, followType).add(this)
        showList()
        GuideType.reloadList(followType)
    }

    /** GuideType tells its observers from its background scope, so the redraw is posted to the view. */
    override fun onChanged() {
        rootView?.post { showList() }
    }

    private fun showList() {
        val users = ArrayList(GuideType.getUserList(followType)).mapNotNull { (it as? FollowInfo)?.userInfo }
        adapter.setItems(users.map { FollowItemInfo(FollowItemInfo.TYPE_NORMAL, it) })
    }

    override fun onDestroyView() {
        GuideType.getObservers(GuideType, followType).remove(this)
        super.onDestroyView()
    }
}
