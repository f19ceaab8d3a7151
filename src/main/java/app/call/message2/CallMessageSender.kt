/*
 * Builds custom P2P call messages from the current user and a channel, sends them through the NIM
 * message service and keeps local copies. The three send entry points all call sendCallRequest. It
 * checks its inputs, builds a CallRecord and registers type-3 messages in FollowHolder. The rest
 * runs in a GlobalScope coroutine: it may add account-service extensions, passes the message to
 * forwardCallMessage for a local copy (except type 4), and sends only when subType is 0.
 * forwardCallMessage deduplicates by channel id through sentChannelIds, which every call shares,
 * and SendCallMessageCallback reports the outcome to analytics, asking for a relogin through
 * onDatabaseNotOpened on one specific exception message.
 */
package app.call.message2

import account.AccountService
import android.os.Process
import app.analytics4.EventBuilder
import app.calltask.AppConfig
import app.chat.attachment.CallMessage
import app.chat.attachment.CallRecord
import app.chat.extra.MessageExtraKey
import com.netease.nimlib.sdk.msg.MessageBuilder as MessageFactory
import app.chat.model.MessagePair
import app.core4.CodeMatcher as BuildFlavor
import app.core4.Logger as LogModule
import app.core4.UserConfigProvider as AppUtils
import org.greenrobot.eventbus.EventBus
import app.service.ServiceLocator
import app.user3.UserManager
import app.chat.extra.MessageExtraKey as LogHelper
import StringDecoder.StringDecoder as StringDecoder2
import live.audit.LiveRoomActions
import log.api.Analytics
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.RoomInfo
import com.prirerex.lite.vibe.app.lib_commons.model.Transfer
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.NimHelper
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * CallMessageSender
 * Builds, sends and copies call messages.
 */
object CallMessageSender {

    /**
     * Channel ids already copied by forwardCallMessage, so a channel is copied at most once unless
     * its id contains the marker checked there. It is a copy-on-write list, so coroutine threads
     * can read and add to it without extra locking. Entries are never removed, so the list grows
     * for the lifetime of the object.
     */
    private val sentChannelIds = CopyOnWriteArrayList<String>()

    // Only true for the flavors 7, 8, 44 and 40 when the current user is an interviewee.
    private val interviewMode: Boolean
        get() = BuildFlavor.isAnyOf(7, 8, 44, 40) &&
            (UserManager.getCurrentUser()?.isInterviewee == true)

    // ══════════════════════════════════════════════════════════════════════
    // PUBLIC API
    // ══════════════════════════════════════════════════════════════════════

    /** Sends a call message without a completion callback. */
    fun sendCallMessage(
        type: Int, account: String?, channel: String?,
        extra: CallExtraInfo, sessionId: String?,
        direct: Int, time: Long?,
        subType: Int, receipt: String
    ) {
        // Passes null for onPrepared, so with a non-zero subType the local copy is made but no one
        // is notified and no message is sent.
        sendCallRequest(type, account, channel, extra, sessionId, direct, time, subType, receipt, null)
    }

    /** Sends a call message of type 3, using the call tag id as receipt. */
    fun sendTaggedCallMessage(
        account: String?, channel: String?,
        extra: CallExtraInfo, sessionId: String?,
        direct: Int,
        pretend: Int = 0, onPrepared: (() -> Unit)? = null
    ) {
        // Falls back to the decoded constant when the extra carries no call tag id.
        val receipt = extra.callTagId ?: StringDecoder2.decode("")
        // pretend becomes the subType: 0 sends the message, and any other value stops after the
        // local copy and calls onPrepared instead; time is always null here.
        sendCallRequest(3, account, channel, extra, sessionId, direct, null, pretend, receipt, onPrepared)
    }

    /**
     * The chat call's result message (CallHandler.sendCallMessage): a type-3 call message whose
     * reason is [status], with [seconds] as its time and [outgoing] as its direction, and the
     * call tag id as receipt, as [sendTaggedCallMessage] sends it. [onSendEnd] runs once the
     * message has been handed to the send (sendCallRequest sends it on its own scope).
     */
    fun send(
        roomId: String?, account: String?, content: CallExtraInfo, status: String?,
        outgoing: Int, seconds: Int, onSendEnd: (() -> Unit)?
    ) {
        // status travels as the reason in the sessionId slot, seconds is widened to Long, and
        // subType 0 means the message is actually sent.
        sendCallRequest(3, account, roomId, content, status, outgoing, seconds.toLong(), 0, content.callTagId ?: StringDecoder2.decode(""), null)
        // Runs as soon as sendCallRequest returns, before the coroutine has added extensions or
        // sent anything, so it does not mean success; it also runs when validation fails and
        // nothing is launched.
        onSendEnd?.invoke()
    }

