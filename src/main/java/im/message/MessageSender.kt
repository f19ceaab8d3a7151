/*
 * Models who sent a ChatMessage. Because the interface is sealed, a `when` over it must handle
 * PlaceholderSender, GuestSender and UserSender. ChatMessage reads the variants through safe
 * casts. GuestSender.urgent, UserSender.vip and UserSender.markVisible live in class bodies, so
 * the generated equals, hashCode, copy and toString skip them. UserSenderFactory is the mapping
 * from UserBasicInfo to a UserSender.
 */
package im.message

import StringDecoder.StringDecoder as StringDecoder2
import FieldFormatter.BuilderAppender
import app.dispatch4.FieldAppender
import builders.BooleanAppender
import app.settings4.UserStatus2
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyStatus
import com.prirerex.lite.vibe.app.lib_commons.model.user.UserBasicInfo

/**
 * 消息发送者的定义。
 *
 * [ChatMessage] 的发送者取下方三种形式之一。
 */
sealed interface MessageSender {

    /**
     * 无字段的占位发送方。
     */
    object PlaceholderSender : MessageSender

    /**
     * 游客发送方；[urgent] 为不参与相等比较的可变标记。
     */
    data class GuestSender(
        val code: Int = 0,
        val title: String = StringDecoder2.decode(""),
        val subtitle: String? = null,
        val highlighted: Boolean = false
    ) : MessageSender {
        /**
         * Starts false on every new instance and is reset to false by copy();
         * ChatMessage.isSpecial reads it.
         */
        var urgent: Boolean = false

        /**
         * Prints only the four constructor fields, in order, and closes with highlighted and ')';
         * urgent is not shown.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("Tmauem=tetoC(na"))
            BuilderAppender.appendIntField(builder, code, ",mNma=etea ")
            FieldAppender.appendStringField(builder, title, ",cfaNr=e mNkomi")
            FieldAppender.appendStringField(builder, subtitle, ",cei=NhPaNwkes mor")
            return BooleanAppender.appendLastBoolean(builder, highlighted, ')')
        }
    }

    /**
     * 注册用户发送方，字段取自 [UserBasicInfo]。
     */
    data class UserSender(
        val user: Boolean,
        val level: Int,
        @JvmField val nickname: String?,
        val avatarUrl: String?,
        val specFollowStatus: String?,
        val trader: Boolean,
        val deleted: Boolean,
        val userOnlineState: UserStatus2,
        val intimacyIcon: String?,
        val intimacyStatus: IntimacyStatus,
        @JvmField val intimacyRewardCd: Long?,
        val utype: String?,
        val feedBackUser: Boolean,
        val namedStatus: Int,
        val premiumStyleProtrude: Boolean
    ) : MessageSender {
        /**
         * Read by ChatMessage.isSpecial. Like urgent, it is left out of equality and copy, so two
         * senders that differ only in vip compare equal.
         */
        var vip: Boolean = false

        /** Whether the conversation row shows this sender's mark icon; nothing in the tree sets it, so it stays off. */
        var markVisible: Boolean = false

        /**
         * Covers all fifteen constructor fields in declaration order; vip and markVisible are not
         * printed.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("Usire(U=rsse"))
            BuilderAppender.appendField(builder, user, ", elel=v")
            BuilderAppender.appendIntField(builder, level, ",mnka=inec ")
            FieldAppender.appendStringField(builder, nickname, ",Utvaar=la r")
            FieldAppender.appendStringField(builder, avatarUrl, ",luFto=we atspolsSc")
            FieldAppender.appendStringField(builder, specFollowStatus, ",eard=sirT ")
            BuilderAppender.appendField(builder, trader, ",tesiDe=dl e")
            BuilderAppender.appendField(builder, deleted, ",luOtn=ee atssniuSr")
            // userOnlineState and intimacyStatus are appended as objects, so their own toString is
            // used. Each is followed by a separately decoded label for the next field.
            builder.append(userOnlineState)
            builder.append(StringDecoder2.decode(",cla=InUcmiyni otr"))
            FieldAppender.appendStringField(builder, intimacyIcon, ",c=yiamnsu itStta")
            builder.append(intimacyStatus)
            builder.append(StringDecoder2.decode(",crteiRnaa=dmIwdmiCy "))
            // intimacyRewardCd is a nullable Long, passed to the helper as it is.
            FieldAppender.appendLongField(builder, intimacyRewardCd, ", tepu=y")
            FieldAppender.appendStringField(builder, utype, ",B=aiUesre ekcFsd")
            BuilderAppender.appendField(builder, feedBackUser, ",tasadeSun tm=")
            BuilderAppender.appendIntField(builder, namedStatus, ",mopyduriut rlmeSP=eert")
            return BooleanAppender.appendLastBoolean(builder, premiumStyleProtrude, ')')
        }

        /**
         * [UserBasicInfo] → [UserSender] 的字段搬运。
         */
        object UserSenderFactory {
            /**
             * Copies each field straight across; vip and markVisible on the result start false.
             */
            @JvmStatic
            fun fromUserInfo(info: UserBasicInfo): UserSender {
                // When intimacyRelationInfo is null, intimacyIcon becomes null and intimacyStatus
                // falls back to IntimacyStatus.NORMAL, so intimacyStatus is never null. The avatar
                // comes from displayAvatarUrl.
                return UserSender(
                    user = info.isUser,
                    level = info.level,
                    nickname = info.nickname,
                    avatarUrl = info.displayAvatarUrl,
                    specFollowStatus = info.specFollowStatus,
                    trader = info.isTrader,
                    deleted = info.isDeleted,
                    userOnlineState = info.userOnlineState,
                    intimacyIcon = info.intimacyRelationInfo?.icon,
                    intimacyStatus = info.intimacyRelationInfo?.intimacyStatus ?: IntimacyStatus.NORMAL,
                    intimacyRewardCd = info.intimacyImRewardCd,
                    utype = info.utype,
                    feedBackUser = info.isFeedBackUser,
                    namedStatus = info.namedStatus,
                    premiumStyleProtrude = info.premiumStyleProtrude
                )
            }
        }
    }

}
