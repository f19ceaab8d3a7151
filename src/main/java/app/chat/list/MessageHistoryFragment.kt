/*
 * Shows a list of call-related messages, loaded page by page from two message queries and merged
 * newest first. loadHistory runs a custom-type query and then an avchat query from the cursor
 * lastMessageTime, keeps only call messages outside the excluded sessions, sorts the merged result
 * and hands up to 20 to the adapter. The queries run off the main thread and their results are
 * applied on it. While the page is not visible, loaded messages wait in pendingMessages until
 * flushPending appends them. onResume and some ServerError events clear the list, reset the cursor
 * to 0 and reload from the current time.
 */
package app.chat.list

import StringDecoder.StringDecoder
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MessageAdapter
import app.call.message2.MessageHelper
import app.chat.attachment.CallAttachment
import app.chat.attachment.CallMessage
import app.chat.filter.BaseFragment
import app.core4.Logger as LogModule
import app.event2.BindEventBus
import app.adapter.FooterLoadMoreView as ListLoadMoreView
import app.model.data.ServerError
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.DialogSessions
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 会话列表
 */
@BindEventBus
class MessageHistoryFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.s_f
    }

    /**
     * Paging cursor that both queries use as their anchor time; 0 means no page has been loaded
     * yet, and loadHistory replaces it with the current time.
     */
    private var lastMessageTime: Long = 0L
    fun getTabType(): Int = 2
    private var recyclerView: RecyclerView? = null
    /**
     * Holds messages that loadHistory produced while the page was not visible; they are emptied
     * after every append so no message is added twice.
     */
    private val pendingMessages = ArrayList<IMMessage>()
    /**
     * The running load, kept so that a new loadHistory call can cancel it first.
     */
    private var loadJob: Job? = null
    /**
     * Created once on first use; getAdapter always returns this same instance.
     */
    private val adapterDelegate by lazy { MessageAdapter() }

    override fun bindViews() {
        recyclerView = view?.findViewById(R.id.oz9)
    }

    override fun setupLoadMore() {
        // The adapter calls loadHistory when the list scrolls to its end, and each call loads the
        // page older than lastMessageTime.
        getAdapter().setOnLoadMoreListener({ loadHistory() }, recyclerView)
    }

    override fun initViews() {


        activity?.let {
            getAdapter().loadMoreView = ListLoadMoreView()
            recyclerView?.layoutManager = LinearLayoutManager(activity)
            recyclerView?.adapter = getAdapter()
            // The inflated view is handed to the adapter as its empty view, for when the list
            // holds no messages.
            getAdapter().setEmptyView(requireActivity().layoutInflater.inflate(R.layout.sfg, null).apply {
                val ivEmpty = findViewById<ImageView>(R.id.ivEmpty)
                val emptyMessage = findViewById<TextView>(R.id.tvEmpty)
                ivEmpty.setImageResource(R.mipmap.ssy)
                val emptyText: Int? = R.string.q5a
                emptyText?.let { emptyMessage.setText(it) }
            })
        }
    }

    override fun onSetupComplete() {

    }

    override fun usesLoadMore(): Boolean = true

    /**
     * Appends whatever loadHistory buffered while the page was hidden, then clears the buffer so a
     * later flush adds nothing again.
     */
    override fun flushPending() {
        super.flushPending();
        // 还有延迟
        if (!pendingMessages.isEmpty()) {
            getAdapter().appendMessages(pendingMessages)
            pendingMessages.clear()
        }
    }

    // 检索消息
    fun loadHistory() {
        // Cancelling the previous job keeps a load that is still running, such as one started
        // before onResume cleared the list, from also appending its page.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(Dispatchers.IO) {
            // A cursor of 0 means a fresh list, so the first page is anchored at the current time.
            if (lastMessageTime == 0L) {
                lastMessageTime = System.currentTimeMillis()
            }


            run {
                var callPageSize = 0
                var defaultPageSize = 0
                // Bridges the callback into the coroutine, so the avchat query below starts only
                // after this one has resumed, and both use the same cursor.
                val callResult = suspendCoroutine { continuation ->
                    MessageHelper.getMsgService()
                        ?.queryMessageListByType(MsgTypeEnum.custom, lastMessageTime, 40)
                        ?.setCallback(object : RequestCallback<MutableList<IMMessage>> {
                            override fun onSuccess(param: MutableList<IMMessage>?) {
                                var messages = param//列表
                                // The raw size is recorded before filtering, because the load-more
                                // decision below compares it with the requested 40.
                                callPageSize = param?.size ?: 0
                                if (messages != null) {
                                    val sessionFlags = HashSet<IMMessage>()
                                    var displayMessages = ArrayList<IMMessage>()

                                    for (msg in messages) {
                                        var attach = msg.attachment
                                        if (attach is CallMessage) {
                                            if (attach.isFromService) {//是否来着服务器
                                                // sessionFlags is a HashSet, so a message it already
                                                // holds is not added to displayMessages a second
                                                // time.
                                                if (sessionFlags.add(msg)) {
                                                    displayMessages.add(msg)
                                                }
                                            } else {
                                                // A CallMessage that did not come from the server is
                                                // shown only if it has action 3, a subtype other
                                                // than 4, and a roomInfo with a channelId; every
                                                // other such message is dropped.
                                                if (attach.action == 3 && msg.subtype != 4) {
                                                    val attachInfo = attach?.roomInfo
                                                    if (attachInfo != null && attachInfo.channelId != null) {
                                                        if (sessionFlags.add(msg)) {
                                                            displayMessages.add(msg)
                                                        }
                                                    }
                                                }
                                            }

                                        } else if (attach is CallAttachment) {

                                            if (sessionFlags.add(msg)) {
                                                displayMessages.add(msg)
                                            }
                                        }
                                    }
                                    // Only messages that passed the call checks reach
                                    // filterMessages, which then removes excluded sessions.
                                    messages = filterMessages(displayMessages)
                                }
                                continuation.resume(messages)
                            }

                            override fun onFailed(code: Int) {
                                // A failed or throwing query resumes with null, and the merge
                                // below then simply skips this query's results.
                                continuation.resume(null)
                            }

                            override fun onException(exception: Throwable?) {

                                continuation.resume(null)
                            }
                        })
                }


                val defaultResult = suspendCoroutine { continuation ->
                    MessageHelper.getMsgService()
                        ?.queryMessageListByType(MsgTypeEnum.avchat, lastMessageTime, 20)
                        ?.setCallback(object : RequestCallback<MutableList<IMMessage>> {
                            override fun onSuccess(param: MutableList<IMMessage>?) {
                                var messages = param//列表
                                defaultPageSize = param?.size ?: 0
                                if (messages != null) {
                                    // Avchat messages need no attachment check; they only go
                                    // through the excluded-session filter.
                                    messages = filterMessages(messages)
                                }
                                continuation.resume(messages)
                            }

                            override fun onFailed(code: Int) {

                                continuation.resume(null)
                            }

                            override fun onException(exception: Throwable?) {

                                continuation.resume(null)
                            }
                        })
                }



                var allMessages = ArrayList<IMMessage>()
                callResult?.let { allMessages.addAll(it) }
                defaultResult?.let { allMessages.addAll(it) }


                if (allMessages.size > 1) {

                    // Comparing m2 with m1 sorts newest first: times 300, 100, 200 become 300,
                    // 200, 100.
                    allMessages.sortWith { m1, m2 ->
                        val result = m2.time.compareTo(m1.time)
                        result
                    }

                }
                withContext(Dispatchers.Main) {


                    // Load-more stays open only if either query returned a full page before filtering.
                    // Otherwise it is marked ended.
                    if (callPageSize == 40) {
                        getAdapter().loadMoreComplete()
                    } else if (defaultPageSize == 20) {
                        getAdapter().loadMoreComplete()
                    } else {
                        getAdapter().loadMoreEnd(false)
                    }


                    if (!allMessages.isEmpty()) {

                        //记住最新一条的时间
                        var lastSyncTime = allMessages.get(0).time;
                        // The stored time only moves forward; a page of older messages never
                        // lowers it.
                        if (lastSyncTime > app.prefs3.AppPrefs.getLastSyncTime()) {
                            app.prefs3.AppPrefs.prefs.putLong(lastSyncTime, StringDecoder.decode("lamal_t_essgletihsmc_i_t"));
                        }
                        // At most 20 are shown per page. With 35 merged messages, indices 0 to 19
                        // are shown and the cursor becomes the time at index 20, so the next load
                        // is anchored at the first message not shown.
                        if (allMessages.size > 20) {
                            pendingMessages.addAll(allMessages.subList(0, 20))
                            lastMessageTime = allMessages.get(20).time
                        } else {
                            pendingMessages.addAll(allMessages)
                            // When the page has 20 or fewer messages, the cursor moves to the
                            // oldest one, the last after sorting.
                            lastMessageTime = allMessages.get(allMessages.lastIndex).time
                        }
                        // When the page is hidden, the messages stay in pendingMessages until
                        // flushPending appends them.
                        if (isPageVisible) {
                            getAdapter().appendMessages(pendingMessages)
                            pendingMessages.clear()
                        }
                    }
                }
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting the cursor and clearing the data makes every resume reload from the newest
        // messages instead of adding to the old list.
        lastMessageTime = 0L
        getAdapter().data.clear();
        getAdapter().notifyDataSetChanged();
        loadHistory()

    }

    fun getAdapter(): MessageAdapter = adapterDelegate

    /** The page is on screen (the base's visible state), as IxbeNiaFragment2 reads it. */
    val isPageVisible: Boolean get() = isFragmentVisible

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Returns a null or empty input unchanged; otherwise it returns a new list without the
     * messages whose sessionId is in DialogSessions.excludedSessionIds, logging each one it drops.
     */
    private fun filterMessages(
        source: MutableList<IMMessage>?
    ): MutableList<IMMessage>? {
        if (source == null || source.isEmpty()) {
            return source
        }
        val filtered = ArrayList<IMMessage>()
        outer@ for (msg in source) {
            for (sessionId in DialogSessions.excludedSessionIds) {
                if (msg.sessionId == sessionId) {
                    LogModule.d(StringDecoder.decode("dqbco-kl"), StringDecoder.decode("ihueyr  =oiondtdisgr") + sessionId)
                    // One match is enough to drop the message, so the search moves on to the next
                    // message at once.
                    continue@outer
                }
            }
            filtered.add(msg)
        }
        return filtered
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProfileEvent(event: ServerError) {
        // Only these two codes are handled; event.data is compared with each message's sessionId.
        if (event.code == 12290 || event.code == 12291) {


            var needRemoves = ArrayList<IMMessage>()
            var dataAdapter = getAdapter().data
            for (msg in dataAdapter) {
                if (msg.sessionId == event.data) {
                    needRemoves.add(msg)
                }
            }
            // Clearing the cursor makes the reload below start again from the current time.
            lastMessageTime = 0L
            if (!needRemoves.isEmpty()) {
                // Converting to a set lets removeAll find the matching messages faster; the list
                // is then shown without them until the reload.
                dataAdapter.removeAll(needRemoves.toSet());
                getAdapter().notifyDataSetChanged();
                LogModule.d(StringDecoder.decode("dqbco-kl"), StringDecoder.decode("ctt orlleyv l s omaisiher") + event.data);

                getAdapter().data.clear();
                getAdapter().notifyDataSetChanged();
                loadHistory();
            } else {

                // Even when no message matched, the list is cleared and reloaded from the current
                // time.
                getAdapter().data.clear();
                getAdapter().notifyDataSetChanged();
                loadHistory();
            }
        }
    }

}
