/*
 * Shows a two-column grid of vibe entries that can be swipe-refreshed and loads more pages as the
 * user scrolls. ListPagingViewModel owns the data: fetchPage launches a LoadPageCoroutine, and
 * loadData observes refreshResult. Each result goes to the adapter when the page is showing, or
 * waits in pendingList until applyPendingData runs. initViewModel must run first, because loadData
 * and fetchPage do nothing while viewModel is null. Follow-state events update isChecked on the
 * matching loaded record.
 */
package app.vibe.wall

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.greenrobot.eventbus.Subscribe
import app.calltask.ListType
import app.chat.filter.BaseFragment
import StringDecoder.StringDecoder
import app.core4.Logger
import app.common.PageRouter
import app.core4.ToastHelper
import app.model.data.UserEntry
import app.favorite.click.VibeAdapter
import app.serialize.AppHelper
import app.list.paging.ListPagingViewModel
import app.list.paging.LoadPageCoroutine
import app.push.TokenCompleteListener as LogHelper
import app.state5.StateRecord
import app.event2.BindEventBus as RegisterEventBus
import app.analytics2.CallEventLogger
import app.track.PageName
import app.analytics2.WallType as SourceName
import page.TabName
import app.ui14.setOnItemClick
import app.user3.UserRepository2
import app.ui12.ActivityHelper
import app.svga.CommonUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class VibeListFragment : BaseFragment() {

    lateinit var rootLayout: ConstraintLayout
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: ViewPager2Recyclerview

    private var viewModel: ListPagingViewModel? = null

    // 待刷新数据
    private var pendingList: List<StateRecord>? = null
    
    /**
     * Created on first use. Its item handler opens the record's target through PageRouter unless
     * the activity is destroyed, and it requires the data to be non-null.
     */
    private val adapter: VibeAdapter by lazy {
        VibeAdapter().apply {
            onItemClick = { data ->
                if (ActivityHelper.isDestroyed(activity)) {
                } else {
                    PageRouter.open(requireActivity(), data!!.target)
                }

            }
        }
    }

    /**
     * Updated on every scroll so onScrollStateChanged can tell whether the last item is visible.
     * The cast holds because GridLayoutManager extends LinearLayoutManager.
     */
    private var lastVisiblePosition: Int =0
    private  val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        }

        // Loads the next page only when the scroll state settles at 0, the last adapter item is
        // visible, the view model reports more pages and no refresh is running. With 20 items, a
        // last visible position of 19 gives 19 + 1 == 20, which triggers a load. The isRefreshing
        // check stops a second settle from starting a duplicate load.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if(newState == 0 ){
                if(lastVisiblePosition+1 == (adapter.items?.size ?: 0)){
                    if( viewModel?.hasMore == true) {
                        if (!refreshLayout.isRefreshing) {
                            fetchPage(false)
                            refreshLayout.setRefreshing(true)
                        }
                    }
                }
            }
        }


    }
 
    override fun getLayoutResId(): Int {
        return R.layout.s3f
    }





    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ListPagingViewModel::class.java)

    }

    override fun bindListeners() {
        recyclerView.addOnScrollListener(scrollListener)
        refreshLayout.setOnRefreshListener {
            loadData()
        }

        // Positions index the view model's current result list, not the adapter, and getOrNull
        // ignores any position outside that list. A cached user marked as deleted gets a toast
        // instead of a launched task.
        recyclerView.setOnItemClick(true) { _, position ->

            val item2 = viewModel?.refreshResult?.value?.list?.getOrNull(position)
            if (item2 != null) {
                if (ActivityHelper.isDestroyed(activity)) {
                } else {
                    val su = item2.id.toString()
                    val userListEntity = UserRepository2.getCachedUser(su)
                    if (userListEntity != null && userListEntity.isDeleted) {
                        ToastHelper.showText(getString(R.string.q7q))
                    } else {
                        AppHelper.launchTask(
                            requireActivity(),
                            item2.id.toString(),
                            ListType.VideoVibe
                        )
                    }
                }
            }
        }
    }

    /**
     * The three views are looked up only when contentView exists. Because they are lateinit, the
     * padding call below requires contentView to be present. Top padding is the status bar height
     * plus 40dp.
     */
    override fun initViews() {
        val root = contentView
        if (root != null) {
            this.rootLayout = root.findViewById(R.id.hz8)
            this.recyclerView = root.findViewById(R.id.hz4)
            this.refreshLayout = root.findViewById(R.id.hz3)
        }

        rootLayout.setPadding(
            0,
            ActivityHelper.getStatusBarHeight(context) + CommonUtils.dp(40).toInt(),
            0,
            0
        )

        // 初始化 RecyclerView
        val layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL,false)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = adapter
        recyclerView.setItemAnimator(null)
        val mRecyclerView = recyclerView.itemAnimator

        if (mRecyclerView is SimpleItemAnimator){
            mRecyclerView.supportsChangeAnimations = false
        }
    }
    override fun isSwipeEnabled(): Boolean = true
    /**
     * Starts a refresh, then replaces any earlier observer so repeated calls do not stack
     * callbacks on refreshResult. Every result stops the spinner, but a failure toast appears only
     * while the page is visible.
     */
    override fun loadData() {
        val vm = viewModel ?: return
        fetchPage(true)
        vm.refreshResult.removeObservers(this)
        vm.refreshResult.observe(this) { r ->
            // 停止刷新
            refreshLayout.setRefreshing(false)

            if (isShowing) {
                // 页面可见，直接刷新
                pendingList = null
                adapter.updateData(r.list)

                if (!r.isSuccess) {
                    ToastHelper.showRes(R.string.qxy)
                }
            } else {
                // 页面不可见时暂存数据，等待下次显示再刷新
                pendingList = r.list
                Logger.d(StringDecoder.decode("VmrebFgtnaie"), StringDecoder.decode("tvbit elaosinb "))
            }
        }
    }

    /**
     * A refresh resets the paging cursor and hasMore before launching, while a load-more keeps
     * both. The coroutine runs in viewModelScope, so it is cancelled when the view model is
     * cleared.
     */
    fun fetchPage(isRefresh: Boolean) {
        LogHelper.appendFlagAndLog("raesferD=rtrfh hsaee", StringBuilder(), isRefresh, Logger, StringDecoder.decode("VmrebFgtnaie"))
        val vm = viewModel ?: return
        if (isRefresh) {
            vm.pageState.position = 0L
            vm.hasMore = true
        }
        vm.viewModelScope.launch(block = LoadPageCoroutine(vm, isRefresh, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * Applies a list held back while the page was hidden exactly once, then clears it. The page
     * event is logged on every call, whether or not a list was pending.
     */
    override fun applyPendingData() {
        super.applyPendingData()
        val list = pendingList
        if (list != null) {
            adapter.updateData(list)
            pendingList = null
            Logger.d(StringDecoder.decode("VmrebFgtnaie"), StringDecoder.decode("fmasitwsaeoehiLrtLtId "))
        }

        CallEventLogger.logLiteEvent(
            PageName.VIBE_LIST.value,
            TabName.PHOTO_TAB.value,
            SourceName.VIBE_WALL.value,
            StringDecoder.decode("")
        )
    }

    /**
     * 处理关注状态变化消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUpdate(event: UserEntry) {
        Logger.d(StringDecoder.decode("VmrebFgtnaie"), StringDecoder.decode("fdnUep:eoovetltal w") + event)
        // Matches the event name against each loaded record's id as a string. With no loaded list
        // or no match, it returns without any change.
        val id = viewModel?.refreshResult?.value?.list?.find { it.id.toString() == event.name } ?: return
        Logger.d(StringDecoder.decode("VmrebFgtnaie"), StringDecoder.decode("uoe tF=otpi malldwe") + id)
        id.isChecked = event.active
    }

    override fun onResume() {
        super.onResume()


    }

    override fun getExtraFlags() = 0

    companion object {
        /** The first page a refresh starts from (fetchPage resets the cursor to 0). */
        const val INITIAL_PAGE = 0
    }

}
