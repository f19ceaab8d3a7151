package app.session7

import android.content.Context
import app.recent.RecentUnreadManager
import com.netease.nimlib.sdk.msg.model.RecentContact
import im.message.ChatMessage
import im.message.MessageSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A conversation list built from the recent contacts: RecentContactsCollector turns each snapshot
 * into rows kept by [filter]; the positions the page reports go through [countChannel], the user
 * ids to load for them through [idChannel].
 */
class SessionSyncImpl(
    val context: Context,
    private val scope: CoroutineScope,
    val filter: (ChatMessage) -> Boolean,
) : ChatDataSource {

    val recentContacts: Flow<List<RecentContact>> = RecentUnreadManager.recentFlow

    /** The rows by contact id, in snapshot order (a LinkedHashMap, as ValuesCollector reads it). */
    val messages = MutableStateFlow<Map<String, ChatMessage>>(LinkedHashMap())

    val countChannel = Channel<Int>(Channel.CONFLATED)
    val idChannel = Channel<Set<String>>(Channel.CONFLATED)

    private val loadedIds = HashSet<String>()

    override val items: StateFlow<List<ChatMessage>> =
        ValuesFlow(messages).stateIn(scope, SharingStarted.Eagerly, emptyList())

    init {
        scope.launch { RecentContactsCollector(this@SessionSyncImpl).collectRecent() }
        scope.launch { MessageCountCollector(this@SessionSyncImpl).collectCounts() }
        scope.launch { IdSetCollector(this@SessionSyncImpl).collectIds() }
    }

    override fun prepare() {
        countChannel.trySend(0)
    }

    override fun scrollTo(position: Int) {
        countChannel.trySend(position)
    }

    /** The user rows up to [position] (inclusive) whose users are not loaded yet. */
    fun applyCount(position: Int) {
        val rows = items.value
        if (rows.isEmpty()) return
        val last = position.coerceIn(0, rows.size - 1)
        val ids = rows.subList(0, last + 1)
            .filter { it.sender is MessageSender.UserSender && it.userId !in loadedIds }
            .map { it.userId }
            .toSet()
        if (ids.isNotEmpty()) idChannel.trySend(ids)
    }

    /** Loads the users of [ids] once each, so the next snapshot finds them in the cache. */
    fun applyIds(ids: Set<String>) {
        for (id in ids) {
            if (!loadedIds.add(id)) continue
            scope.launch { account.UserRepository.fetchUserInfo(id) }
        }
    }
}
