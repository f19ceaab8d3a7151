/*
 * Rebuilds the owner's message map from each recent-contact snapshot the owner emits. For each
 * contact it looks up user info, forms digest text, picks a sender by session type and reads
 * online-status attachment data into a ChatMessage. It keeps the entry only if the owner's filter
 * accepts it. The previous map is read first to set sender flags and is then replaced whole.
 * Because collectLatest is used, a newer snapshot cancels unfinished work on an older one.
 */
package app.session7

import StringDecoder.StringDecoder
import app.chat.attachment.LiveUserData
import app.chat.attachment.OnlineStatusAttachment
import app.team.TeamCache
import app.text.DigestParser
import app.user3.UserRepository
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import im.message.ChatMessage
import im.message.MessageSender
import kotlinx.coroutines.flow.collectLatest

/**
 * Merges incoming recent-contact snapshots into the session state.
 */
class RecentContactsCollector(private val owner: SessionSyncImpl) {
    /**
     * Suspends while collecting the owner's flow, so it must be called from a coroutine.
     */
    suspend fun collectRecent() {
        owner.recentContacts.collectLatest { contacts ->
            val current = owner.messages.value
            // An empty previous map, such as before the first snapshot, flags every sender as
            // urgent or vip below.
            val isNew = current.isEmpty()
            // LinkedHashMap keeps snapshot order, and contacts missing from this snapshot drop out
            // when the map is replaced.
            val built = LinkedHashMap<String, ChatMessage>()
            for (contact in contacts) {
                if (contact.contactId.length <= 0) continue
                val existing = current[contact.contactId]
                // Unchanged only when a previous entry exists and its msgType equals this
                // contact's unread count; otherwise isVip is set.
                val unchanged = existing != null && existing.msgType == contact.unreadCount
                val isVip = !unchanged
                val isTeam = contact.sessionType == SessionTypeEnum.Team
                // Team sessions look up the sending account, others the contact itself.
                val accountId = if (isTeam) contact.fromAccount else contact.contactId
                val info = UserRepository.findBasicInfo(accountId)
                val contactId = contact.contactId ?: StringDecoder.decode("")
                val unread = contact.unreadCount
                val types = MessageSync.supportedTypes
                val customization = NimUIKitImpl.getRecentCustomization()
                val rawDigest = customization?.getDefaultDigest(contact)
                val text = if (rawDigest != null) {
                    // Join the parsed segments; keep the raw digest when they yield nothing.
                    val builder = StringBuilder()
                    for (segment in DigestParser.parse(rawDigest)) {
                        builder.append(segment.text)
                    }
                    // If every parsed segment has empty text, the builder stays empty and the raw
                    // digest is used.
                    if (builder.isNotEmpty()) builder.toString() else rawDigest
                } else {
                    StringDecoder.decode("")
                }
                val sender = if (isTeam) {
                    val type = contact.sessionType
                    val cid = contact.contactId
                    val isSupported = types.contains(contact.msgType)
                    // A team not found in the cache gives a count of 0 and marks the sender
                    // urgent.
                    val room = if (cid != null && type == SessionTypeEnum.Team) TeamCache.teamMapFlow.value[cid] else null
                    val namePart = room?.icon ?: StringDecoder.decode("")
                    val count = room?.count ?: 0
                    MessageSender.GuestSender(count, namePart, info?.nickname, isSupported).apply { urgent = (room == null) || isNew }
                } else if (info != null) {
                    MessageSender.UserSender.UserSenderFactory.fromUserInfo(info).apply { vip = isNew || isVip }
                } else {
                    MessageSender.PlaceholderSender
                }
                val time = TimeUtil.getTimeShowString(owner.context, contact.time, true)
                val types2 = MessageSync.supportedTypes
                val ext = contact.extension
                // A missing or non-Int value under this extension key gives a null message id.
                val msgId = (ext?.get(StringDecoder.decode("rtdawrset_ea"))) as? Int
                val backupId = contact.recentMessageId
                val attachment = contact.attachment
                // Pinned only when the attachment is an OnlineStatusAttachment whose status is
                // Done.
                val pinned = (attachment as? OnlineStatusAttachment)?.getStatus() == LiveUserData.Done
                val bindContact = contact.attachment as? OnlineStatusAttachment
                val progress = bindContact?.getProgressInfo()
                val msCount = progress?.progress ?: 0
                val msgStatus = contact.msgStatus
                val nick = contact.fromAccount
                val entry = ChatMessage(contactId, text, unread, time, msgId, info?.avatarUrl, sender, 0L, pinned, msCount, msgStatus, nick).apply { uuid = backupId }
                // Entries the filter rejects are left out of the new map.
                if (owner.filter(entry)) {
                    built[contact.contactId] = entry
                }
            }
            owner.messages.value = built
        }
    }
}
