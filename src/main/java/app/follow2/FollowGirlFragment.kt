/*
 * Shows the followed-user list as a three-column grid fed by FollowListViewModel.refreshState,
 * with a lock overlay over it. fetchData puts placeholder cells in place, starts a refresh load
 * and observes refreshState. Results that arrive before the fragment is initialized are held in
 * pendingItems, and onShowFragment applies them or loads again. The scroll listener asks for the
 * next page when the last cell is visible and hasMore holds. The lock overlay follows the pay-lock
 * flag from the user config and from GlobalConfigEvent, and PaySuccessCmd hides it; firstLoad
 * decides whether avatar events post or reload.
 */
package app.follow2

import app.chat.filter.BaseFragment
import app.ui.follow.FollowListAdapter
import app.follow.list.FollowListViewModel
import app.follow.list.loadFollowPage
import model.pair.FollowAvatarEvent
import model.pair.NameValue
import app.upload4.GlobalConfigEvent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event2.BindEventBus
import app.event2.AppEventBus as EventBusHelper
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.prirerex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import device.ScreenInfo
import org.greenrobot.eventbus.Subscribe
import app.ui12.KvStore as FeatureFlags
import ui.isVisible
import app.image5.ImageLoader
import kotlinx.coroutines.launch
import app.ui14.setOnItemClickListener
import org.greenrobot.eventbus.ThreadMode
import app.analytics3.PaymentLauncher
import page.ModuleName as PageModule
import report.PageReport
import page.TabName as PageSource
import page.PageName as PageType
import time.TimeUtils
import tracking.EventTracker
import app.core4.ClickUtils
import app.core4.Logger
import common.ThemeManager as ThemeState
import app.core4.ToastHelper
import app.core4.UserConfigProvider
import app.view.hide
import views.setSize
import app.view.show

//我的关注女主播界面
@BindEventBus
class FollowGirlFragment : BaseFragment() {
    /**
     * One adapter is shared by the span lookup, the observer, onShowFragment and the scroll
     * listener, which reads its item count.
     */
    private val adapter: FollowListAdapter by lazy {
        FollowListAdapter()
    }

    companion object {
        const val defaultPosition = 0

        /**
         * Reads a stored long and returns true when it is 0 (never set) or when TimeUtils says it
         * is not today, so it is false only for a value from today.
         */
        fun isFollowGirlBlocked(): Boolean {
            val followGirlBlock = FeatureFlags.getLong(StringCodec.decode("lw_dso_haeor_aftw_ataatllsvo"))
            Logger.d(
                StringCodec.decode("FreGmitFooganlsllrw"),
                "clrmoaeoacthaellisvA TFktw=$followGirlBlock odT=aTlyemdasiVii${TimeUtils.isToday(followGirlBlock)}"
            )

            return if (followGirlBlock == 0L) {
                true
            } else {
                !TimeUtils.isToday(followGirlBlock)
            }
        }
    }

    private lateinit var recyclerView: ViewPager2Recyclerview
    private lateinit var emptyView: View
    private lateinit var lockImage: ImageView
    private lateinit var refreshLayout: SwipeRefreshLayout

    /**
     * Written on every scroll callback and read only when scrolling settles, to decide whether the
     * end of the list was reached.
     */
    var lastVisiblePosition = 0

    var viewModel: FollowListViewModel? = null

    //数据刷新了，但是被覆盖掉了，用户马上进入到这个界面
    // 此时需要用户是从 pending里面赋值
    private var pendingItems: List<FollowItemInfo>? = null

    /**
     * Stays true until either the first pre-init result with an avatar arrives or the fragment is
     * first shown; while true, FollowAvatarEvent can trigger a reload.
     */
    var firstLoad = true
    override fun getLayoutId(): Int {
        return R.layout.s8y
    }

    override fun initViewModel() {
        viewModel =
            ViewModelProvider(this).get(FollowListViewModel::class.java)
    }

