/*
 * Decides, for each incoming IM message, whether the SDK should ignore it, and along the way
 * reports analytics events, removes duplicate call-record messages by uuid, forwards team
 * notifications and sends the remaining messages to the event bus or to push notifications.
 * Control runs top to bottom through one method with early returns, so the order of checks decides
 * which side effects a message gets. Shared state lives in MessageCache (the uuid set, the
 * cacheLoaded flag and the info flow) and in AppGlobals.appTag, which this filter both reads and
 * reassigns.
 */
package app.chat.filter

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.analytics4.EventBuilder
import app.pelratro.NotificationDispatcher
import app.call3.NotificationHelper
import app.call5.ListHelper as ValueFormatter2
import app.chat.attachment.CallInviteAttachment
import app.chat.attachment.CallRecord
import app.chat.attachment.DefaultAttachment
import app.chat.attachment.FallbackAttachment
import app.chat.attachment.GiftMsgAttachment
import app.chat.attachment.SpecialMsgAttachment
import app.core4.ActivityTracker
import app.core4.Logger
import app.core4.UserConfigProvider
import app.dispatch2.AppUtils
import app.dispatch3.ErrorLog
import app.event2.EventBus
import app.flow.AppScope
import app.push.AppGlobals
import app.message.model.ChatMessage
import app.popup2.PopupStateHolder
import app.user3.UserManager
import app.userfilter.isFilteredAccount
import app.util.log.LogHelper
import app.util7.SummonManager
import log.api.Analytics
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.lib_commons.model.CustomSeatMsgEvent
import com.prirerex.lite.vibe.app.lib_commons.model.NimMessageInfo
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.IMMessageFilter
import com.netease.nimlib.sdk.team.model.LeaveTeamAttachment
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/**
 * startTime is compared with System.currentTimeMillis(), so it must be epoch milliseconds. For
 * example, a filter created at T that sees a message at T+5000 is still inside the 8000 ms window
 * used near the end.
 */
