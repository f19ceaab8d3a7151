package app.chat.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatScreenRef
import app.chat.model.ChatScreenTarget
import app.contacts.list.ConversationAdapter
import app.contacts.list.UiAction
import app.core4.ToastHelper
import app.event2.EventBus
import app.session7.MessageSync
import app.upload4.ChatListViewModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.fragment.message.ChatListLinearLayoutManager
import im.message.ChatMessage
import im.message.MessageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The conversation list ChatScreenProvider.getScreenModel hands out for a chat screen (the home
 * message page and the live dialog). Its view model reads the screen type from this fragment's own
 * arguments. The rows come from the view model's data source: PageLifecycleCollector runs
 * PageStateCollector while the view is resumed, and PageListUpdater applies each list (an empty list
 * shows the empty view; a list that arrives while the page is not resumed is drawn on the next resume).
 */
class ChatListFragment2 : Fragment(), View.OnClickListener {

    companion object {
        const val INIT_FLAG = 0
    }

    @JvmField
    var rootView: View? = null

    @JvmField
    var emptyStub: ViewStub? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var adapter: ConversationAdapter? = null

    @JvmField
    val chatItems = ArrayList<ChatMessage>()

    /** True between onResume and onPause; PageListUpdater redraws only then. */
    @JvmField
    var resumed = false

    /** Set by PageListUpdater when chatItems changed while the page was not resumed. */
    @JvmField
    var needsRefresh = false

    val viewModel: ChatListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.s_c, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.oso)
        emptyStub = view.findViewById(R.id.dkb)
        adapter = ConversationAdapter(
            data = chatItems,
            onItemClick = { position -> viewModel.dataSource.scrollTo(position) },
            onAvatarClick = { action -> onAction(action) }
        )
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = ChatListLinearLayoutManager(requireContext())
        recyclerView?.itemAnimator = null
        val lifecycle = viewLifecycleOwner.lifecycle
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main.immediate,
            block = PageLifecycleCollector(lifecycle, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        viewModel.dataSource.prepare()
        if (needsRefresh) {
            needsRefresh = false
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    override fun onDestroyView() {
        rootView = null
        emptyStub = null
        recyclerView = null
        super.onDestroyView()
    }

    /** The empty view's button: asks the data source for the list again. */
    override fun onClick(v: View?) {
        viewModel.dataSource.prepare()
    }

    private fun onAction(action: UiAction) {
        val message = action.value
        if (message.isDeleted && action !is UiAction.Delete) {
            ToastHelper.showMessage(getString(R.string.q7q))
            return
        }
        when (action) {
            is UiAction.Edit -> {
                MessageSync.queryMessage(message, 2)
                if (message.sender is MessageSender.GuestSender) {
                    EventBus.post(ChatScreenRef.KeyedRef(viewModel.screenType, message.userId))
                } else {
                    EventBus.post(ChatScreenRef.NamedRef(viewModel.screenType, message.userId))
                }
            }
            is UiAction.Confirm -> {
                if (message.isNormalUser) {
                    MessageSync.queryMessage(message, 1)
                    EventBus.post(ChatScreenTarget.LabeledTarget(message.userId, viewModel.screenType, message.userId))
                }
            }
            is UiAction.Cancel -> {
                ConversationAdapter.closeOpenMenu()
                viewModel.openEdit(message)
            }
            is UiAction.Delete -> {
                ConversationAdapter.closeOpenMenu()
                viewModel.deleteConversation(
                    message.userId,
                    ChatListViewModel.Origin.Swipe,
                    if (message.sender is MessageSender.GuestSender) SessionTypeEnum.Team else SessionTypeEnum.P2P
                )
            }
        }
    }
}
