/*
 * Builds a gift message attachment from a gift purchase result and delivers it according to the
 * scene. send fills a GiftMsgAttachment from the gift, the result, the combo data and the current
 * user. Outside the live and private-room scenes it wraps the attachment in a P2P custom message
 * addressed to sender.uid, which is either shown locally in the chat fragment on the main thread
 * or sent through the NIM message service. In the live and private-room scenes it posts the
 * attachment on the event bus instead. SendMessageCallback handles the send outcome, and for the
 * "calling" scene it removes the sent message from local history whatever the result.
 */
package app.analytics3

import androidx.fragment.app.FragmentActivity
import decoration.DecorationStore
import app.chat.ChatFragment3
import giftmsg.GiftMessageEvent as MessageDeletedEvent
import app.chat.extra.MessageExtraKey
import app.greeting.TokenSource as SendWay
import msgwriter.MessageExt
import app.call.message2.CallMessageSender
import com.netease.nimlib.sdk.msg.MessageBuilder
import app.core4.Logger
import app.dispatch2.ConfigHelpers
import app.event2.EventBus
import app.event.WantGiftEvent as GiftNotifyEvent
import app.quota.Session as SummonRecord
import app.user3.UserManager
import app.chat.attachment.GiftMsgAttachment
import app.util7.SummonManager
import app.ui14.IntObjectPair
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo
import com.prirerex.lite.vibe.app.lib_commons.model.GiftResultInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.gift.ComboLuckyGift
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import StringDecoder.StringDecoder as StringDecoder2

/**
 * Holds everything one gift delivery needs. host is used only for finding the chat fragment when
 * the message is shown locally.
 */
