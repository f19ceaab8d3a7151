/*
 * Sends chat-message analytics events built from an IMMessage's remote extension, uuid, type,
 * session id and content. reportMessage assembles the EventBuilder and hands it to
 * Analytics.EventDispatcher.report. reportMessageBeforePay calls it directly on the caller's
 * thread, while reportMessageShow filters the message and launches a coroutine that calls it
 * later. The filter drops messages with no uuid, uuids already present in reportJob, outgoing
 * messages and messages for which isShowLocal is true. Launched reports run inside the app-wide
 * scope on an IO dispatcher limited to one task at a time.
 */
package com.netease.nim.base.common.util;

import app.analytics4.EventChain;

import app.analytics4.EventBuilder;

import app.flow.AppScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import StringDecoder.StringDecoder;
import kotlinx.coroutines.Job;
import app.core.CoroutineLauncher;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlinx.coroutines.Dispatchers;

import java.util.LinkedHashMap;
import java.util.Map;

import log.api.Analytics;

public final class MessageSenderSourceReporter {
    public static final MessageSenderSourceReporter INSTANCE = new MessageSenderSourceReporter();
    private static final String ACTION_CHAT_MESSAGE_SHOW = "chat_receive_message_show";
    private static final String ACTION_CHAT_MESSAGE_BEFORE_PAY = "chat_receive_message_before_pay";
    private static final String KEY_MSG_REMOTE_SENDER_SOURCE_TYPE = "sender_source_type";
    private static final String KEY_MSG_REMOTE_ACTUAL_UID = "anchor_uid";
    private static final String TAG = "MessageShowReporter";
    private static final CoroutineScope coroutineScope;
    /**
     * Launched show-report jobs keyed by message uuid; the presence of a key is what blocks a
     * repeat report.
     */
    private static final Map<String, Job> reportJob;
    private static final CoroutineDispatcher dispatcher;

    private MessageSenderSourceReporter() {
    }

    private static void getDispatcher$annotations() {
    }

    static {
        // Single-threaded dispatcher so reports run one after another
        dispatcher = Dispatchers.getIO().limitedParallelism(1, null);
        // App-wide scope with the limited dispatcher added to its context.
        coroutineScope = CoroutineScopeKt.plus(AppScope.appScope, dispatcher);
        reportJob = new LinkedHashMap<>();
    }

    final void reportMessage(IMMessage message, String action) {
        String remoteSenderSourceType;
        Object value;
        String msgTypeName = null;
        Map<String, Object> remoteExt = message.getRemoteExtension();
        // Both extension lookups tolerate a missing map or key by giving null, and any non-null
        // value is turned into text with toString.
        if (remoteExt == null || (value = remoteExt.get(StringDecoder.decode("sopserdtc_ru_neeey"))) == null) {
            remoteSenderSourceType = null;
        } else {
            remoteSenderSourceType = value.toString();
        }
        String sessionId = message.getSessionId();
        if (sessionId == null) {
            sessionId = StringDecoder.decode("");
        }
        String actualUid = (remoteExt == null || (value = remoteExt.get(StringDecoder.decode("aiudcron_h"))) == null) ? null : value.toString();
        EventBuilder builder = new EventBuilder(action);
        String sourceType = remoteSenderSourceType;
        // A missing source type is sent as a decoded default rather than null.
        builder.putParam(StringDecoder.decode("sopserdtc_ru_neeey"), sourceType == null ? StringDecoder.decode("") : sourceType);
        builder.putParam(StringDecoder.decode("ms_iugdu"), message.getUuid());
        String msgTypeKey = StringDecoder.decode("ms_pyget");
        MsgTypeEnum msgType = message.getMsgType();
        if (msgType != null) {
            msgTypeName = msgType.toString();
        }
        EventChain.putPair(builder, msgTypeKey, msgTypeName, "tiudrtea_g", sessionId);
        // The uid parameter is added only when it is non-null and non-empty; otherwise it is left
        // out entirely.
        if (!(actualUid == null || actualUid.length() == 0)) {
            builder.putParam(StringDecoder.decode("aiudtlac_u"), actualUid);
        }
        // Custom, image and audio messages report their attachment instead of the text content
        String content;
        // Attachment text is used only when the type is custom, image or audio and both the
        // attachment and its string are non-null; for example, an image whose getAttachment() is
        // null falls back to getContent().
        if (message.getMsgType() != MsgTypeEnum.custom && message.getMsgType() != MsgTypeEnum.image
                && message.getMsgType() != MsgTypeEnum.audio || message.getAttachment() == null
                || message.getAttachStr() == null) {
            content = message.getContent();
        } else {
            content = message.getAttachStr();
            if (content == null) {
                content = StringDecoder.decode("");
            }
        }
        builder.putParam(StringDecoder.decode("menott_gncs"), content);
        Analytics.EventDispatcher.report(builder, false, 3);
    }

    public final void reportMessageShow(IMMessage message) {
        byte b;
        if (message.getUuid() == null) {
            return;
        }
        if (reportJob.get(message.getUuid()) != null) {
            return;
        }
        // b is 1 only for outgoing messages, so a sent message returns here and only received ones
        // are reported.
        if (message.getDirect() == MsgDirectionEnum.Out) {
            b = 1;
        } else {
            b = 0;
        }
        if (b != 0) {
            return;
        }
        if (MessageShowExtKt.isShowLocal(message)) {
            return;
        }
        // The job is stored under the uuid right after launch, so a second call for the same
        // message returns at the earlier check, even while the first report is still pending.
        reportJob.put(message.getUuid(), CoroutineLauncher.launch(coroutineScope, dispatcher, null, new MessageSenderSourceReporter$reportMessageShow$1(message, null), 2));
    }

    public final void reportMessageBeforePay(IMMessage message) {
        // Runs immediately on the caller's thread, with none of the uuid, direction or duplicate
        // checks of reportMessageShow.
        reportMessage(message, StringDecoder.decode("cesoae_aiey_frgta_evprseb_ceemh"));
    }
}