    override fun initViews() {
        rootView?.let {
            recyclerView = it.findViewById(R.id.ds_)
            refreshLayout = it.findViewById(R.id.h8x)
            emptyView = it.findViewById(R.id.ocf)
            lockImage = it.findViewById(R.id.ivLock)
        }
        // Three columns; the span lookup below decides which rows take the whole width.
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = adapter.getItemViewType(position)
                // View types 1 and 4 take all 3 spans and every other type takes one cell. With
                // the placeholder list, that gives six cells on two rows, one full-width row, then
                // six more cells.
                val spanSize = if (itemViewType == 1 || itemViewType == 4) {
                    3
                } else {
                    1
                }
                return spanSize
            }
        }
        recyclerView.apply {
            layoutManager = gridLayoutManager
            adapter = this@FollowGirlFragment.adapter
            // Item animations are turned off, so replacing the list with setItems does not animate
            // the changed cells.
            itemAnimator = null
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        emptyView.setOnClickListener(EmptyViewClickListener())
        // Debounced so repeated taps open the payment screen once; the click is tracked first, and
        // nothing launches when the fragment has no context.
        ClickUtils.setDebouncedClick(lockImage) {
            EventTracker.trackFollowLock(StringCodec.decode("ccikl"))
            context?.let {
                PaymentLauncher.launchPaymentDefault(it, EventScene.FollowGirlFunLock, null)
            }

        }
        // Starting state comes from the cached user config; a missing config or flag counts as
        // false and hides the overlay.
        updateLockState(UserConfigProvider.get()?.clientPayConfig?.payFunctionLock == true)

    }

    override fun bindListeners() {
        recyclerView.addOnScrollListener(scrollListener)
        refreshLayout.setOnRefreshListener {
            // Pull-to-refresh always restarts from the first page.
            loadFollowList(true)
        }
        recyclerView.setOnItemClickListener(true, FollowItemClickHandler(this))
    }

    override fun fetchData() {
        viewModel?.let {
            // 占位数据，在真实数据返回前展示
            val items: MutableList<FollowItemInfo> = mutableListOf()

            // Thirteen placeholder items: six of type 5, one full-width type 1 and six more of
            // type 5.
            for (i in 1..6) {
                items.add(FollowItemInfo(5))
            }
            items.add(FollowItemInfo(1))
            for (i in 1..6) {
                items.add(FollowItemInfo(5))
            }
            // The placeholder RefreshInfo goes to refreshState through tc before the real load
            // begins, so the grid is not blank while waiting.
            val placeholderInfo = RefreshInfo(items, true, true, true)
            val followList = it.refreshState
            followList.tc(placeholderInfo)
            loadFollowList(requestRefresh = true)

            followList.observeAny(this) { refreshInfo ->
                refreshLayout.isRefreshing = false
                // After initialization, results go straight to the adapter and any pending list is
                // dropped; a failed result still replaces the list but also shows a toast.
                if (initialized) {
                    pendingItems = null
                    adapter.setItems(refreshInfo.list)
                    if (!refreshInfo.isSuccess) {
                        ToastHelper.show(R.string.qxy)
                    }
                } else {
                    //第一次加载的时候，由于首页还未显示，所以数据暂存，不展示
                    if (firstLoad) {
                        // Only the first item's avatar counts; if it is null, firstLoad stays true
                        // and a later emission can try again.
                        val firstAvatarUrl = refreshInfo.list?.getOrNull(0)?.userInfo?.avatarUrl
                        firstAvatarUrl?.let { avatarUrl ->
                            firstLoad = false
                            Logger.d(
                                StringCodec.decode("FreGmitFooganlsllrw"),
                                StringCodec.decode("ulvtadTaAorawobaFetlp")
                            )
                            // The avatar is posted on the bus only when isFollowGirlBlocked
                            // returns true.
                            if (isFollowGirlBlocked()) {
                                EventBusHelper.post(NameValue(avatarUrl))
                            }
                        }
                    }
                    // Kept whether or not an avatar was found, so the last result before the first
                    // show is the one applied.
                    pendingItems = refreshInfo.list
                    Logger.i(
                        StringCodec.decode("FreGmitFooganlsllrw"),
                        StringCodec.decode("fi iwas nesirvllboo tblt log")
                    )
                }
            }

        }

    }

    override fun releaseLockImage() {
        super.releaseLockImage()
        // A null activity counts as not resumed; in that case, or when the drawable is not a
        // BitmapDrawable, the lock image is kept.
        val resumed = activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) ?: false
        if (lockImage.drawable is BitmapDrawable && resumed) {
            lockImage.setImageDrawable(null)
        }

    }

    override fun onShowFragment() {
        super.onShowFragment()
        // The lock exposure is tracked only when the overlay is visible at the moment of showing.
        if (emptyView.isVisible()) {
            EventTracker.trackFollowLock(StringCodec.decode("shwo"))
        }
        // Clearing firstLoad here stops later FollowAvatarEvents from reloading and stops the
        // observer from posting avatars.
        firstLoad = false
        // A held pre-init result is shown without a network call; otherwise a fresh first-page
        // load is started.
        if (pendingItems != null) {
            adapter.setItems(pendingItems)
            pendingItems = null
            Logger.i(StringCodec.decode("FreGmitFooganlsllrw"), StringCodec.decode("fmasitwsaeoehiLrtLtId "))
        } else {
            Logger.i(StringCodec.decode("FreGmitFooganlsllrw"), StringCodec.decode("fmhhrefsseaDerettIa r"))
            loadFollowList(requestRefresh = true)
        }
        // Posts a NameValue with a null value every time the page is shown.
        EventBusHelper.post(NameValue(null))
        PageReport.report(
            PageType.FOLLOW_GIRL.code,
            PageSource.FOLLOW_TAB.code,
            PageModule.FOLLOW_GIRL.code,
            StringCodec.decode("")
        )
        // The lock picture is reloaded because releaseLockImage may have cleared it while the page
        // was hidden.
        if (emptyView.isVisible()) {
            loadLockImage()
        }
    }

    /**
     * requestRefresh 请求刷新数据
     */
    fun loadFollowList(requestRefresh: Boolean) {
        Logger.d(StringCodec.decode("FreGmitFooganlsllrw"), "raesferD=rtrfh hsaee$requestRefresh")
        viewModel?.let {
            // A refresh resets the paging position to 0 and hasMore to true before loading; a
            // non-refresh call keeps both so the next page follows on.
            if (requestRefresh) {
                it.paging.position = 0
                it.hasMore = true
            }
            // The load runs in the view model's scope, so it belongs to the view model's lifetime
            // and not to the fragment's view.
            it.viewModelScope.launch {
                it.loadFollowPage(requestRefresh)
            }
        }
    }

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                lastVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager)
                        .findLastVisibleItemPosition()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 是否当前处于停止滚动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 13 items and the last visible position at 12, 12 + 1 == 13 and a next
                    // page is considered. A null item list counts as size 0.
                    if (lastVisiblePosition + 1 == (adapter.items?.size ?: 0)) {
                        //添加hasMore 判断
                        if (viewModel?.hasMore == true) {
                            val refreshing =
                                refreshLayout.isRefreshing
                            // The running spinner serves as the in-flight guard, so the next idle
                            // scroll does not start a second page load until an emission clears
                            // it.
                            if (!refreshing) {
                                loadFollowList(false)
                                refreshLayout.isRefreshing = true
                            }
                        }
                    }
                }
            }
        }

    fun updateLockState(show: Boolean) {
        if (show) {
            emptyView.show()
            // The dark-mode background is set only when showing; it is never reset when the theme
            // is light.
            if (ThemeState.isDarkMode()) {
                emptyView.setBackgroundColor(
                    resources.getColor(
                        R.color.cgg,
                        null
                    )
                )
            }
            val screenWidth: Int = ScreenInfo.width
            val lockWidth = screenWidth
            // The overlay takes the screen width and a height of width × 2.1305556, truncated; a
            // 1080-pixel width gives 2301.
            val lockHeight = (lockWidth * 2.1305556f).toInt()
            lockImage.setSize(lockWidth, lockHeight)
            loadLockImage()
        } else {
            emptyView.hide()
            // Hiding also drops the drawable so the lock bitmap is not kept.
            lockImage.setImageDrawable(null)
        }
    }

    fun loadLockImage() {
        // The dark and light themes use different lock pictures; the choice is made on each call,
        // so a reload after a theme change picks the current one.
        val resImg: Int =
            if (ThemeState.isDarkMode()) {
                R.mipmap.sr6
            } else {
                R.mipmap.srb
            }
        ImageLoader.loadResource(
            lockImage.context,
            lockImage,
            resImg,
            3,
            4
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun globalConfigUpdate(event: GlobalConfigEvent) {
        // A failed config fetch leaves the overlay as it was.
        if (!event.failed) {
            updateLockState(event.config.clientPayConfig?.payFunctionLock == true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckFollowAvatarEvent(fe: FollowAvatarEvent) {
        Logger.d(
            StringCodec.decode("FreGmitFooganlsllrw"),
            StringCodec.decode("rotplrFaaArAUweaeaodtwFfcarv etlsol=lnahov") + firstLoad
        )
        // A reload happens only before the first show and only when isFollowGirlBlocked returns
        // true.
        if (firstLoad) {
            if (isFollowGirlBlocked()) {
                //展示item
                loadFollowList(true)
            }

        }

    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccess(cmd: PaySuccessCmd) {
        // Any pay success hides the overlay, whatever the config says.
        updateLockState(false)
    }

    override fun getPageFlag(): Int {
        return 0
    }

}