    /** Copies an incoming type-3 call message into a new custom message, saves it locally and posts it as an event. */
    fun forwardCallMessage(originalMsg: IMMessage, imAccount: String, isInterviewer: Boolean) {
        LogModule.i(StringDecoder2.decode("gpeMTgnis"), Process.myTid().toString())
        // Only CallRecord attachments whose action is 3 are copied; any other message returns
        // silently.
        val callRec = originalMsg.getAttachment() as? CallRecord ?: return
        if (callRec.getAction() != 3) return

        LogModule.i(
            StringDecoder2.decode("g_aenregstem"),
            StringDecoder2.decode("ro osi mfno i") + callRec.toRoomInfo()?.channelId
        )

        // The copy is a CallMessage rebuilt from the record, with the same action, user, channel,
        // extra info, reason, direction and time.
        val forwardRec = CallMessage().apply {
            bindCallInfo(callRec.getAction(), callRec.toCallUser(), RoomInfo(callRec.toRoomInfo()?.channelId), callRec.toCallExtraInfo())
            reason = callRec.getReason()
            direct = callRec.getDirect()
            setTime(callRec.getTime())
            direct = callRec.getDirect()
        }

        // Chooses the peer of the local copy. Anchors and interview mode use imAccount, and
        // otherwise a record with an agent uses its anchor id, falling back to imAccount when that
        // id is null.
        val accid = if (UserManager.getCurrentUser()?.isAnchor == true || interviewMode) {
            imAccount
        } else if (callRec.hasAgent()) {
            callRec.getAnchorId() ?: imAccount
        } else {
            imAccount
        }

        // Returns silently if the factory yields null; the copy takes the original remote
        // extension, which the msg-from key is added to below.
        val sessionId = MessageFactory.createCustomMessage(accid, SessionTypeEnum.P2P, StringDecoder2.decode("Calling"), forwardRec) ?: return
        sessionId.setRemoteExtension(originalMsg.getRemoteExtension())

        // Without a channel id the copy is dropped before it is registered, saved or posted.
        val channelId = callRec.toRoomInfo()?.channelId ?: return
        // Channel ids with this marker skip deduplication and are not recorded, so they can be
        // copied again and again. Any other id is copied once: a second message for channel X
        // returns here.
        val isBusy = channelId.contains(StringDecoder2.decode("fnklhediacen__a"), false)
        if (sentChannelIds.contains(channelId) && !isBusy) return
        if (!isBusy) sentChannelIds.add(channelId)
        // Subtype 2 and the unread-count flag come from isInterviewer, while applyMessageConfig
        // always turns push off.
        sessionId.setSubtype(2)
        applyMessageConfig(sessionId, isInterviewer)
        LogHelper.putExtension(
            sessionId,
            MessageExtraKey.KeyCallChannelId,
            callRec.toRoomInfo()?.channelId ?: StringDecoder2.decode("")
        )
        // The copy is registered and marked in FollowHolder under its uuid, as sendCallRequest
        // does for type-3 messages.
        FollowHolder.put(sessionId.getUuid(), sessionId)
        FollowHolder.mark(sessionId.getUuid())

        val sdk: MsgService? = NimHelper.msgService()

        // The direction is copied from the original message.
        sessionId.setDirect(originalMsg.getDirect())
        // Repeats the peer choice on the attachment's account, but tests forwardRec.hasAgent()
        // rather than callRec's, and only when FollowHolder reports the message.
        if (FollowHolder.contains(sessionId)) {
            if (UserManager.getCurrentUser()?.isAnchor == true || interviewMode) {
                forwardRec.account = imAccount
            } else {
                if (forwardRec.hasAgent()) {
                    forwardRec.account = callRec.getAnchorId() ?: imAccount
                } else {
                    forwardRec.account = imAccount
                }
            }
        }
        // The msg-from key is set only when the channel id splits on the separator into more than
        // one part. The first part is compared with the current uid: channel "123_456" with uid
        // "123" takes the first value, and any other uid the second.
        val ext = sessionId.getRemoteExtension() ?: HashMap()
        val parts = channelId.split(StringDecoder2.decode("_"))
        if (parts.size > 1) {
            ext[MessageExtraKey.KeyMsgFrom.key()] =
                if (parts[0] == UserManager.getUid()) StringDecoder2.decode("rl_yacml_") else StringDecoder2.decode("r_s_lalnreacw")
            sessionId.setRemoteExtension(ext)
        }

        LogModule.i(
            StringDecoder2.decode("smlalgdnsce"),
            FollowHolder.contains(sessionId).toString() + StringDecoder2.decode("  ") + channelId + StringDecoder2.decode("   ") + sessionId
        )

        // In interview mode, or without a message service, the copy is not saved locally and is
        // only posted on the EventBus.
        if (!interviewMode && sdk != null) sdk.saveMessageToLocal(sessionId, false)
        // Posted as a MessagePair in every case that reaches here, even when nothing was saved.
        EventBus.getDefault().post(MessagePair(sessionId))
    }

