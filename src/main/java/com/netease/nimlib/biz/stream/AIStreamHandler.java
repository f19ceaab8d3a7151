/*
 * Builds AI streaming replies from pushed chunks. Each pushed item is dropped if its message is
 * revoked; otherwise it is timestamped, parsed into a chunk and added to a per-uuid sorted set
 * held by SessionStateManager. When the first chunk stored for a message is not index 0, earlier
 * chunks are requested, and the uuid stays in pendingUuids until the response callback has merged.
 * Pushes arriving in that window are stored but not merged. Each merge concatenates the stored
 * payloads into a cloned message and passes it to the incoming-message observers, so cached
 * objects are not edited here.
 */
package com.netease.nimlib.biz.stream;

import StringDecoder.StringDecoder;

import android.os.SystemClock;

import com.netease.nimlib.ai.RagInfoParser;
import com.netease.nimlib.ai.constant.ChatCategory;
import com.netease.nimlib.ai.packet.AIChatResponse;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.dispatch.BaseEventHandler;
import com.netease.nimlib.biz.request.impl.BlackListRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.handler.ListResponse;
import com.netease.nimlib.biz.e.update.SingleItemPacket;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.invoke.ServiceObservers;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.marshal.LoginPacket;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStatus;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIConfig;
import com.netease.nimlib.sdk.msg.model.NIMMessageAIStreamChunk;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.MsgDBHelper;
import com.netease.nimlib.session.SessionStateManager;

