/*
 * Shows one conversation list in a RecyclerView. The list is fed by a ChatDataSource that is
 * picked from the fragment's type argument among the shared view model's sources. While the view
 * is at least STARTED, each emission from that source replaces the backing list and redraws the
 * whole adapter. Adapter callbacks turn row taps into scrolls, and turn row actions into toasts,
 * EventBus posts or view model calls. Bus events for this screen type trigger mark-read,
 * clear-recent and re-scroll. setupRecyclerView needs initViews to have found the RecyclerView
 * first, or the adapter and layout manager are never attached.
 */
package app.chat.list

import android.view.View
import android.view.ViewStub
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.CallEventLogger
import page.PageName as AnalyticsPage
import page.TabName as AnalyticsAnchor
import page.ModuleName as AnalyticsTab
import app.calendar.HomeTabsController
import app.chat.model.ChatScreenRef
import app.chat.model.ChatScreenTarget
import app.core4.AppResources
import app.core4.Logger as LogModule
import app.text.LogChain
import app.event2.BindEventBus
import app.event2.EventBus
import app.chat.filter.BaseFragment
import app.contacts.list.ConversationAdapter
import app.contacts.list.UiAction
import app.session7.ChatDataSource
import app.session7.MessageSync
import app.team.TeamCache
import app.upload4.ChatListViewModel
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.fragment.message.ChatListLinearLayoutManager
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import model.pair.ChatEvents
import im.message.ChatMessage
import im.message.MessageSender
import app.core4.Logger
import app.core4.ToastHelper
import app.core4.GiftViewModel
import app.core4.StringUtils
import StringDecoder.StringDecoder

@BindEventBus
class ChatListFragment : BaseFragment() {

    override var rootView: View? = null
    /**
     * Set in initViews. Every use goes through a safe call, so work done before that step is
     * skipped.
     */
    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var actionButton: Button? = null
    @JvmField var emptyStub: ViewStub? = null
    @JvmField var adapter: ConversationAdapter? = null

    // The view model is shared with the parent fragment, or with the activity when there is no parent
    val viewModel: ChatListViewModel by viewModels(
        ownerProducer = { parentFragment ?: requireActivity() },
        extrasProducer = { (parentFragment ?: requireActivity()).defaultViewModelCreationExtras },
        factoryProducer = { (parentFragment ?: requireActivity()).defaultViewModelProviderFactory }
    )
    /**
     * The adapter is built over this list instance. The collector refills it in place and then
     * calls notifyDataSetChanged, so it must not be reassigned.
     */
    @JvmField val chatItems = ArrayList<ChatMessage>()

    override fun getSpanCount(): Int {
        return 1
    }
    override fun getLayoutId(): Int {
        return R.layout.s_c
    }

    override fun initViews() {
        recyclerView = contentView?.findViewById(R.id.oso)

        emptyStub = contentView?.findViewById(R.id.dkb)
    }

    override fun setupRecyclerView() {
      // Row taps scroll the current source only while isAutoScrollEnabled holds.
      adapter = ConversationAdapter(
            data = chatItems,
            onItemClick = { position ->
                if (isAutoScrollEnabled()) getCurrentDataSource().scrollTo(position)
            },
            onAvatarClick = { action ->
                val message = action.value
                if (message.isDeleted && action !is UiAction.Delete) {
                    ToastHelper.showMessage(getString(R.string.q7q))
                } else {
                    when (action) {
                        is UiAction.Edit -> {
                            MessageSync.queryMessage(message, 2)
                            if (message.sender is MessageSender.GuestSender) {
                                // A non-numeric userId becomes team id 0, which still goes through
                                // the dismissed and membership checks.
                                val teamId = message.userId.toLongOrNull() ?: 0L
                                if (TeamCache.isDismissed(teamId)) {
                                    ToastHelper.showToast(AppResources.getString5(R.string.jd6))
                                } else if (!TeamCache.isMyTeam(teamId)) {
                                    ToastHelper.showToast(AppResources.getString5(R.string.jdu))
                                } else {
                                    // Guest senders get a KeyedRef only if the team is not
                                    // dismissed and is one of the user's own teams. Other senders
                                    // get a NamedRef without checks.
                                    EventBus.post(ChatScreenRef.KeyedRef(viewModel.screenType, message.userId))
                                }
                            } else {
                                EventBus.post(ChatScreenRef.NamedRef(viewModel.screenType, message.userId))
                            }
                        }
                        is UiAction.Confirm -> {
                            // Confirm does nothing for senders that are not normal users.
                            if (message.isNormalUser) {
                                MessageSync.queryMessage(message, 1)
                                EventBus.post(ChatScreenTarget.LabeledTarget(message.userId, viewModel.screenType, message.userId))
                            }
                        }
                        is UiAction.Cancel -> {
                            // Any open swipe menu is closed before the view model takes over.
                            ConversationAdapter.closeOpenMenu()
                            viewModel.openEdit(message)
                        }
                        is UiAction.Delete -> {
                            ConversationAdapter.closeOpenMenu()
                            // Swipe deletion uses the Team session type for guest senders and P2P
                            // for all others.
                            viewModel.deleteConversation(message.userId, ChatListViewModel.Origin.Swipe, if (message.sender is MessageSender.GuestSender) SessionTypeEnum.Team else SessionTypeEnum.P2P)
                        }
                        else -> {}
                    }
                }
            }
        )

        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = ChatListLinearLayoutManager(requireContext())
        // Every emission triggers a full notifyDataSetChanged, and with no animator those
        // refreshes redraw without item animations.
        recyclerView?.itemAnimator = null
    }

