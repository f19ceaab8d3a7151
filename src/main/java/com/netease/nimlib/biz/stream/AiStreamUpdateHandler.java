/*
 * Applies a server-pushed edit to one stored message, mainly for AI streaming replies. It first
 * advances the sync cursor, then drops the update if the message is delete-tagged, missing
 * locally, or not newer than the local copy. Otherwise it copies the packet's fields onto the
 * local message, saves it, and refreshes the recent session when this message is the session's
 * latest. A finished stream clears its AI stream cache entries before listeners get the message;
 * other states notify listeners directly.
 */
package com.netease.nimlib.biz.stream;

import StringDecoder.StringDecoder;

import app.dispatch3.BundleUtils;

import image.glide.LoggingFailureListener;

import android.os.SystemClock;

import com.netease.nimlib.ai.RagParser;
import com.netease.nimlib.biz.SyncTimeStore;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.update.MessageModifyResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStatus;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.AiStreamCache;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SessionKeys;

import java.util.Collections;

public class AiStreamUpdateHandler extends BaseEventHandler {

    @Override
    public void handleEvent(BaseResponse response) {
        // A failed response is answered with a null result, and none of its packet fields are
        // read.
        if (!response.isHttpOk()) {
            reply(response, null);
            return;
        }
        LoginPacket packet = ((MessageModifyResponse) response).getItem();
        String uuid = packet.getString(11);
        int action = packet.getInt(0);
        long updateTime = packet.getLong(62);
        // The cursor moves before the deleted and missing checks, so it still advances when the
        // update is later dropped. Action 5 moves the roam time; any other action moves the sync
        // time.
        if (action == 5) {
            SyncTimeStore.updateRoamTime(updateTime);
        } else {
            SyncTimeStore.updateSyncTime(updateTime);
        }

        boolean deleted = MsgDBHelper.hasDeleteTag(uuid);
        TaggedLogger.logDebug(
                StringDecoder.decode("MgaiiroetdHsfldoMyfynN"),
                StringDecoder.decode("MgarsuyyppdNlsuseeofeiisddstoonn:crMfHo e iR") + uuid + StringDecoder.decode(" eelt:Dsdei") + deleted);

        if (deleted) {
            return;
        }

        IMMessageImpl local = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
        // Without a local copy there is nothing to merge into, so the update is not stored at all.
        if (local == null) {
            return;
        }
        long localTime = local.getModifyTime();
        int subtype = packet.getInt(41);
        String content = packet.getString(9);
        String attach = packet.getString(10);
        String extension = packet.getString(15);
        String serverId = packet.getString(63);

        NIMMessageAIStreamStatus status = NIMMessageAIStreamStatus.typeOfValue(packet.getInt(67));
        TaggedLogger.logDebug(
                StringDecoder.decode("MgaiiroetdHsfldoMyfynN"),
                StringDecoder.decode("MgarsitiirRaayHcsmfnsSsto :yeaNeeopuerdtltssoenSMp dof") + status);

        // A local copy with a newer modify time wins. For example, local 200 and update 150
        // discard the update. Equal times discard it only when the stream status is NONE, so local
        // 200 and update 200 with a streaming status still apply.
        if (localTime > updateTime) {
            TaggedLogger.logDebug(
                    StringDecoder.decode("MgaiiroetdHsfldoMyfynN"),
                    BundleUtils.buildLog(" re a:trhsseneviw ner ",
                            new StringBuilder().append(local.getUuid()).append(StringDecoder.decode(" m:sotydemmf gii ")).append(localTime),
                            updateTime, ", ogine.tr i"));
            return;
        } else if (localTime == updateTime && status == NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_NONE) {
            TaggedLogger.logDebug(
                    StringDecoder.decode("MgaiiroetdHsfldoMyfynN"),
                    BundleUtils.buildLog("  emve: sirer sassa",
                            new StringBuilder().append(local.getUuid()).append(StringDecoder.decode(" m:sotydemmf gii ")).append(localTime),
                            updateTime, ", ogine.tr i"));
            return;
        }

        // The RAG list, stream status and error code are applied only when the message has an AI
        // config. Without one, the error code in the packet is ignored.
        NIMMessageAIConfig aiConfig = local.getAIConfig();
        if (aiConfig != null) {
            aiConfig.setAIRAGs(RagParser.parse(packet.getString(66)));
            aiConfig.setAIStreamStatus(status);
            // The error code is set only when the packet carries it, so an earlier code stays when
            // the field is absent.
            if (packet.hasField(61)) {
                int errorCode = packet.getInt(61);
                local.setAIErrorCode(errorCode);
                TaggedLogger.logDebug(
                        StringDecoder.decode("MgaiiroetdHsfldoMyfynN"),
                        local.getUuid() + StringDecoder.decode(" mre rm cyrf g:eaids doioo") + errorCode);
            }
        }
        local.setSubtype(subtype);
        local.setContent(content);
        local.setAttachStr(attach);
        local.setRemoteExtensionStr(extension);
        // Storing the update time as the modify time lets the check above reject any later copy of
        // this update that is older or equal.
        local.setModifyTime(updateTime);
        local.setModifyAccountId(serverId);
        // The row is saved before the latest-message query, so that query sees the new content.
        MsgDBHelper.insertOrUpdateMessage(local, true);
        IMMessageImpl recent = MsgDBHelper.queryLatestMessage(local.getSessionId(), local.getSessionType().getValue());
        // The recent session is refreshed only when this message is the newest one in its session.
        if (recent != null && uuid.equals(recent.getUuid())) {
            ServiceObservers.notifyMessage(SessionKeys.toRecentSession(local));
        }
        // Statuses valued above PLACEHOLDER count as a finished stream, so the cache is cleared
        // before listeners are told. Lower statuses notify listeners and keep the cache.
        if (status.getValue() > NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_PLACEHOLDER.getValue()) {
            long startTime = AiStreamCache.getInstance().getStartTime(local.getUuid());
            // The elapsed time uses elapsedRealtime, which does not jump when the wall clock is
            // changed.
            long timeout = SystemClock.elapsedRealtime() - startTime;
            String tag = StringDecoder.decode("AMSsategIeseram");
            StringBuilder stringBuilder = new StringBuilder();
            LoggingFailureListener.logLong("rMgpleffdcy a teei itvoisdtoMe oN ,s=y", stringBuilder, timeout, tag);
            finishAiStream(local);
        } else {
            ServiceObservers.notifyIncomingMessages(Collections.singletonList(local));
        }
    }

    /**
     * Clears every cache entry for this uuid, then notifies listeners with the final message.
     */
    private static void finishAiStream(IMMessageImpl m) {
        AiStreamCache.getInstance().removeStream(m.getUuid());
        AiStreamCache.getInstance().removeChunks(m.getUuid());
        AiStreamCache.getInstance().removePending(m.getUuid());
        AiStreamCache.getInstance().removeBuffer(m.getUuid());
        ServiceObservers.notifyIncomingMessages(Collections.singletonList(m));
    }
}