import java.util.Collections;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class AIStreamHandler extends BaseEventHandler {
    private volatile boolean active = false;
    /**
     * Holds uuids with a chunk fetch in flight. onReceive reads it and the request callback writes
     * it, so a concurrent set is used and neither side locks.
     */
    private final Set<String> pendingUuids = new CopyOnWriteArraySet<>();

    /**
     * Asks for the chunks before the given one, taking sender, receiver and AI account from the
     * stored message. Field 8 is the chunk's index minus one, floored at zero: index 5 gives 4,
     * and index 0 gives -1, which becomes 0.
     */
    private BlackListRequest buildPacket(AIChatResponse chunk, IMMessageImpl template) {
        LoginPacket pkt = new LoginPacket();
        pkt.put(1, chunk.getAccountId());
        pkt.put(2, chunk.getSessionId());
        pkt.put(3, chunk.getCategory().getValue());
        pkt.put(4, template.getFromAccount());
        pkt.put(5, template.getReceiverId());
        pkt.put(6, template.getAIConfig().getAccountId());
        int offset = chunk.getMessageIndex() - 1;
        pkt.put(7, 0);
        pkt.put(8, offset >= 0 ? offset : 0);
        return new BlackListRequest(pkt);
    }

    @Override
    public void onReceive(BaseResponse response) {
        // The cast assumes the dispatcher routes only SingleItemPacket responses here; any other
        // type throws ClassCastException.
        SingleItemPacket singleItem = (SingleItemPacket) response;
        LoginPacket item = singleItem.getItem();
        if (item == null) {
            return;
        }
        String uuid = item.getString(11);
        // Revoked messages return before the access time is updated, so they leave no state
        // behind.
        if (SessionStateManager.getInstance().isRevoked(uuid)) {
            TaggedLogger.logDebug(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("rAMobidhi Isfmriletg  iccetsy,=ayssISiades n a   ueeteeavliem ,edtr f Nng") + uuid);
            return;
        }
        // The previous access time is read before it is overwritten, so the log shows the gap
        // since the last push. elapsedRealtime is monotonic since boot, so clock changes do not
        // skew it.
        long prevModifyTime = SessionStateManager.getInstance().getLastAccess(uuid);
        long now = SystemClock.elapsedRealtime();
        SessionStateManager.getInstance().updateAccessTime(uuid, now);
        Logger.info(StringDecoder.decode("AMSsategIeseram"), StringDecoder.decode("rAMosavaNt=Is t aoeef rycsdt,S e igeimtleeep") + (now - prevModifyTime));
        // The same `now` later goes to touchMessage as the message's modify time.
        handleMessageSync(singleItem.getPacket(), item, now);
    }

    private void handleMessageSync(Packet packet, LoginPacket item, long modifyTime) {
        String uuid = item.getString(11);
        String sendServiceId = item.getString(12);
        long createTime = item.getLong(62);
        String chunkStr = item.getString(10);
        // The in-memory lookup comes first, and the database is read only when it misses.
        IMMessageImpl localMessage = SessionStateManager.getInstance().findMessageByUuid(uuid);
        if (localMessage == null) {
            Logger.info(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("rAMobri,Iiee e l Sa,aunveytldINasttim egSc   etgcu msrMalf=ii n ssete") + uuid);
            localMessage = (IMMessageImpl) MsgDBHelper.queryMessageByUuid(uuid);
            if (localMessage == null) {
                return;
            }
            NIMMessageAIConfig aiConfig = localMessage.getAIConfig();
            if (aiConfig == null) {
                return;
            }
            // Any status above placeholder counts as in progress or failed. A chunk created before
            // the stored message's last modify time is then treated as stale: status streaming,
            // modifyTime 2000 and createTime 1500 means the chunk is dropped. This check only runs
            // for messages loaded from the database.
            boolean isDoingOrFailure = aiConfig.getAIStreamStatus().getValue() > NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_PLACEHOLDER.getValue();
            if (isDoingOrFailure && createTime < localMessage.getModifyTime()) {
                return;
            }
        }
        NIMMessageAIConfig aiConfig = localMessage.getAIConfig();
        if (aiConfig == null) {
            return;
        }
        // RAG info from field 66 is applied only when none is set, so the first value seen is
        // kept.
        if (aiConfig.getAIRAGs() == null && item.has(66)) {
            aiConfig.setAIRAGs(RagInfoParser.parse(item.getString(66)));
        }
        // The uuid is passed in the sessionId slot. On bad JSON the chunk keeps its defaults, such
        // as index 0 and no payload.
        AIChatResponse inputChunk = parseMessageList(uuid, sendServiceId, localMessage.getSessionType(), createTime, chunkStr);
        SortedSet<AIChatResponse> localChunks = SessionStateManager.getInstance().getChunks(uuid);
        if (localChunks != null && !localChunks.isEmpty()) {
            AIChatResponse lastChunk = localChunks.last();
            int inMsgIndex = inputChunk.getMessageIndex();
            int localMsgIndex = lastChunk.getMessageIndex();
            // chunk indexes are not contiguous
            if (localMsgIndex != inMsgIndex - 1 && !SessionStateManager.getInstance().hasReportedGap(uuid)) {
                SessionStateManager.getInstance().resetChunks(uuid);
                // The id list is built from localChunks, the reference read before the reset call.
                StringBuilder sb = buildIdList(localChunks, inMsgIndex, localMsgIndex);
                TaggedLogger.logDebug(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("isddde:rn roxei") + sb);
                ReportSender.reportPacketResultText(packet, 0, ReportState.CHUNK_MISSING, ReportType.AI_STREAM, uuid, sb.toString());
            }
        }
        // The returned set decides the next step. Its size is checked right away to tell a lone
        // chunk from a continuing stream.
        SortedSet<AIChatResponse> chunks = SessionStateManager.getInstance().addChunkAndGet(uuid, inputChunk);
        if (chunks != null && !chunks.isEmpty()) {
            SessionStateManager.getInstance().touchMessage(localMessage, modifyTime);
            // first chunk received but earlier ones are missing: fetch them
            if (chunks.size() == 1 && inputChunk.getMessageIndex() != 0) {
                sendStream(inputChunk, localMessage);
            } else {
                // a fetch of the missing chunks is still in progress
                if (pendingUuids.contains(uuid)) {
                    TaggedLogger.logDebug(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("naIhs narwgCowre eniksuintpt oeiS sAsm"));
                    return;
                }
                // This runs both for a lone chunk at index 0 and for every later chunk once no
                // fetch is pending.
                mergeChunks(localMessage, inputChunk, chunks);
            }
        }
    }

    /**
     * Produces text such as "[0,1,2],5". Every stored index except the one equal to localMsgIndex
     * gets a trailing comma, and the incoming index follows the bracket. localMsgIndex comes from
     * last(), so in sorted order it is the final element.
     */
    private static StringBuilder buildIdList(SortedSet<AIChatResponse> chunks, int inMsgIndex, int localMsgIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("["));
        for (AIChatResponse localChunk : chunks) {
            if (localChunk.getMessageIndex() != localMsgIndex) {
                sb.append(localChunk.getMessageIndex());
                sb.append(StringDecoder.decode(","));

            } else {
                sb.append(localChunk.getMessageIndex());
            }
        }
        sb.append(StringDecoder.decode("],"));
        sb.append(inMsgIndex);
        return sb;
    }

    /**
     * Session types other than P2P, Team and SUPER_TEAM map to OTHER. The JSON fields are read
     * with opt getters, so a missing key gives 0 or an empty string instead of throwing. A null or
     * malformed chunkStr is caught and logged, and the chunk is returned with only id, account,
     * category and timestamp set. A finish flag of 1 becomes read=true.
     */
    private static AIChatResponse parseMessageList(String sessionId, String sendServiceId, SessionTypeEnum sessionType, long createTime, String chunkStr) {
        AIChatResponse chunk = new AIChatResponse();
        chunk.setSessionId(sessionId);
        chunk.setAccountId(sendServiceId);
        if (sessionType == SessionTypeEnum.P2P) {
            chunk.setCategory(ChatCategory.P2P);
        } else if (sessionType == SessionTypeEnum.Team) {
            chunk.setCategory(ChatCategory.TEAM);
        } else if (sessionType == SessionTypeEnum.SUPER_TEAM) {
            chunk.setCategory(ChatCategory.SUPER_TEAM);
        } else {
            chunk.setCategory(ChatCategory.OTHER);
        }
        chunk.setTimestamp(createTime);
        try {
            JSONObject object = new JSONObject(chunkStr);
            chunk.setPayload(object.optString(StringDecoder.decode("mgs")));
            chunk.setMessageType(object.optInt(StringDecoder.decode("tyep")));
            chunk.setMessageIndex(object.optInt(StringDecoder.decode("iedxn")));
            chunk.setRead(object.optInt(StringDecoder.decode("fnsihi")) == 1);
        } catch (Throwable e) {
            TaggedLogger.logError(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("pSurtksmoerarnIereaAhC  r"), e);
        }
        return chunk;
    }

    private void mergeChunks(IMMessageImpl message, AIChatResponse addedChunk, SortedSet<AIChatResponse> chunks) {
        // The message and its AI config are cloned and copied, so the observers get a separate
        // object and the cached message stays as it was.
        IMMessageImpl msg = message.clone();
        NIMMessageAIConfig aiConfig = msg.getAIConfig();
        if (aiConfig != null) {
            aiConfig = aiConfig.copy();
            msg.setAIConfig(aiConfig);
        }
        if (addedChunk != null) {
            TaggedLogger.logVerbose(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("ncsfnRsi:iMheeuviigoatdeceeMo,yfdek") + addedChunk.getMessageIndex() + StringDecoder.decode(",fnhsi:i") + addedChunk.isRead());
            NIMMessageAIStreamChunk streamChunk = new NIMMessageAIStreamChunk(addedChunk.getPayload(), msg.getTime(), addedChunk.getTimestamp(), addedChunk.getMessageType(), addedChunk.getMessageIndex());
            // The modify time only moves forward. An older chunk leaves both the time and the
            // modifier account unchanged.
            if (addedChunk.getTimestamp() > msg.getModifyTime()) {
                msg.setModifyTime(addedChunk.getTimestamp());
                msg.setModifyAccountId(msg.getFromAccount());
            }
            if (aiConfig != null) {
                // The status is set to streaming even when the chunk's finish flag is set.
                aiConfig.setAIStreamStatus(NIMMessageAIStreamStatus.NIM_MESSAGE_AI_STREAM_STATUS_STREAMING);
                aiConfig.setAIStreamLastChunk(streamChunk);
            }
        }
        if (chunks != null) {
            // The content is the concatenation of payloads in sorted order, with null payloads
            // skipped: "Hel", null, "lo" gives "Hello".
            StringBuilder sb = new StringBuilder();
            for (AIChatResponse c : chunks) {
                if (c.getPayload() != null) {
                    sb.append(c.getPayload());
                }
            }
            msg.setContent(sb.toString());
            if (aiConfig != null && aiConfig.getAIRAGs() == null) {
                // first() throws on an empty set. Callers in handleMessageSync check for emptiness
                // before calling.
                AIChatResponse firstChunk = chunks.first();
                if (firstChunk != null && firstChunk.getRagInfos() != null) {
                    aiConfig.setAIRAGs(firstChunk.getRagInfos());
                }
            }
        }
        ServiceObservers.notifyIncomingMessages(Collections.singletonList(msg));
    }

    private void sendStream(AIChatResponse chunk, final IMMessageImpl template) {
        // The uuid is marked pending before submitting, so chunks arriving during the fetch are
        // not merged. It is removed when the callback ends, after any merge.
        pendingUuids.add(template.getUuid());
        BlackListRequest request = buildPacket(chunk, template);
        // The default retry policy is used. Control returns before the response, so the uuid stays
        // pending until this callback runs.
        SessionManager.getInstance().submit(new ResponseCallback(request, RetryPolicy.DEFAULT) {
            @Override
            public void onResponse(BaseResponse response) {
                // The base handling runs before any early return.
                super.onResponse(response);
                // If the message was revoked while the fetch ran, it is released from pending and
                // not merged.
                if (SessionStateManager.getInstance().isRevoked(template.getUuid())) {
                    TaggedLogger.logDebug(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("geseae,geic tk Mttai =aetgb nituAs lhtree rd nrfs AcasseioaehsinryfmN CulSyvdI,iSI meImed  ") + template.getUuid());
                    pendingUuids.remove(template.getUuid());
                    return;
                }
                // If the message is no longer in memory, there is nothing to update, so it is only
                // unmarked.
                if (SessionStateManager.getInstance().findMessageByUuid(template.getUuid()) == null) {
                    TaggedLogger.logDebug(StringDecoder.decode("AModeenatrsaeHseNrIyfltgaSim"), StringDecoder.decode("ges,srtCtmsehraoresvmbiSu tumkeugnenIee  Ar dta"));
                    pendingUuids.remove(template.getUuid());
                    return;
                }
                SortedSet<AIChatResponse> chunks;
                // On success, the stored chunks are replaced by the fetched list. On failure, the
                // merge uses whatever is stored, including chunks pushed during the fetch.
                if (response.isHttpOk()) {
                    ListResponse listResponse = (ListResponse) response;
                    chunks = SessionStateManager.getInstance().replaceChunks(template.getUuid(), listResponse.toItems());
                } else {
                    chunks = SessionStateManager.getInstance().getChunks(template.getUuid());
                }
                // The highest-index chunk becomes the added chunk, so the last-chunk field and the
                // modify time follow the newest stored piece.
                AIChatResponse lastChunk = chunks.last();
                mergeChunks(template, lastChunk, chunks);
                // The uuid is removed only after merging, so a push handled during the merge is
                // still held back.
                pendingUuids.remove(template.getUuid());
            }
        });
    }
}