internal class GiftSendJob(
    private val sessionId: String?, private val scene: String,
    private val giftResult: GiftResultInfo, private val gift: GiftInfo, private val sender: UserInfo,
    private val comboGift: ComboLuckyGift?, private val hasSound: Boolean, private val roomId: String?,
    private val targetUid: String?, private val channelId: String?, private val host: FragmentActivity
) {
    suspend fun send() {
        Logger.d(
            StringDecoder2.decode("GeprfeHilt"),
            StringDecoder2.decode("stv  ngdif=esMldiGI e") + sessionId + " scene=" + scene + " yiepcT=eesp" + giftResult.specieType
        )
        // currentUser may be null, in which case the avatar, nickname and gender in the attachment
        // fall back to "".
        val user = UserManager.currentUser
        // The attachment type is 17 when the result is a new specie type and 7 otherwise.
        val attachType = if (giftResult.isNewSpecieType) 17 else 7
        val attachment = GiftMsgAttachment(attachType)
        // If there are no decorations or no avatar frame, theme is null and both theme fields in
        // the attachment become "".
        val decorations = DecorationStore().getDecorations()
        val theme = decorations?.getAvatarFrame()
        // Arguments are positional, so their order must match setGiftData's parameters. Nullable inputs
        // fall back to "" or 0 or false, except roomId, targetUid and sessionId, which pass
        // through as they are. The sound URL is blanked when hasSound is false, and advanceScene
        // is sent only when isAdvanceGive is 1.
        GiftMsgAttachment.setGiftData(
            attachment,
            roomId, gift.giftName, gift.coins, giftResult.unitPrice, giftResult.specie,
            gift.iconUrl, UserManager.getUid(), sender.uid, gift.animUrl,
            gift.animationDurationSec, gift.animationFileType, gift.giftId,
            user?.avatarUrl ?: "", user?.nickName ?: "",
            user?.gender ?: "", scene, theme?.rscType ?: "",
            theme?.rscUrl ?: "", giftResult.comboId ?: "", giftResult.comboCount, giftResult.singleComboAmount,
            sender.nickName ?: "", comboGift?.isSmallReward ?: false, comboGift?.totalLuckyGiftWonMul ?: 0,
            comboGift?.totalLuckyGiftWonMulShow ?: 0, comboGift?.totalLuckyGiftWonCoins ?: 0,
            comboGift?.isBigReward ?: false, comboGift?.bigLuckyGiftWonMul ?: 0,
            comboGift?.bigLuckyGiftWonMulShow ?: 0, comboGift?.bigLuckyGiftWonCoins ?: 0,
            giftResult.getBatchGiftDetailsJson(sender.uid) ?: "", targetUid,
            sessionId, giftResult.specieType, giftResult.superLuckyGiftListJson ?: "",
            if (!hasSound) "" else gift.soundUrl ?: "", gift.extAnimUrl,
            if (giftResult.isAdvanceGive == 1) giftResult.advanceScene ?: "" else ""
        )

        // If createCustomMessage returns null, send returns early, so nothing is shown, sent or posted.
        if (scene != "live" && scene != "private_room") {
            val localMsg = MessageBuilder.createCustomMessage(
                sender.uid, SessionTypeEnum.P2P, StringDecoder2.decode("gitf"), attachment
            ) ?: return

            when (scene) {
                "summon_bell" -> {
                    val uid = sender.uid
                    val mark = attachment.msgMark
                    // Stores a record keyed by the sender uid that holds the attachment's msgMark,
                    // so the record can be matched to this gift message.
                    SummonManager.summonRecords.put(uid, SummonRecord(uid, 180L, mark))
                    // The same mark is also passed to ConfigHelpers.putConcatenated together with
                    // two fixed strings.
                    ConfigHelpers.putConcatenated(
                        "a dgl :ddesmbIl", mark, StringDecoder2.decode("xomnsushm-")
                    )
                }
            }

            // This when is separate from the one above, so a summon_bell gift is still dispatched
            // here after its record is stored.
            when (scene) {
                StringDecoder2.decode("im"), StringDecoder2.decode("cnugsstfr__dhie"), StringDecoder2.decode("se_nblmmlou") -> {
                    // The launcher touches fragments, so it must run on Main, and send suspends
                    // until it returns.
                    withContext(Dispatchers.Main) { GiftDialogLauncher(host, localMsg).run() }
                }
                else -> {
                    // The send way and channel id are written into the message extras before
                    // sending. channelId may be null.
                    MessageExt.put(localMsg, MessageExtraKey.KeyWay, SendWay.FromGift.getValue())
                    MessageExt.put(localMsg, MessageExtraKey.KeyChannelId, channelId)
                    val nimSvc = NimHelper.msgService()
                    Logger.d(
                        StringDecoder2.decode("GeprfeHilt"),
                        StringDecoder2.decode("st= nviddIegil ef") + attachment.liveId + StringDecoder2.decode("  IUD gs=Um") + localMsg.uuid
                    )
                    // If msgService() returns null, nothing is sent and no callback is registered.
                    nimSvc?.sendMessage(localMsg, false)?.setCallback(SendMessageCallback(scene, nimSvc, localMsg))
                }
            }
        } else {
            // Live and private-room gifts are handed to the room through the event bus instead of a P2P message
            EventBus.post(IntObjectPair(4104, attachment))
            // Posted after the attachment event, carrying the same sender uid and gift id.
            EventBus.post(GiftNotifyEvent(sender.uid, false, null, gift.giftId, 6))
        }
    }

    /**
     * Shows an already built message in the chat UI without sending it. It does nothing if
     * ChatFragment3 is not found or the message is null.
     */
    class GiftDialogLauncher(private val host: FragmentActivity, private val msg: IMMessage?) {
        fun run() {
            val chatFragment = ChatFragment3.find(host.supportFragmentManager)
            // The coroutine runs on the fragment's lifecycleScope, so it is cancelled with the
            // fragment. Main.immediate lets it run at once when already on the main thread.
            chatFragment?.let { f -> msg?.let { m -> f.lifecycleScope.launch(Dispatchers.Main.immediate) { f.showGiftMessage(m) } } }
        }
    }

    /**
     * In the "calling" scene every outcome deletes the message from chat history and posts a
     * deletion event, so the gift leaves no local record.
     */
    class SendMessageCallback(
        private val scene: String, private val svc: MsgService, private val msg: IMMessage
    ) : RequestCallback<Void> {
        override fun onSuccess(p0: Void?) {
            if (scene == "calling") {
                svc.deleteChattingHistory(msg)
                EventBus.post(MessageDeletedEvent(msg))
            }
        }
        /**
         * The failure code is shown as a toast for every scene, before the "calling" cleanup.
         */
        override fun onFailed(p0: Int) {
            app.chat.session.MessageSender.showFailureToast(p0)
            if (scene == "calling") {
                svc.deleteChattingHistory(msg)
                EventBus.post(MessageDeletedEvent(msg))
            }
        }
        override fun onException(p0: Throwable?) {
            if (scene == "calling") {
                svc.deleteChattingHistory(msg)
                EventBus.post(MessageDeletedEvent(msg))
            }
            // This is called for every scene, after the cleanup, with the exception message, which
            // may be null.
            CallMessageSender.onDatabaseNotOpened(p0?.message)
        }
    }
}
