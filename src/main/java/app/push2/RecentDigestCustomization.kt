/*
 * Builds the preview text for one recent conversation from its RecentContact. getDefaultDigest
 * switches on the message type. Text messages get a prefix chosen by draft status, and media types
 * map to bracketed string resources. Tip messages are looked up through the message service by the
 * recent message id. Team notifications depend on whether the current user from UserManager is a
 * target or the sender. Other types use an extension entry or custom attachment summaries.
 */
package app.push2

import android.content.Context
import app.chat.attachment.CallAttachment
import app.chat.attachment.CallInviteAttachment
import app.chat.attachment.BaseAttachment
import app.chat.attachment.GiftMsgAttachment
import app.chat.attachment.GroupInviteAttachment
import app.chat.attachment.HintAttachment
import app.chat.attachment.LiveRoomAttachment
import app.chat.attachment.OnlineStatusAttachment
import app.chat.attachment.SpecialMsgAttachment
import Collections2.ListJoiner
import app.core4.AppResources
import app.ext.ExtensionReader
import app.gift.anim.GiftAnimationHelper
import StringDecoder.StringDecoder
import app.user3.UserManager
import app.util.text.TextBuilders
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.NimHelper
import com.netease.nim.uikit.api.model.recent.RecentCustomization
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import java.util.ArrayList
import kotlin.jvm.internal.FileHelper

/**
 * 最近会话的摘要（预览文本）
 */
