/*
 * Shows a panel of tabbed emoji/gift pages in a live room and fills it from LiveApiService.
 * Event-bus events trigger loads. loadTabs cancels any running request, starts a new one in the
 * host-scoped ObjectStateHolder's scope and, on success, rebuilds the pager only when the group
 * count changed. It then diffs each group's items into its tab adapter and shows the panel.
 * tabItems holds the current tabs and tabsRequest the latest request, which panel clicks, room
 * changes and new loads cancel. The panel is hidden on a click, a room change, or a mic update
 * that leaves the current user off the mic.
 */
package app.live.gift2

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager.widget.ViewPager
import api.gson.ServiceFactory
import account.AccountManager
import app.adapter.ItemDiffCallback
import emoji.EmojiAdapter as TabAdapter
import app.banner3.EmojiGroupListFlow
import app.banner3.ObjectStateHolder
import app.dispatch4.MultiCallbackAdapter
import app.user3.UserManager
import StringDecoder.StringDecoder
import app.event2.AppEventBus
import app.event2.BindEventBus
import ui.isVisible
import app.util.setVisibleOrGone
import app.lifecycle6.FlowViewModel
import app.lifecycle6.ViewModelBase
import app.live.api.LiveApiService
import app.live.base.RoomPresenter
import app.live.ctrl.ValueBox
import app.live.model2.EmojiGroup
import app.live.model2.LiveMicState as MicUpdateInfo
import app.live.model2.ParamBinding
import app.model7.TaggedValueB as PartyRoomEvent
import app.message2.AnalyticsTracker
import app.request.asRequest
import app.request.RequestTracker
import app.text.LogChain as TextHelpers
import app.text.typeface.TypefaceCache
import app.core4.Logger
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineStart
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class LiveTabsFragment(view: View, parent: LifecycleOwner) :
    RoomPresenter(view, parent) {
    /**
     * Tabs in pager order, null until the first successful load; its size decides whether a result
     * rebuilds the pages.
     */
    private var tabItems: List<GiftComboKey>? = null
    @JvmField var contentLayout: RelativeLayout? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var tabViewModel: ObjectStateHolder? = null
    /**
     * Latest request, kept so a new load, a room change or a panel click can cancel it; null if no
     * request was made.
     */
    private var tabsRequest: ViewModelBase<List<EmojiGroup>>? = null

    override fun bindView(view: View) {
        // Supplies viewModelScope, which tab requests run in, so requests are tied to the host
        // rather than to this presenter.
        tabViewModel = ViewModelProvider(host).get(ObjectStateHolder::class.java)
        tabLayout = view.findViewById(R.id.hd0)
        viewPager = view.findViewById(R.id.m5z)
        contentLayout = view.findViewById(R.id.owx)
        contentLayout?.setOnClickListener(TabClickListener(contentLayout!!, this))
    }

    override fun onRelease() {
    }

    override fun onResumed() {
    }

    override fun onRoomInfoUpdated(roomInfo: LiveRoomInfo) {
        // Cancels the old room's request and hides the panel when the room changes.
        tabsRequest?.cancel()
        contentLayout?.setVisibleOrGone(false)
    }

    /**
     * A click hides the panel, cancels the load and disables clicks on the panel for 600ms.
     * ReenableClickRunnable then restores them, so taps in that window are ignored.
     */
    class TabClickListener(private val target: RelativeLayout, private val fragment: LiveTabsFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            target.isClickable = false
            // 隐藏item布局
            fragment.contentLayout?.setVisibleOrGone(false)
            // 取消刷新tab请求
            fragment.tabsRequest?.cancel()
            // 防止快速点击
            target.postDelayed(ReenableClickRunnable(target), 600)
        }

        class ReenableClickRunnable(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: ValueBox) {
        // 4152 always reloads and may show cached tabs first; 4169 refreshes only while the panel
        // is already visible.
        when (event.type) {
            4152 -> reloadTabs()
            4169 -> if (contentLayout?.isVisible() == true) loadTabs()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        // On a mic update, the current user is looked up in the new mic list. If the room info is
        // missing or the user is absent, micUser stays null and the panel is hidden.
        if (event.type == 77835) {
            val data = event.data
            if (data is MicUpdateInfo) {
                var micUser: LiveMicUserInfo? = null
                val roomInfo = roomViewModel.roomInfo.currentValue()
                if (roomInfo != null) {
                    micUser = roomInfo.findMicUser(AccountManager.currentUserId(), data.micList)
                }
                // 当前用户不在麦上时隐藏item布局
                if (micUser == null) {
                    contentLayout?.setVisibleOrGone(false)
                }
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveUtilBtnEvent(event: ParamBinding) {
        when (event.type) {
            81930 -> {
                // Posted sticky so subscribers that register after this event still receive
                // ValueBox 4143, and the tabs are then reloaded.
                AppEventBus.postSticky(ValueBox(4143, null))
                reloadTabs()
            }
        }
    }

    /**
     * 重新加载tab
     */
    private fun reloadTabs() {

        // 已有礼物数据时先显示item布局
        if (tabItems?.isNotEmpty() == true && tabItems?.any { it.gift.data.isNotEmpty() } == true) {
            // Showing the panel before the request returns makes the cached items appear at once.
            // If no tab has items, the panel waits for the load to succeed.
            contentLayout?.setVisibleOrGone(true)
        }
        Logger.d("an0",StringDecoder.decode("gotLEBtsegijiim"))
        loadTabs()
    }


    // 加载tab数据
    private fun loadTabs() {
        // Cancels the previous request before a new one replaces it in tabsRequest.
        tabsRequest?.cancel()
        val model = tabViewModel
        var request: FlowViewModel<List<EmojiGroup>>? = null
        // If tabViewModel is null, no request is made and tabsRequest ends up null.
        if (model != null) {
            val roomName = roomViewModel.getRoomName()
            val flow = ServiceFactory.getService(LiveApiService::class.java, true, true).getEmojiList(roomName)
            request = EmojiGroupListFlow(flow).asRequest()
            RequestTracker.track(request)
            request.loadOn(model.viewModelScope, CoroutineStart.DEFAULT)
            request.successEvents.observeSuccess(lifecycleOwner) { result ->
                val skip = tabItems != null && result?.size == tabItems?.size
                if (!skip) {
                    val t3Item = result?.firstOrNull { it.getEtype() == 1 }
                    // The first tab always uses ToggleState.DEFAULT. A second tab is added only
                    // when rankCount is 2 and a group with etype 1 exists; it uses a CountedState
                    // built from that group's canUse and 1, with count set from its level.
                    val newItems = buildList<GiftComboKey> {
                        add(GiftComboKey(TabAdapter().apply { itemCallback = MultiCallbackAdapter(this@LiveTabsFragment) }, ToggleState.DEFAULT))
                        roomViewModel.rankCount.currentValue()?.let {
                            if (it == 2 && t3Item != null) {
                                add(GiftComboKey(TabAdapter().apply { itemCallback = MultiCallbackAdapter(this@LiveTabsFragment) },
                                    ToggleState.CountedState(t3Item.getCanUse(), 1).apply { count = t3Item.level }))
                            }
                        }
                    }
                    tabItems = newItems
                    viewPager?.adapter = GiftPagerAdapter(context, newItems, ErrorMessageHandler(this@LiveTabsFragment))
                    tabLayout?.setupWithViewPager(viewPager)
                }
                // 赋值礼物项
                result?.forEach itemResult@{ item ->
                    val gifts = item.getList()
                    // Groups are matched to tabs by status.code equal to etype, and groups without
                    // a matching tab are skipped.
                    val items = tabItems?.firstOrNull { it.status.code == item.getEtype() } ?: return@itemResult
                    items.status.enabled = item.getCanUse()
                    if (items.status is ToggleState.CountedState) {
                        (items.status as? ToggleState.CountedState)?.count = item.getLevel()
                    }
                    val adapter = items.gift
                    val oldList = items.gift.data
                    // Diffs the adapter's current data against the new items and dispatches the
                    // granular changes to the adapter, then setNewData stores the new list.
                    DiffUtil.calculateDiff(ItemDiffCallback(oldList as List<app.live.model2.EmojiInfo>, gifts)).dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                    adapter.setNewData(gifts)
                }
                // 显示礼物项
                contentLayout?.setVisibleOrGone(true)
                reportEvent(this, StringDecoder.decode("success"))
                // Runs on every success, including when the pages were reused, so the pager
                // refreshes after the item updates.
                viewPager?.adapter?.notifyDataSetChanged()
                // tablayout自定义字体、文字大小
                tabLayout?.also { targetView ->
                    val tabCount = targetView.tabCount
                    // Applies the asset font and 14sp to each TextView child of every tab view,
                    // stopping at the first tab index that returns null.
                    for(index in 0 until tabCount){
                        val tab = targetView.getTabAt(index)?:break
                        tab.view?.let { view->
                            for(j in 0 until view.childCount){
                                val tabTextView = view.getChildAt(j) as? TextView
                                tabTextView?.apply {
                                    typeface = TypefaceCache.loadTypeface(targetView.context.assets,StringDecoder.decode("fnlsrnotaof.n_mtf/tto"))
                                    textSize = 14f
                                }
                            }
                        }
                    }

                }
            }
            // On failure, the message is only logged and reported; the panel's visibility and the
            // tabs are unchanged.
            request.errorEvents.observeError(lifecycleOwner) { error ->
                val message = error.message
                Logger.e("an0", StringDecoder.decode("goeBi:irLt mioreEtsgrj") + message)
                reportEvent(this, TextHelpers.append("fli:a", StringBuilder(), message))
            }
        }
        // Assigned after the observers are attached, so the next load or click cancels this
        // request.
        tabsRequest = request
    }

    companion object {
        private const val DEFAULT_MODE = 0

        /**
         * Sends seven fields: a fixed mode, the result, a decoded channel constant, the room type,
         * a role chosen by isCurrentUserInterviewee, the live id and the room mode. A null
         * roomParams gives the string "null" for type and id.
         */
        fun reportEvent(fragment: LiveTabsFragment, result: String) {
            val mode = "${StringDecoder.decode("shwo")}"
            val roomType = fragment.roomParams?.getRoomType().toString()
            val role = "${StringDecoder.decode(if (UserManager.isCurrentUserInterviewee()) "aconrh" else "usre")}"
            val liveId = fragment.roomParams?.getLiveId().toString()
            val state = fragment.roomViewModel.getRoomMode().toString()
            val chnl = "${StringDecoder.decode("")}"
            AnalyticsTracker.RequestSender.sendSevenFieldsThree(mode, result, chnl, roomType, role, liveId, state)
        }
    }
}