    override fun observeViewLifecycle() {
        // Nothing is collected if the view lifecycle owner is absent when this runs.
        // repeatOnLifecycle cancels collection below STARTED and restarts it on return.
        viewLifecycleOwnerLiveData.value?.lifecycle?.let { lifecycle ->
            lifecycle.coroutineScope.launch(Dispatchers.Main.immediate) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The data source is resolved again on each restart, so a changed type
                    // argument takes effect at the next STARTED cycle.
                    getCurrentDataSource().items.collect { items ->
                        chatItems.clear()
                        chatItems.addAll(items)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun isVisibleInTabs(): Boolean {
        return true
    }

    fun isAutoScrollEnabled(): Boolean {
        // Any non-default screen type enables scrolling. For the default type, the selected home
        // tab must be the Message tab's index and the fragment must be visible. For example, the
        // right tab with the fragment hidden gives false.
        return viewModel.screenType != ChatScreenType.Default.INSTANCE || (HomeTabsController.selectedTab == HomeTabsController.TabRegistryAccess.indexOf(
            GiftViewModel.Message
        ) && isFragmentVisible)
    }

    override fun onPageShown() {
        super.onPageShown()
        // Scrolling runs before the page-view event is logged.
        scrollToLastVisibleItem()

        CallEventLogger.logLiteEvent(
            AnalyticsPage.IM_LIST.value,
            AnalyticsAnchor.ANCHOR_IM_TAB.value,
            AnalyticsTab.IM_LIST.value,
            getArgType()
        )

    }

    fun getCurrentDataSource(): ChatDataSource {
        return when (getArgType()) {
            // Each cast throws if the flow's value is null or not a ChatDataSource. Unmatched
            // arguments fall back to defaultDataSource.
            StringDecoder.decode("0") -> viewModel.allChats.value as ChatDataSource
            StringDecoder.decode("1") -> viewModel.groupChats.value as ChatDataSource
            StringDecoder.decode("2") -> viewModel.pinnedChats.value as ChatDataSource
            StringDecoder.decode("3") -> viewModel.unreadChats.value as ChatDataSource
            StringDecoder.decode("4") -> viewModel.defaultDataSource()
            else -> viewModel.defaultDataSource()
        }
    }

    fun scrollToLastVisibleItem() {
        val enabled = isAutoScrollEnabled()
        // Logs the enabled flag before any scrolling.
        LogChain.appendAndLog("ueepIbe a,tar lofn:sUend", StringBuilder(), enabled, Logger.DEFAULT, StringDecoder.decode("CAentmhhgsriacttoLtnIemraF"))
        if (enabled) {
            // The source is prepared before it is asked to scroll.
            getCurrentDataSource().prepare()

            val lastVisibleItem =
                (recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            if (lastVisibleItem != null) {
                getCurrentDataSource().scrollTo(lastVisibleItem)
            }
        }
    }

    fun getArgType(): String {
        // Without arguments or a string under the key, the default is the same decoded value that
        // getCurrentDataSource maps to pinnedChats.
        return arguments?.getString(StringDecoder.decode("ttyeilps_")) ?: StringDecoder.decode("2")
    }

    /**
     * 标记已读
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllRead(l: ChatEvents.AllRead) {
        // Events for other screen types are ignored; the other handlers use the same guard.
        if (l.screenType != viewModel.screenType) return

        val totalUnRead = viewModel.unreadTotal.value.toString()

        // On tablets, the tab updates when the unread total is 0 or 1, so a total of 1 updates and
        // a total of 2 does not.
        if (StringUtils.isTablet()) {
            if (totalUnRead == "0" || totalUnRead == "1")
                // Passes the source's current snapshot, not the local chatItems copy.
                viewModel.updateTab(getCurrentDataSource().items.value)
        } else {
            if (getArgType() == totalUnRead)
                viewModel.updateTab(getCurrentDataSource().items.value)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatListEvent(eu1: ChatScreenRef) {

        if (eu1.screenType != viewModel.screenType) return

        // Only a LiveDialogRef re-scrolls, and only while the fragment is visible.
        if (eu1 is ChatScreenRef.LiveDialogRef && isFragmentVisible) {
            scrollToLastVisibleItem()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearRecent(eu1: ChatEvents.ClearRecent) {
        if (eu1.screenType != viewModel.screenType) return

        val totalUnRead = viewModel.unreadTotal.value.toString()

        if (StringUtils.isTablet()) {
            if (totalUnRead == "0")
                // toList hands the view model a separate list, so later refills of chatItems do
                // not change what it received.
                viewModel.clearRecent(chatItems.toList())
        } else {
            if (getArgType() == totalUnRead)
                viewModel.clearRecent(chatItems.toList())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMenuShowEvent(e: ChatEvents.MenuShow?) {
        // A null event, a non-zero level or a hidden menu is ignored.
        if (e != null && e.level == 0 && e.visible) {
            scrollToLastVisibleItem()
        }
    }

    companion object {
        /** Read by the Java list collectors into an unused local before they touch the fragment; nothing depends on its value. */
        const val INIT_FLAG = 0
    }
}