class RecentDigestCustomization : RecentCustomization() {
    /**
     * Most branches assign digest and fall through to the single return at the end. The
     * notification-cast failure and several custom-attachment cases return early instead.
     */
    override fun getDefaultDigest(contact: RecentContact): String {
        // The application singleton supplies the Context, so callers pass only the contact; it is
        // used just for getString lookups.
        val context: Context = DatingApplication.instance
        var digest = ""
        when (contact.msgType) {
            MsgTypeEnum.text -> {
                // If msgStatus is draft, the prefix is the bracketed qr4 string; otherwise it is
                // the decoded literal. contact.content is then appended after the prefix in a
                // builder created with a ' ' char.
                digest = (TextBuilders.newBuilderWithChar(
                    if (contact.msgStatus == MsgStatusEnum.draft) FileHelper.inBrackets(
                        context.getString(R.string.qr4)
                    ) else StringDecoder.decode(""), ' '
                )
                    .append(contact.content)).toString()
            }

            // Each media type maps to its own bracketed resource string, and contact.content is
            // not read.
            MsgTypeEnum.image -> {
                digest = FileHelper.inBrackets(context.getString(R.string.qrv))
            }

            MsgTypeEnum.video -> {
                digest = FileHelper.inBrackets(context.getString(R.string.qrw))
            }

            MsgTypeEnum.audio -> {
                digest = FileHelper.inBrackets(context.getString(R.string.qrg))
            }

            MsgTypeEnum.location -> {
                digest = FileHelper.inBrackets(context.getString(R.string.qro))
            }

            MsgTypeEnum.file -> {
                digest = FileHelper.inBrackets(context.getString(R.string.qrx))
            }

            // Audio/video call records follow the same pattern as the media types, using qrt.
            MsgTypeEnum.avchat -> {
                digest = FileHelper.inBrackets(context.getString(R.string.qrt))
            }

            MsgTypeEnum.tip -> {
                // The query takes a list of uuids, so the single recentMessageId is wrapped in a
                // one-element list.
                val uuids: MutableList<String?> = ArrayList<String?>()
                uuids.add(contact.recentMessageId)
                val msgs: MutableList<IMMessage>?
                msgs = NimHelper.msgService()?.queryMessageListByUuidBlock(uuids)
                // msgs is null when msgService() returns null, through the safe call, or when the
                // query returns null. It is empty when no stored message matches. Both cases fall
                // back to the bracketed qrs text.
                if (msgs != null && !msgs.isEmpty()) {
                    digest = ListJoiner.itemOf<IMMessage>(msgs).content
                } else {
                    digest = FileHelper.inBrackets(context.getString(R.string.qrs))
                }
            }

            MsgTypeEnum.notification -> {
                // The safe cast also covers a null attachment. Either way the method returns the
                // bracketed qrk text at once and skips the notification switch.
                val attachment = contact.attachment as? NotificationAttachment
                    ?: return FileHelper.inBrackets(context.getString(R.string.qrk))
                // This uid is compared against invite/kick targets and against the sender for
                // LeaveTeam.
                val account = UserManager.instance.uid
                when (attachment.type) {
                    NotificationType.InviteMember -> {
                        // The qcn text is shown only when the current user is among the invite
                        // targets, and it is used without FileHelper.inBrackets. Any other case falls back to
                        // qrk.
                        val ma = attachment as? MemberChangeAttachment
                        // When targets is null, contains is never called and the bracketed qrk
                        // fallback is used.
                        val targets: MutableList<String?>? = ma?.targets
                        digest =
                            if (ma != null) if (targets != null && targets.contains(account)) context.getString(
                                R.string.qcn
                            ) else FileHelper.inBrackets(context.getString(R.string.qrk)) else FileHelper.inBrackets(
                                context.getString(R.string.qrk)
                            )
                    }

                    // Mirrors InviteMember but shows the unbracketed j5i text when the current
                    // user was among those kicked.
                    NotificationType.KickMember -> {
                        val ma = attachment as? MemberChangeAttachment
                        val targets: MutableList<String?>? = ma?.targets
                        digest =
                            if (ma != null) if (targets != null && targets.contains(account)) context.getString(
                                R.string.j5i
                            ) else FileHelper.inBrackets(context.getString(R.string.qrk)) else FileHelper.inBrackets(
                                context.getString(R.string.qrk)
                            )
                    }

                    // Only a leave sent by the current user shows qp_, unbracketed. Leaves by
                    // others show the bracketed qrk text.
                    NotificationType.LeaveTeam -> digest = if (contact.fromAccount == account) context.getString(
                        R.string.qp_
                    ) else FileHelper.inBrackets(context.getString(R.string.qrk))

                    else -> digest = FileHelper.inBrackets(context.getString(R.string.qrk))
                }
            }

            else -> {
                // 带扩展字段的消息
                if (contact.extension != null && contact.extension.get(StringDecoder.decode("les_etgsartn_mc")) != null) {
                    // When the extension key is present, the attachment types are tested in this
                    // order and the first match returns. The gift digest is "[" + qrq + decoded
                    // literal + the text GiftAnimationHelper builds from userId, giftName and
                    // userGender.
                    if (contact.attachment is GiftMsgAttachment) {
                        val attachment = contact.attachment as GiftMsgAttachment
                        return "[" + AppResources.getString5(R.string.qrq) + StringDecoder.decode("] ") + GiftAnimationHelper.buildGiftMessage(
                            attachment.userId,
                            attachment.giftName,
                            attachment.userGender
                        )
                    }
                    // 检查附件是否是直播间
                    if (contact.attachment is LiveRoomAttachment) {
                        val attachment = contact.attachment as LiveRoomAttachment
                        return attachment.getSummary()
                    }
                    // 检查附件是否是在线状态
                    if (contact.attachment is OnlineStatusAttachment) {
                        val attachment = contact.attachment as OnlineStatusAttachment
                        return attachment.getSummary()
                    }
                    // 检查附件是否是通话
                    if (contact.attachment is CallAttachment) {
                        val attachment = contact.attachment as CallAttachment
                        return attachment.getSummary()
                    }
                    // 检查附件是否是提示消息
                    if (contact.attachment is HintAttachment) {
                        val attachment = contact.attachment as HintAttachment
                        return attachment.getSummary()
                    }
                    // 检查附件是否是群聊邀请（GroupInviteAttachment）
                    if (contact.attachment is GroupInviteAttachment) {
                        // Group invites always return the fixed jd0 resource and read nothing from
                        // the attachment.
                        return AppResources.getString5(R.string.jd0)
                    }
                    // 检查是否是特殊消息
                    if (contact.attachment is SpecialMsgAttachment) {
                        val attachment = contact.attachment as SpecialMsgAttachment
                        // The special-message text is built with the current uid, so its wording
                        // can vary by viewer.
                        return attachment.getPlainSpecialMessage(UserManager.instance.uid)
                    }
                    // Reached only when none of the listed attachment types matched. The digest is
                    // then whatever ExtensionReader.read returns for the literal key string and
                    // the extension map.
                    digest = ExtensionReader.read("les_etgsartn_mc", contact.extension)
                } else if (contact.attachment is BaseAttachment) {
                    // 礼物消息特殊处理
                    if (contact.attachment is GiftMsgAttachment) {
                        // This branch runs when the extension is null or lacks the key. Gifts get
                        // the same bracketed-label format as at the extension branch.
                        val attachment = contact.attachment as GiftMsgAttachment
                        return "[" + AppResources.getString5(R.string.qrq) + StringDecoder.decode("] ") + GiftAnimationHelper.buildGiftMessage(
                            attachment.userId,
                            attachment.giftName,
                            attachment.userGender
                        )
                    }
                    // 通话邀请消息不显示摘要
                    else if (contact.attachment is CallInviteAttachment) {
                        digest = StringDecoder.decode("")
                    } else if (contact.attachment is SpecialMsgAttachment) {
                        val attachment = contact.attachment as SpecialMsgAttachment
                        return attachment.getPlainSpecialMessage(UserManager.instance.uid)
                    } else {
                        // Any other BaseAttachment subtype supplies its own summary.
                        digest = (contact.attachment as BaseAttachment).getSummary()
                    }
                } else {
                    // Attachments that are not BaseAttachment, with no matching extension entry,
                    // get the same bracketed qrk fallback as unrecognised notifications.
                    digest = FileHelper.inBrackets(context.getString(R.string.qrk))
                }
            }
        }
        // Only reached by branches that assigned digest. Early returns above bypass this line.
        return digest
    }
}
