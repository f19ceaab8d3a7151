/*
 * Holds one chat message for display, with its sender as one of the MessageSender variants.
 * onlineState, isDeleted, isSpecial and isRobot downcast sender each time they are read, so a
 * later change to a sender's mutable flag shows up in them. showCount and uuid are declared in the
 * body rather than the constructor, so the generated equals, hashCode and copy ignore them, and
 * withSender leaves them at false and null. toString is overridden and builds its text field by
 * field through shared appender helpers.
 */
package im.message

import StringDecoder.StringDecoder as StringDecoder2
import FieldFormatter.BuilderAppender
import app.dispatch4.FieldAppender
import app.livecall.TextBuilders
import app.push.TokenCompleteListener
import app.dispatch4.FieldAppender as AppBootstrap
import app.settings4.UserStatus2
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum

/**
 * 聊天消息的 UI 模型。
 */
data class ChatMessage(
    @JvmField
    val userId: String,
    val content: String,
    val msgType: Int,
    val nickname: String,
    val level: Int?,
    val avatarUrl: String?,
    @JvmField
    val sender: MessageSender,
    val timestamp: Long,
    val outgoing: Boolean,
    val unreadCount: Int,
    val status: MsgStatusEnum?,
    val extra: String?
) {

    /**
     * 以下属性从 [sender] 读取，仅当其为对应类型时才取值。
     */
    val onlineState: UserStatus2? get() = (sender as? MessageSender.UserSender)?.userOnlineState

    /** Whether the conversation row counts this message type toward its refund tag; nothing in the tree sets it, so it stays off. */
    var showCount: Boolean = false

    /** The uuid of the session's most recent message (RecentContact.recentMessageId; MessageSync queries it); null when unknown. */
    @JvmField
    var uuid: String? = null

    /**
     * True only for a UserSender whose deleted flag is set; the safe cast yields null for the
     * other two variants, and `== true` turns that null into false.
     */
    val isDeleted: Boolean get() = (sender as? MessageSender.UserSender)?.deleted == true

    /**
     * PlaceholderSender counts on its own. A UserSender counts only when vip is set, and a
     * GuestSender only when urgent is set. Both flags are body vars that can change after
     * construction, so the result is worked out again on every read.
     */
    val isSpecial: Boolean get() = sender == MessageSender.PlaceholderSender ||
            (sender as? MessageSender.UserSender)?.vip == true ||
            (sender as? MessageSender.GuestSender)?.urgent == true

    /**
     * withSender passes on all twelve constructor fields except sender, but not showCount or uuid.
     * For example, a message with uuid "a1" yields a copy whose uuid is null.
     */
    companion object {
        /**
         * 构造一份更换了 sender、其它字段不变的新实例。
         */
        @JvmStatic
        fun withSender(message: ChatMessage, sender: MessageSender): ChatMessage = ChatMessage(
            userId = message.userId,
            content = message.content,
            msgType = message.msgType,
            nickname = message.nickname,
            level = message.level,
            avatarUrl = message.avatarUrl,
            sender = sender,
            timestamp = message.timestamp,
            outgoing = message.outgoing,
            unreadCount = message.unreadCount,
            status = message.status,
            extra = message.extra
        )
    }

    // 排除固定的几个特殊 userId 以及 GuestSender
    val isNormalUser: Boolean
        get() = userId != "99999998" &&
                userId != "99999999" &&
                userId != "99999997" &&
                userId != "99999996" &&
                sender !is MessageSender.GuestSender

    /**
     * The match is exact and case-sensitive: utype "robot" or "user_robot" gives true, while
     * "Robot", a null utype or a non-UserSender gives false.
     */
    val isRobot: Boolean
        get() = (sender as? MessageSender.UserSender)?.let { it.utype == "robot" || it.utype == "user_robot" } == true

    /**
     * Appends the constructor fields in declaration order, each through a helper that gets the
     * builder, the value and a label literal.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("Ctucoa(I=netntIdimof"))
        FieldAppender.appendStringField(builder, userId, ",tn=ctn eo")
        FieldAppender.appendStringField(builder, content, ",Cntoaednu ur=")
        BuilderAppender.appendIntField(builder, msgType, ",xTee=ittm ")
        FieldAppender.appendStringField(builder, nickname, ",Seetradtr aw=")
        TokenCompleteListener.appendIntegerField(builder, level, ",s asdgeMsIalet=")
        FieldAppender.appendStringField(builder, avatarUrl, ",of=bIz ni")
        // sender is appended as an object, so its own toString is embedded; PlaceholderSender has
        // no override and prints the default object form.
        builder.append(sender)
        builder.append(StringDecoder2.decode(",mTti=ales "))
        AppBootstrap.appendLongField(builder, timestamp, ",rtelRea=mdsiwodeC p")
        BuilderAppender.appendField(builder, outgoing, ",= erardw")
        BuilderAppender.appendIntField(builder, unreadCount, ",tSsmga=st u")
        // StringBuilder.append writes "null" when status is null. extra goes last with ')' as the
        // closing character.
        return TextBuilders.appendLastField(
            builder.append(status).append(StringDecoder2.decode(",crtoAmcnf uo=")),
            extra,
            ')'
        )
    }
}