class MessageFilter(val startTime: Long) : IMMessageFilter {
    /**
     * A return of true marks the message as ignored. A null message is reported and ignored before
     * anything else runs.
     */
    override fun shouldIgnore(message: IMMessage?): Boolean {
        LogHelper.appendAndSend(StringBuilder().append(StringDecoder.decode("r =ccteetnevnoied")), message?.content, Logger, StringDecoder.decode("IyntorixP"))
        if (message == null) {
            Analytics.EventDispatcher.report(EventBuilder(StringDecoder.decode("acgleir_lvueo_ean_grsm_si")), false , 3)
            return true
        }
        val uuid = message.uuid
        val messageType = message.msgType
        val messageLogBuilder = StringBuilder()
        messageLogBuilder.append(StringDecoder.decode("mmegaeT.espssyg=") + message.msgType
                + StringDecoder.decode(",.eahsme=aasegttntmc") + message.attachment
                + StringDecoder.decode(",.x=restnmooetesismgEeane") + message.remoteExtension
                + StringDecoder.decode(",.emrTaislstf=yCmneegpoe") + message.fromClientType
                + StringDecoder.decode("\uff0c.kogcnctsambexeiellEsasna=") + message.callbackExtension)
        val builder = EventBuilder(StringDecoder.decode("acsa_oereeesvimgr_aeg"))
        builder.putParam(ValueFormatter2.reportKey("ex0t", builder, messageLogBuilder.toString(), "ms_pyget"), messageType.toString())
        builder.putParam(StringDecoder.decode("nts_mm_emgii"), message.time.toString())
        builder.putParam(StringDecoder.decode("ni_dmsmig_"), message.uuid)
        // Only custom messages with a non-empty uuid go through duplicate and sender checks. Every
        // other message goes straight to the shared report below.
        if (!uuid.isNullOrEmpty() && messageType == MsgTypeEnum.custom) {
            val content = message.attachment
            if (content is CallRecord) {
                val loaded = MessageCache.cacheLoaded.get()
                Logger.i(StringDecoder.decode("IyntorixP"), StringDecoder.decode("c ltlsmgslai :") + MessageCache.receivedUuids().size + StringDecoder.decode(",ahcel:cnEabe") + loaded)
                // cacheLoaded is set before the load, and runBlocking holds the calling thread
                // until the stored uuids are returned. Clearing first discards anything added to
                // the set before the first load.
                if (!loaded) {
                    MessageCache.receivedUuids().clear()
                    val list = MessageCache.receivedUuids()
                    MessageCache.cacheLoaded.set(true)
                    // Fill the uuid cache once before the first duplicate check
                    list.addAll(runBlocking { MessageCache.loadCachedUuids() })
                }
                try {
                    builder.putParam(StringDecoder.decode("cziec_eash"), MessageCache.receivedUuids().size.toString())
                    // A duplicate is reported with an error tag and returned as ignored. It is not
                    // added again, and no info is emitted for it.
                    if (MessageCache.receivedUuids().contains(uuid)) {
                        //重复的消息
                        Logger.e(StringDecoder.decode("IyntorixP"), StringDecoder.decode("mnernvaehioorct    eeec") + message.uuid)
                        builder.putParam(StringDecoder.decode("eorrr"), StringDecoder.decode("mutlplei"))
                        Analytics.EventDispatcher.report(builder, false , 3)
                        return true
                    }
                } catch (e: Exception) {
                    ErrorLog.logError("lo ie :trrsre", StringBuilder(), e, Logger, StringDecoder.decode("IyntorixP"))
                    builder.putParam(StringDecoder.decode("eorrr"), StringDecoder.decode("lorrse_irt"))
                }
                val from = message.fromAccount
                // A filtered sender's message is ignored before its uuid is recorded, so a later
                // copy of it is checked again.
                if(UserManager.isFilteredAccount(from)) {
                    Logger.e(StringDecoder.decode("IyntorixP"), StringDecoder.decode("uro dreir ") + message.uuid)
                    builder.putParam(StringDecoder.decode("miud_"), message.uuid)
                    builder.putParam(StringDecoder.decode("eorrr"), StringDecoder.decode("uri_rrdoe"))
                    Analytics.EventDispatcher.report(builder, false , 3)
                    return true
                }
                // The uuid is recorded only after both checks pass. tryEmit does not suspend, and
                // its Boolean result is not used here.
                MessageCache.receivedUuids().add(uuid)
                val info = NimMessageInfo(uuid, content.getAction())
                MessageCache.messageInfoFlow.tryEmit(info)
            }
        }
        // This receive event is reported once for every non-null message that was not already
        // returned as a duplicate or as coming from a filtered sender.
        Analytics.EventDispatcher.report(builder, false , 3)
        if (messageType == MsgTypeEnum.notification) {
            if (message.sessionType == SessionTypeEnum.Team) {
                // A non-suspending emit is tried first. If it fails, a suspending emit is launched
                // in AppScope so the notification still reaches NotificationDispatcher.events.
                if (!NotificationDispatcher.events.tryEmit(message)) {
                    AppScope.scope.launch {
                        NotificationDispatcher.events.emit(message)
                    }
                }
                val attachment = message.attachment
                val attach = attachment as? NotificationAttachment
                val type = attach?.type
                // The result is true only when a membership change concerns the current user: an
                // invite or kick whose targets contain UserManager.uid, or a leave sent by that
                // user. For example, KickMember with targets [uid] gives true, so the method
                // returns false and the message is kept. Every other team notification is
                // forwarded and then ignored, while non-team notifications fall through.
                val isMeRooom = when (type) {
                    NotificationType.InviteMember, NotificationType.KickMember -> {
                        val me = UserManager.uid
                        val member = message.attachment as? MemberChangeAttachment
                        member?.targets?.contains(me) == true
                    }
                    NotificationType.LeaveTeam -> {
                        val me = UserManager.uid
                        val member = message.attachment as? LeaveTeamAttachment
                        message.fromAccount == me
                    }
                    else -> false
                }
                return !isMeRooom
            }
        }

        val remoteExtension = message.remoteExtension
        // A "relation_message" origin emits the popup state. If the foreground activity is a
        // FragmentActivity, FragmentPermissionCoroutine runs in that activity's lifecycle scope,
        // which is cancelled when the activity is destroyed.
        if (remoteExtension?.get(StringDecoder.decode("ms_orgmf")) as? String == "relation_message") {
            PopupStateHolder.state.emitOrLaunch(Unit)
            val activity = ActivityTracker.currentActivity as? FragmentActivity
            if (activity != null) {
                activity.lifecycle.coroutineScope.launch {
                    (FragmentPermissionCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        }

        when{
            // FallbackAttachment is always ignored. A SpecialMsgAttachment is kept only when the
            // current uid is its recipient, and any other custom attachment falls through.
            messageType == MsgTypeEnum.custom && message.attachment is FallbackAttachment -> {
                return true
            }
            messageType == MsgTypeEnum.custom -> {
                val attachment = message.attachment
                val special = attachment as? SpecialMsgAttachment
                if (special != null) {
                    return !special.isRecipient(UserManager.uid)
                }
            }
        }
        val ext = message.callbackExtension
        val clzId = message.fromClientType
        // A non-empty callbackExtension that is not valid JSON is treated as if the flag were
        // false.
        if (clzId != 32 && (ext.isNullOrEmpty() || runCatching { JSONObject(ext).optBoolean(StringDecoder.decode("saven_rhlreded")) }.getOrDefault(false) == false)
        ) {
            // This event is reported when the client type is not 32 and the flag is missing or
            // false. For example, an extension of "{}" makes optBoolean return false, so the event
            // is sent.
            val builder2 = EventBuilder(StringDecoder.decode("acs_hoveedi__aergmv_gd_aenareneesselorr"))
            builder2.putParam(StringDecoder.decode("ex0t"), message.uuid)
            Analytics.EventDispatcher.report(builder2, false , 3)
        }
        // For an interviewee, any message with a remote extension starts a user-info update on
        // MessageCache.dispatcher. The update does not affect the return value.
        if (AppUtils.isCurrentUserInterviewee()&&message.remoteExtension!=null) {
            AppScope.scope.launch(MessageCache.dispatcher) {
                (UpdateUserInfoCoroutine(message, null) as suspend CoroutineScope.() -> Unit)(this)
            }
        }

        when {
            // Call-related custom messages (a CallRecord, a CallInviteAttachment, or a gift whose
            // scene is "calling") are reported, saved on the IO dispatcher and ignored. CallRecord
            // messages reach this point only after passing the duplicate checks above.
            messageType == MsgTypeEnum.custom && (
                    message.attachment is CallRecord
                            || message.attachment is CallInviteAttachment
                            || (message.attachment is GiftMsgAttachment && (message.attachment as GiftMsgAttachment).scene == "calling")
                    ) -> {
                val builder3 = EventBuilder(StringDecoder.decode("acoorhredrsg_olen_evug_aIie"))
                builder3.putParam(StringDecoder.decode("ni_dmsmig_"), message.uuid)
                Analytics.EventDispatcher.report(builder3, false , 3)
                Logger.i(StringDecoder.decode("mtsdergci"), StringDecoder.decode("filter ") + message.direct + StringDecoder.decode("  ") + message.uuid)
                GlobalScope.launch(Dispatchers.IO) {
                    TeamMessageSaver(message)
                }
                return true
            }
        }

        // Every message that reaches this point is passed to SummonManager. A custom-seat sender
        // also posts a CustomSeatMsgEvent.
        if (UserConfigProvider.isCustomSeatAccount(message.fromAccount)) {
            EventBus.post(CustomSeatMsgEvent())
        }
        SummonManager.handleMessage(message, false)
        // Until login sync has completed, nothing is posted or pushed; only the final return
        // applies.
        if (LoginSyncDataStatusObserver.getInstance().hasSyncCompleted()) {
            // Shortly after the filter was created the message is posted as an event instead of a push
            if (System.currentTimeMillis() - startTime < 8000) {
                Logger.e(StringDecoder.decode("d-iqmn"), StringDecoder.decode("fiirninait ifo ttinotsc"))
                EventBus.post(ChatMessage(message))
            } else {
                // After the window, a non-empty appTag suppresses this push, and the tag is then
                // reassigned, so only one message is skipped this way.
                val chatMessage = ChatMessage(message)
                if (!TextUtils.isEmpty(AppGlobals.appTag)) {
                    Logger.e(StringDecoder.decode("d-iqmn"), StringDecoder.decode("fu a hi,otttmncoecsrnor finiw"))
                    AppGlobals.appTag = StringDecoder.decode("")
                } else {
                    val nimMessage = chatMessage.message
                    if (nimMessage == null) {
                        NotificationHelper.handlePush(chatMessage)
                    } else {
                        val extension = nimMessage.remoteExtension
                        val userId = nimMessage.fromAccount
                        // A push is sent only when all of these hold: the sender is not filtered,
                        // an extension exists, its "stylish" value equals "1", the sender is not a
                        // custom-seat account, and the attachment is not an advance-scene-relation
                        // gift. Failing any one of these only logs.
                        if (UserManager.isFilteredAccount(userId) || extension == null) {
                            Logger.e(StringDecoder.decode("d-iqmn"), StringDecoder.decode("rhfewaniutrcontonios i t"))

                        } else if(extension.get(StringDecoder.decode("stylish")) != "1" || UserConfigProvider.isCustomSeatAccount(nimMessage.fromAccount) ) {
                            Logger.e(StringDecoder.decode("d-iqmn"), StringDecoder.decode("rhfewaniutrcontonios i t"))
                        } else {
                            val attachment = nimMessage.attachment
                            if (attachment != null && attachment is GiftMsgAttachment && attachment.isAdvanceSceneRelation) {
                                Logger.d(StringDecoder.decode("d-iqmn"), StringDecoder.decode("rhf li iwte ietnnonaartnwhuittoicofgsir t o"))
                            } else {
                                NotificationHelper.handlePush(chatMessage)
                            }
                        }
                    }
                }
            }
        }
        // Of the messages that get this far, only those with a DefaultAttachment are ignored, and
        // all others are kept.
        return message.attachment is DefaultAttachment
    }

}
