/*
 * Observes batches of new messages and handles only those for the presenter's open conversation.
 * Those messages update the list panel. A finished online-status card removes the still-active
 * cards from the list, and a reply-reward flag makes the view model observe again. Gifts that
 * involve the current account can play an animation. Every later step reads the filtered list
 * built at the start. The handler ends with an analytics event for the first message and a read
 * receipt for the session's last stored message.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel
import app.chat.attachment.GiftMsgAttachment
import app.chat.attachment.LiveUserData as OnlineStatus
import app.chat.attachment.OnlineStatusAttachment
import app.chat.extra.MessageExtraKey
import app.analytics3.EventRecorder
import app.core4.ActivityTracker
import app.core4.LogModule
import app.event2.EventBus
import app.gift.anim.GiftAnimationHelper
import text.LogText
import app.message.model.RemotePayload
import com.prirerex.lite.vibe.app.lib_commons.constants.ChatScreenType
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable
import StringDecoder.StringDecoder

/** 接收当前会话的新消息：刷新列表，处理在线状态卡片与礼物消息，并发送已读回执。 */
class IncomingMessageObserver(private val presenter: ChatViewModel) : Observer<List<IMMessage>>, Serializable {
    override fun onEvent(messages: List<IMMessage>?) {
        // A null batch fails this cast, so the observer expects a non-null list.
        val messageList: List<IMMessage> = messages as List<IMMessage>
        if (messageList.isEmpty()) return

        val copy = Collections2.ListJoiner.toArrayList<IMMessage>(messageList)
        val filtered = mutableListOf<IMMessage>()
        for (msg in copy) {
            // A message must match both the session type and the session id; a message from
            // another contact is dropped even when the type matches.
            if (msg.sessionType == presenter.sessionType && msg.sessionId == presenter.account) {
                filtered.add(msg)
            }
        }
        // With no matching message nothing else runs, not even the read receipt.
        if (filtered.isEmpty()) return

        val first: IMMessage = filtered[0]
        LogModule.Logger.ErrorLogger.d(
            StringDecoder.decode("CmrtaFgtnahe"),
            StringDecoder.decode("dReiaests=e\uff0ceeceMhqgazcvi-s ") +
                    filtered.size + StringDecoder.decode(",gs=m") + first.content
        )
        if (!filtered.isEmpty()) {
            presenter.messageListPanel?.onIncomingMessage(filtered)
        }

        // hasOnlineCard turns true when any online-status attachment is Done.
        // refreshRewardProcessing turns true when any message's reply-reward extension value has
        // the string form "1".
        var hasOnlineCard = false
        var refreshRewardProcessing = false
        for (msg in filtered) {
            if (msg != null) {
                val att = msg.attachment
                if (att is OnlineStatusAttachment && att.status == OnlineStatus.Done) {
                    hasOnlineCard = true
                }
                val ext = msg.remoteExtension
                val tag = if (ext != null) {
                    ext[MessageExtraKey.KeyRefreshImReplyReward.key()]?.toString()
                } else null
                // The comparison uses toString, so an Integer 1 matches, but a Double 1.0 gives
                // "1.0" and does not.
                if ("1" == tag) {
                    refreshRewardProcessing = true
                }
            }
        }
        LogModule.Logger.ErrorLogger.d(
            StringDecoder.decode("CmrtaFgtnahe"),
            LogText.join("mig oI :scgnncm", StringBuilder(), hasOnlineCard, ",:n  ", refreshRewardProcessing)
        )
        if (refreshRewardProcessing) {
            presenter.chatViewModel.observeViewModel()
        }

        // A finished card replaces the earlier ones: after the action layout refreshes, every
        // panel message whose online-status attachment is still Active is collected and deleted.
        if (hasOnlineCard) {
            presenter.chatViewModel.refreshActionLayout()
            val listPanel = presenter.messageListPanel
            if (listPanel != null) {
                val list = listPanel.msgList
                if (list != null) {
                    val lxq = mutableListOf<IMMessage?>()
                    for (msg in list) {
                        val att = msg?.attachment
                        if (att is OnlineStatusAttachment) {
                            val status = att.status
                            if (status == OnlineStatus.Active) {
                                lxq.add(msg)
                            }
                        }
                    }
                    val arrayList = Collections2.ListJoiner.toArrayList<IMMessage?>(lxq)
                    presenter.messageListPanel?.deleteItems(arrayList, false)
                }
            }
        }

        outer@ for (item in filtered) {
            if (item == null) continue
            if (item.attachment is GiftMsgAttachment) {
                val myAccount = presenter.account
                if (myAccount == null) continue
                val from = item.fromAccount
                val to = (item.attachment as GiftMsgAttachment).userId
                // The gift counts when the sender or the gift's target user equals the presenter's
                // account. The inner break then ends the check, so one gift is handled at most
                // once even when both sides match. In the live-dialog screen it is skipped without
                // an animation.
                for (value in arrayOf(from, to)) {
                    if (value == myAccount) {
                        if (presenter.chatViewModel.screenType() !is ChatScreenType.LiveDialog) {
                            val gift = item.attachment as GiftMsgAttachment
                            // A summon_bell gift ends the whole gift loop, so later gifts in the
                            // same batch are not shown either.
                            if (gift.scene == "summon_bell") {
                                break@outer
                            }
                            if (presenter.activity != null) {
                                val a = presenter.activity
                                // If this screen's activity is not the top activity, the whole
                                // gift loop stops, and no animation plays behind another screen.
                                if (a != ActivityTracker.topActivity) {
                                    LogModule.Logger.ErrorLogger.d(
                                        StringDecoder.decode("CmrtaFgtnahe"),
                                        StringDecoder.decode("hfriTrnstNtagcotintoMveeArGi u  pcntlpoyuder:tt") +
                                                ActivityTracker.topActivity + StringDecoder.decode(" :crneutr") + presenter.activity
                                    )
                                    break@outer
                                }
                            }
                            // The payload is posted on the event bus before the animation starts
                            // on the input panel layout.
                            EventBus.post(RemotePayload(item.attachment as GiftMsgAttachment))
                            GiftAnimationHelper.showGift(
                                presenter.requireActivity(),
                                (item.attachment as GiftMsgAttachment).giftId ?: StringDecoder.decode(""),
                                (item.attachment as GiftMsgAttachment).giftCoins,
                                (item.attachment as GiftMsgAttachment).iconUrl,
                                (item.attachment as GiftMsgAttachment).giftAnimUrl,
                                (item.attachment as GiftMsgAttachment).giftAnimExtUrl,
                                (item.attachment as GiftMsgAttachment).giftAnimType,
                                (item.attachment as GiftMsgAttachment).singleComboAmount,
                                presenter.getInputPanelLayout(),
                                false,
                                (item.attachment as GiftMsgAttachment).findTargetDetails()
                            )
                        }
                        break
                    }
                }
            }
        }

        // Analytics look only at the first filtered message, and only when it carries a remote
        // extension.
        val remoteExtension = first.remoteExtension
        if (remoteExtension != null) {
            val way = remoteExtension[MessageExtraKey.KeyWay.key()] as? String ?: StringDecoder.decode("")
            val tag1 = remoteExtension[MessageExtraKey.KeyTag.key()] as? String ?: StringDecoder.decode("")
            val event = remoteExtension[MessageExtraKey.KeyEvent.key()] as? String ?: StringDecoder.decode("")
            EventRecorder.recordEvent(first.time, first.fromAccount, StringDecoder.decode("tca_th"), 0L, StringDecoder.decode("passive"))
        }

        // The receipt goes to the last stored message of the session, which need not be from this
        // batch. If the service or that message is missing, the method returns without sending a
        // receipt.
        val msgService = NimHelper.msgService()
        val msg = msgService?.queryLastMessage(presenter.account, presenter.sessionType)
        if (msg != null) {
            val service = NimHelper.msgService()
            if (service != null) {
                service.sendMessageReceipt(presenter.account, msg)
            } else {
                return
            }
        } else {
            return
        }
    }
}
