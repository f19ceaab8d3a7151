/*
 * Merges a batch of synced or roamed message updates into messages already stored on the device.
 * Each pulled message replaces its stored copy only when its modify time is strictly newer, and it
 * keeps the stored status. The merged messages are saved together. Finished AI streams have their
 * cache entries cleared, and a recent session is refreshed wherever an updated message is that
 * session's latest. The sync or roam cursor advances after the writes, and then listeners receive
 * every merged message.
 */
package com.netease.nimlib.biz.stream;

import StringDecoder.StringDecoder;

import android.util.Pair;

import com.netease.nimlib.SdkRuntime;
import com.netease.nimlib.biz.SyncTimeStore;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.e.batch.BatchListResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.push.packet.property.LoginPacket;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStatus;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.session.AiStreamCache;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.Message2;
import com.netease.nimlib.session.MessageFactory;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SessionKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MessageSyncHandler extends BaseEventHandler {

    private Map<Short, BaseRequest> handlersByType = new ConcurrentHashMap<>();

    @Override
    public void handleEvent(BaseResponse response) {
        // A failed response is answered with a null result before any item is parsed.
        if (!response.isHttpOk()) {
            reply(response, null);
            return;
        }
        BatchListResponse batch = (BatchListResponse) response;
        List<LoginPacket> pulls = batch.getItems();
        long timestamp = batch.getTimestamp();
        // One bulk query, keyed by uuid, gives the stored copy of each pulled message without a
        // lookup per item.
        Map<String, IMMessage> stored = MsgDBHelper.queryMsgMapByProperty(pulls);
        ArrayList<IMMessageImpl> sharded = new ArrayList<>();
        SdkRuntime.ensureReady();
        for (LoginPacket pull : pulls) {
            IMMessageImpl sync = MessageFactory.create(pull, false, false);
            if (sync == null) {
                continue;
            }

            IMMessageImpl stored2 = (IMMessageImpl) stored.get(sync.getUuid());
            // Only messages that already have a local row are merged. A pulled message with no
            // stored copy is not inserted here.
            if (stored2 != null) {
                long storedUt = stored2.getModifyTime();
                long pullUt = sync.getModifyTime();
                // The stored copy wins ties. For example, stored 300 and pulled 300 are skipped,
                // while pulled 301 replaces it.
                if (storedUt >= pullUt) {
                    TaggedLogger.logDebug(
                            StringDecoder.decode("MgiesfoanMHyaortmfiRoldNdy"),
                            stored2.getUuid() + StringDecoder.decode(" m:sotydemmf gii ") + storedUt
                                    + StringDecoder.decode(" re a:trhsseneviw ner ") + pullUt + StringDecoder.decode(", ogine.tr i"));
                    continue;
                }
                // The merged message takes the stored status in place of the one built from the
                // packet.
                sync.setStatus(stored2.getStatus());
                sharded.add(sync);
            }
        }
        // The converted list is what gets saved and reported, so everything after this works from
        // it and not from the raw merge list.
        List<IMMessageImpl> recipients = SessionKeys.convertMessages(sharded, false);
        MsgDBHelper.insertOrUpdateMessages(recipients, true);
        ArrayList<IMMessageImpl> messages2 = new ArrayList<>();
        messages2.addAll(recipients);
        HashMap<String, IMMessage> map = new HashMap<>();
        HashSet<Pair<String, SessionTypeEnum>> sessions = new HashSet<>();
        // The uuid map lets the session loop match each recent contact's latest message id. Pair
        // equality collapses duplicates, so each session is queried once.
        for (IMMessageImpl m : messages2) {
            map.put(m.getUuid(), m);
            sessions.add(new Pair(m.getSessionId(), m.getSessionType()));
            NIMMessageAIConfig cfg = m.getAIConfig();
            if (cfg != null) {
                NIMMessageAIStreamStatus status = cfg.getAIStreamStatus();
                // A status above PLACEHOLDER marks a finished stream, so all four cache entries
                // for that uuid are removed.
                if (status.getValue() > NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_PLACEHOLDER.getValue()) {
                    AiStreamCache.getInstance().removeStream(m.getUuid());
                    AiStreamCache.getInstance().removeChunks(m.getUuid());
                    AiStreamCache.getInstance().removePending(m.getUuid());
                    AiStreamCache.getInstance().removeBuffer(m.getUuid());
                }
            }
        }
        ArrayList<Message2> recents = new ArrayList<>();
        for (Pair<String, SessionTypeEnum> s : sessions) {
            Message2 sessionx = MsgDBHelper.queryRecentContact((String) s.first, (SessionTypeEnum) s.second);
            if (sessionx != null) {
                // A session is refreshed only when its current latest message is among the updated
                // ones.
                IMMessageImpl lmsg = (IMMessageImpl) map.get(sessionx.getRecentMessageId());
                if (lmsg != null) {
                    Message2 rs = SessionKeys.toRecentSession(lmsg);
                    if (rs != null) {
                        recents.add(rs);
                    }
                }
            }
        }
        if (!recents.isEmpty()) {
            ServiceObservers.notifyReceivedMessages(recents);
        }
        // Command 28 moves the roam cursor and any other command moves the sync cursor. This runs
        // after the writes and also when the batch merged nothing.
        if (batch.getPacket().getCommandId() == 28) {
            SyncTimeStore.updateRoamTime(timestamp);
        } else {
            SyncTimeStore.updateSyncTime(timestamp);
        }

        // Listeners get every merged message, including finished streams, whose cache was already
        // cleared above.
        ServiceObservers.notifyIncomingMessages(messages2);
    }
}