    // ══════════════════════════════════════════════════════════════════════
    // Core send
    // ══════════════════════════════════════════════════════════════════════

    fun sendCallRequest(
        msgType: Int,
        account: String?,
        channel: String?,
        extra: CallExtraInfo,
        sessionId: String?,
        direct: Int,
        time: Long?,
        subType: Int,
        receipt: String?,
        onPrepared: (() -> Unit)?
    ) {
        // A non-empty account, channel and current uid are required; otherwise a failure event is
        // reported and the method returns before anything is built or launched, so onPrepared
        // never runs.
        val me = UserManager.getCurrentUser()
        LogModule.i(
            StringDecoder2.decode("CeMaeprlHglls"),
            StringDecoder2.decode("s a stdt=a rnclCnoel .ait") + msgType + StringDecoder2.decode(",tocacn =u  ") + account + StringDecoder2.decode(",lh=Inne c da ") + channel + StringDecoder2.decode(",pl =  ayTcel") + extra + StringDecoder2.decode(", osn er=a ") + sessionId + StringDecoder2.decode(",  i et=m") + time + StringDecoder2.decode(", i= u d") + me?.uid
        )

        if (account.isNullOrEmpty() || channel.isNullOrEmpty() || me?.uid.isNullOrEmpty()) {
            LogModule.i(StringDecoder2.decode("CeMaeprlHglls"), StringDecoder2.decode("s ala alt.ivfnaddCei id.lnal"))
            val event = EventBuilder(StringDecoder2.decode("al_aeovrtalfe_nic_alg"))
            event.put(StringDecoder2.decode("tiudrtea_g"), account)
            event.put(StringDecoder2.decode("cdhnleaIn"), channel)
            event.put(StringDecoder2.decode("udi"), me?.uid)
            event.put(StringDecoder2.decode("seeritvm_"), time.toString())
            event.put(StringDecoder2.decode("c_atgdlli_a"), receipt)
            event.put(StringDecoder2.decode("mnsAitgoc"), msgType.toString())
            Analytics.report(event, false, 3)
            return
        }

        // The record carries the current user's profile as a CallUser, with subType passed among
        // the profile fields and age defaulting to 0; the target account is stored only for
        // direction 1.
        val callData = CallRecord().apply {
            fillFrom(msgType, CallUser(me?.uid, me?.nickName, me?.avatarUrl, subType, me?.gender, me?.age ?: 0, me?.addressNew), RoomInfo(channel), extra)
            setReason(sessionId)
            setDirect(direct)
            setTime(time)
            if (direct == 1) setAccount(account)
        }

        val transfer: Transfer? = extra.transfer
        // The send target is the transfer's anchor id only when the user is not an anchor, not in
        // interview mode and the transfer has an agent; otherwise, or when that anchor id is null,
        // it is the account.
        val accId = if (UserManager.getCurrentUser()?.isAnchor == true ||
            interviewMode ||
            transfer == null ||
            !transfer.isAgentExist) account else transfer.anchorId ?: account
        // Returns silently if no message could be built, again without calling onPrepared.
        val sessionId2 = MessageFactory.createCustomMessage(accId, SessionTypeEnum.P2P, StringDecoder2.decode("Calling"), callData) ?: return

        // Type 1 gets subtype 1 and every other type 2; the config then disables unread counting
        // and push.
        sessionId2.setSubtype(if (msgType == 1) 1 else 2)
        applyMessageConfig(sessionId2, false)
        LogHelper.putExtension(sessionId2, MessageExtraKey.KeyLet, StringDecoder2.decode("1"))
        LogHelper.putExtension(sessionId2, MessageExtraKey.KeyCallChannelId, channel)

        // Only type 3 is registered in FollowHolder, before the coroutine starts.
        if (msgType == 3) {
            FollowHolder.put(sessionId2.getUuid(), sessionId2)
            FollowHolder.mark(sessionId2.getUuid())
        }

        // Everything below runs later on a GlobalScope coroutine, so the caller returns before
        // extensions, the local copy or the send happen, and nothing cancels this work.
        GlobalScope.launch {
            // Account-service extensions are added before the copy and the send, so both carry
            // them; a null user info leaves them unset.
            if (AppUtils.isFeatureEnabled()) {
                val c = ServiceLocator.get(AccountService::class.java) as AccountService
                val cashInfo = c.fetchUserInfo(sessionId2.getSessionId())
                if (cashInfo != null) {
                    LogHelper.putExtension(sessionId2, MessageExtraKey.KeyCashLevel, cashInfo.cashLevel ?: StringDecoder2.decode(""))
                    LogHelper.putExtension(sessionId2, MessageExtraKey.KeyMsgGroup, cashInfo.msgGroup)
                }
            }

            // The built message is passed to forwardCallMessage, which copies only records with
            // action 3, so type 4 is skipped here and other actions return inside it; false keeps
            // unread counting off on the copy.
            if (msgType != 4) {
                forwardCallMessage(sessionId2, account, false)
            }

            LogModule.i(StringDecoder2.decode("coercdllr_a"), StringDecoder2.decode("lnedc losa"))

            var sdk: MsgService? = NimHelper.msgService()
            // A non-zero subtype only prepares the message; it is not sent.
            if (subType != 0) {
                // onPrepared runs on the coroutine's default-dispatcher thread, after the local
                // copy, and the message is never sent.
                onPrepared?.invoke()
                return@launch
            }

            val event = EventBuilder(StringDecoder2.decode("alg_aneaclerov_t"))
            event.put(StringDecoder2.decode("msgUuid"), sessionId2.uuid)
            event.put(StringDecoder2.decode("mosSgeidIssn"), sessionId2.sessionId)
            event.put(StringDecoder2.decode("mnsAitgoc"), msgType.toString())
            event.put(StringDecoder2.decode("cdhnleaIn"), channel)
            event.put(StringDecoder2.decode("sermiveT"), time.toString())
            event.put(StringDecoder2.decode("c_atgdlli_a"), receipt)
            event.put(StringDecoder2.decode("irsahc_on"), AppUtils.isFeatureEnabled().toString())
            event.put(StringDecoder2.decode("fi_mixet"), AppConfig.status.toString())
            Analytics.report(event, false, 3)

            // If the SDK is not ready, waits up to 10 000 ms on the IO dispatcher and looks the
            // service up again; if it is still null, the message is dropped without any further
            // event.
            if (!NimSdkInitGate.isReady() || sdk == null) {
                withContext(Dispatchers.IO) { NimSdkInitGate.awaitReady(10_000L) }
                sdk = NimHelper.msgService()
            }

            if (sdk != null) {
                // Only the callback reports the outcome, so a null future leaves the send
                // unreported.
                val future: InvocationFuture<Void>? = sdk.sendMessage(sessionId2, true)
                future?.setCallback(
                    SendCallMessageCallback(
                        msgType, account, channel,
                        extra, sessionId, time, me,
                        sessionId2, receipt
                    )
                )
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    // MESSAGE CALLBACK
    // ══════════════════════════════════════════════════════════════════════

    class SendCallMessageCallback(
        private val msgType: Int,
        private val account: String?,
        private val channel: String?,
        private val extra: CallExtraInfo,
        private val sessionId: String?,
        private val time: Long?,
        private val user: UserInfo?,
        private val message: IMMessage,
        private val receipt: String?
    ) : RequestCallback<Void> {

        /**
         * Reports a delivered message with the same fields as the pre-send event in
         * sendCallRequest, so the two can be matched by uuid.
         */
        override fun onSuccess(result: Void?) {
            LogModule.i(
                StringDecoder2.decode("CeMaeprlHglls"),
                StringDecoder2.decode("s . ls=scdseenalntcc oaCiu ") + msgType + StringDecoder2.decode(",tocacn =u  ") + account + StringDecoder2.decode(",lh=Inne c da ") + channel + StringDecoder2.decode(",fl =  anIcol") + extra + StringDecoder2.decode(", osn er=a ") + sessionId + StringDecoder2.decode(",  i et=m") + time + StringDecoder2.decode(", i= u d") + user?.uid
            )
            val event = EventBuilder(StringDecoder2.decode("al__natacvlroceus_ge"))
            event.put(StringDecoder2.decode("msgUuid"), message.uuid)
            event.put(StringDecoder2.decode("mosSgeidIssn"), message.sessionId)
            event.put(StringDecoder2.decode("mnsAitgoc"), msgType.toString())
            event.put(StringDecoder2.decode("cdhnleaIn"), channel)
            event.put(StringDecoder2.decode("sermiveT"), time.toString())
            event.put(StringDecoder2.decode("c_atgdlli_a"), receipt)
            event.put(StringDecoder2.decode("irsahc_on"), AppUtils.isFeatureEnabled().toString())
            event.put(StringDecoder2.decode("fi_mixet"), AppConfig.status.toString())
            Analytics.report(event, false, 3)
        }

        /**
         * The failure event puts the SDK's code in the extra field and uses the same event name as
         * the validation failure in sendCallRequest.
         */
        override fun onFailed(code: Int) {
            LogModule.i(
                StringDecoder2.decode("CeMaeprlHglls"),
                StringDecoder2.decode("s dlflalineaC(") + code + StringDecoder2.decode(")nta co =i. ") + msgType + StringDecoder2.decode(",tocacn =u  ") + account + StringDecoder2.decode(",lh=Inne c da ") + channel + StringDecoder2.decode(",fl =  anIcol") + extra + StringDecoder2.decode(", osn er=a ") + sessionId + StringDecoder2.decode(",  i et=m") + time + StringDecoder2.decode(", i= u d") + user?.uid
            )
            val event = EventBuilder(StringDecoder2.decode("al_aeovrtalfe_nic_alg"))
            event.put(
                StringDecoder2.decode("msgUuid"),
                message.uuid
            )
            event.put(
                StringDecoder2.decode("mosSgeidIssn"),
                message.sessionId
            )
            event.put(StringDecoder2.decode("mnsAitgoc"), msgType.toString())
            event.put(StringDecoder2.decode("cdhnleaIn"), channel)
            event.put(
                StringDecoder2.decode("sermiveT"),
                time.toString()
            )
            event.put(StringDecoder2.decode("c_atgdlli_a"), receipt)
            event.put(StringDecoder2.decode("ex0t"), code.toString())
            Analytics.report(event, false, 3)
        }

        /**
         * Builds the same report as onFailed, with the exception message in place of the code (a
         * null exception gives the text "null"), then checks for the closed-database case.
         */
        override fun onException(exception: Throwable?) {
            LogModule.i(
                StringDecoder2.decode("CeMaeprlHglls"),
                StringDecoder2.decode("s olil(cCetpndxenea") + exception?.message + StringDecoder2.decode(")nta co =i. ") + msgType + StringDecoder2.decode(",tocacn =u  ") + account + StringDecoder2.decode(",lh=Inne c da ") + channel + StringDecoder2.decode(",fl =  anIcol") + extra + StringDecoder2.decode(", osn er=a ") + sessionId + StringDecoder2.decode(",  i et=m") + time + StringDecoder2.decode(", i= u d") + user?.uid
            )
            val event = EventBuilder(StringDecoder2.decode("al_aeovrtalfe_nic_alg"))
            event.put(StringDecoder2.decode("msgUuid"), message.uuid)
            event.put(StringDecoder2.decode("mosSgeidIssn"), message.sessionId)
            event.put(StringDecoder2.decode("mnsAitgoc"), msgType.toString())
            event.put(StringDecoder2.decode("cdhnleaIn"), channel)
            event.put(StringDecoder2.decode("sermiveT"), time.toString())
            event.put(StringDecoder2.decode("c_atgdlli_a"), receipt)
            event.put(
                StringDecoder2.decode("ex0t"),
                exception?.message.toString()
            )
            Analytics.report(event, false, 3)
            onDatabaseNotOpened(exception?.message)
        }
    }

    @JvmStatic
    fun onDatabaseNotOpened(message: String?) {
        // Only this exact message text triggers a relogin request through LiveRoomActions; any
        // other message, or null, is ignored.
        if (message == "MsgDatabase is not opened. Please login first!") {
            (ServiceLocator.get(LiveRoomActions::class.java) as LiveRoomActions).requestRelogin(StringDecoder2.decode("nlniign__tmoo"))
        }
    }


    private fun applyMessageConfig(
        log: IMMessage,
        enableUnreadCount: Boolean = false
    ) {
        // Each call installs a new config, with unread counting as given and push always off,
        // replacing any config the message had.
        log.setConfig(CustomMessageConfig().also {
            it.enableUnreadCount = enableUnreadCount
            it.enablePush = false
        })
    }
}
