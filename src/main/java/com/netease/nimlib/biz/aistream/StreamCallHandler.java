/*
 * Turns stream-call push responses into cached chunks and redispatches the accumulated text as a
 * stream call result. handle drops failed, empty or already finished responses, records the
 * receive time and passes the property bag to handleChunk. handleChunk parses the chunk, reports
 * the first index gap per request, adds the chunk to the per-request cache and either creates a
 * new result or copies the cached one. If the first chunk seen for a request has a nonzero index,
 * sendRequest fetches the earlier chunks, and pendingRequestIds holds back dispatch for that id
 * until the reply is merged. mergeChunks rebuilds the whole message from every cached chunk and
 * hands it to AIResultDispatcher.
 */
package com.netease.nimlib.biz.aistream;

import StringDecoder.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.ai.AIMessageCache;
import com.netease.nimlib.ai.AIResultDispatcher;
import com.netease.nimlib.ai.MixPushContext;
import com.netease.nimlib.ai.packet.AIChatResponse;
import com.netease.nimlib.ai.category.AICategory;
import com.netease.nimlib.ai.model.AIModelStreamCallResultImpl;
import com.netease.nimlib.biz.SessionManager;
import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.request.impl.BlackListRequest;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.handler.ListResponse;
import com.netease.nimlib.biz.response.handler.SessionResponse;
import com.netease.nimlib.biz.task.ResponseCallback;
import com.netease.nimlib.biz.task.RetryPolicy;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.Packet;
import com.netease.nimlib.push.packet.marshal.PropertyBag;
import com.netease.nimlib.report.ReportSender;
import com.netease.nimlib.report.constant.ReportState;
import com.netease.nimlib.report.constant.ReportType;
import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallChunk;
import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;

import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamCallHandler extends DispatchCallback {
    /**
     * Request ids with a backfill request in flight. An id is added in sendRequest and removed in
     * its callback, and while it is present handleChunk caches chunks without dispatching. The set
     * is thread-safe, so the push path and the request callback can update it without extra
     * locking.
     */
    private final Set<String> pendingRequestIds = new CopyOnWriteArraySet<>();

    @Override
    public void handle(final BaseResponse response) {
        if (!response.isHttpOk()) {
            return;
        }
        SessionResponse resultResponse = (SessionResponse) response;
        PropertyBag result = resultResponse.getResult();
        if (result == null) {
            TaggedLogger.d(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("p rsel ytiuponrl"));
            return;
        }

        // Field 3 is the request id, the same key handleChunk reads. Chunks for a request the
        // cache has marked finished are ignored.
        String requestId = result.getString(3);
        if (AIMessageCache.getInstance().isFinished(requestId)) {
            TaggedLogger.d(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("rdI:qseetu") + requestId + StringDecoder.decode("ran ru rtaerottee tgelnr suhsismitlsh,s uer"));
            return;
        }

        // This is the receive time stored for the previous chunk of the same request, so the
        // logged value is the gap between consecutive chunks. For example, 1000 ms then 1250 ms
        // logs 250.
        long startTime = AIMessageCache.getInstance().getLastReceiveTime(requestId);

        // elapsedRealtime is monotonic, so the interval is not affected by wall-clock changes.
        long now = SystemClock.elapsedRealtime();
        AIMessageCache.getInstance().setLastReceiveTime(requestId, now);
        Logger.info(StringDecoder.decode("AtlrAmtglaInaeeCS"), StringDecoder.decode("rAtl  IettvSoa m,eryiClefAigeac Nldetn=ae") + (now - startTime));

        handleChunk(resultResponse.getPacket(), result, now);
    }

    private void handleChunk(Packet packet, PropertyBag result, long contentReceivedAt) {
        // Property bag fields: 1 code, 2 account id, 3 request id, 4 JSON chunk body, 5 RAG info
        // string, 6 timestamp.
        int code = result.getInteger(1);
        String accountId = result.getString(2);
        String requestId = result.getString(3);
        String msg = result.getString(4);
        long timestamp = result.getLong(6);
        boolean isFinalChunk = false;
        NIMAIModelStreamCallChunk chunk = null;
        // If msg is empty or does not parse, chunk stays null and the push is dropped before
        // anything is cached.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String content = jsonObject.optString(StringDecoder.decode("mgs"));
                // optString and optInt return empty or 0 for missing keys, so a body without these
                // keys still gives a chunk at index 0.
                int type = jsonObject.optInt(StringDecoder.decode("tyep"));
                int index = jsonObject.optInt(StringDecoder.decode("iedxn"));
                isFinalChunk = jsonObject.optInt(StringDecoder.decode("fnsihi")) == 1;
                chunk = new NIMAIModelStreamCallChunk(content, timestamp, type, index);
            } catch (JSONException e) {
                TaggedLogger.e(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("pnrcrorneae osetrt "), e);
            }
        }
        if (chunk == null) {
            TaggedLogger.d(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("slirhua CnCt umalkllnes"));
            return;
        }

        String ragInfoArray = result.getString(5);
        List<NIMAIRAGInfo> ragInfos = MixPushContext.parseRAGInfos(ragInfoArray);
        AIChatResponse response = new AIChatResponse();
        response.setSessionId(requestId);
        response.setCategory(AICategory.STREAM);
        response.setPayload(chunk.getContent());
        response.setMessageType(chunk.getType());
        response.setMessageIndex(chunk.getIndex());
        response.setTimestamp(chunk.getChunkTime());
        // The final-chunk flag travels in the response's read field.
        response.setRead(isFinalChunk);

        SortedSet<AIChatResponse> cachedChunks = AIMessageCache.getInstance().getChunks(requestId);
        if (cachedChunks != null && !cachedChunks.isEmpty()) {
            AIChatResponse lastChunk = cachedChunks.last();
            int currentIndex = response.getMessageIndex();
            int lastIndex = lastChunk.getMessageIndex();
            // A gap means the new index is not exactly one past the index of the last element in
            // the sorted cache. For example, a cached last index of 3 and a new index of 5
            // triggers it. markGapReported limits this to one report per request id, even when
            // later gaps occur.
            if (lastIndex != currentIndex - 1 && !AIMessageCache.getInstance().isGapReported(requestId)) {
                AIMessageCache.getInstance().markGapReported(requestId);
                StringBuilder foo = buildGapReport(cachedChunks, currentIndex, lastIndex);
                TaggedLogger.d(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("isddde:rn roxei") + foo);
                ReportSender.reportPacketResultText(packet, 0, ReportState.CHUNK_LOST, ReportType.AI_STREAM, requestId, foo.toString());
            }
        }

        // addChunk returns the cached set that now includes this chunk, and the merge below reads
        // it.
        SortedSet<AIChatResponse> currentChunks = AIMessageCache.getInstance().addChunk(requestId, response);

        AIModelStreamCallResultImpl callResult = AIMessageCache.getInstance().getResult(requestId);
        // No cached result means this is the first chunk seen for the request.
        if (callResult == null) {
            // 第一次收到推送
            AIModelStreamCallResultImpl foo = new AIModelStreamCallResultImpl();
            foo.setCode(code);
            foo.setAccountId(accountId);
            foo.setRequestId(requestId);
            foo.setAIRAGs(ragInfos);
            foo.setTimestamp(timestamp);
            AIMessageCache.getInstance().putResult(foo, contentReceivedAt);
            if (response.getMessageIndex() != 0) {
                //如果不是第0包，认为前面包可能丢失，需要向服务器请求一下额外包，此时再返回结果，合并包，
                sendRequest(response, foo);
            } else {
                mergeChunks(foo, response, currentChunks);
            }
        } else {
            // 后续收到推送
            AIModelStreamCallResultImpl foo = callResult.copy();
            AIMessageCache.getInstance().putResult(foo, contentReceivedAt);
            if (pendingRequestIds.contains(requestId)) {
                TaggedLogger.d(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("naIhs narwgCowre eniksuintpt oeiS sAsm"));
                //正在请求中的数据，回来后通过请求结果返回唯一的结果，所以这里不考虑回包
                return;
            }
            mergeChunks(foo, response, currentChunks);
        }
    }

    private void sendRequest(AIChatResponse response, final AIModelStreamCallResultImpl result) {
        // The id is marked pending before the request is sent, so chunks that arrive meanwhile are
        // cached but not dispatched separately.
        pendingRequestIds.add(result.getRequestId());
        BlackListRequest request = buildRequest(response, result);
        ResponseCallback task = new ResponseCallback(request, RetryPolicy.DEFAULT) {
            @Override
            public void onResponse(BaseResponse response) {
                super.onResponse(response);

                // The request may have finished while the backfill was in flight. In that case
                // nothing is merged or dispatched, and the id is removed.
                if (AIMessageCache.getInstance().isFinished(result.getRequestId())) {
                    pendingRequestIds.remove(result.getRequestId());
                    TaggedLogger.d(StringDecoder.decode("AtlagmfIayellenrdaAiNStCtreonH"), StringDecoder.decode("rdI:qseetu") + result.getRequestId() + StringDecoder.decode("ran ru rtaerottee tgelnr suhsismitlsh,s uer"));
                    return;
                }

                SortedSet<AIChatResponse> newResponses;
                // On success the fetched items join the cache. On failure the merge falls back to
                // the chunks already cached, so the caller still gets a dispatched result.
                if (response.isHttpOk()) {
                    ListResponse listResponse = (ListResponse) response;
                    newResponses = AIMessageCache.getInstance().addChunks(result.getRequestId(), listResponse.toItems());
                } else {
                    newResponses = AIMessageCache.getInstance().getChunks(result.getRequestId());
                }
                // The last element of the merged set becomes the last chunk. The pending mark is
                // cleared only after dispatch, so a push arriving during the merge does not
                // dispatch on its own.
                mergeChunks(result, newResponses.last(), newResponses);
                pendingRequestIds.remove(result.getRequestId());
            }
        };
        SessionManager.getInstance().send(task);
    }

    /**
     * Builds the backfill query: field 7 is a fixed offset of 0 and field 8 is the highest index
     * wanted. For example, a first-seen index of 4 requests up to index 3.
     */
    private BlackListRequest buildRequest(AIChatResponse response, AIModelStreamCallResultImpl result) {
        PropertyBag outPacket = new PropertyBag();
        outPacket.put(2, response.getSessionId());
        outPacket.put(3, AICategory.STREAM.getValue());
        outPacket.put(4, SdkContext.getAccount());
        outPacket.put(6, result.getAccountId());

        // 需要比response本身的index 小1
        int index = response.getMessageIndex() - 1;
        // Clamping keeps the index from going negative when the incoming index is 0 or below.
        if (index < 0) {
            index = 0;
        }

        int offset = 0;
        outPacket.put(7, offset);
        outPacket.put(8, index);
        return new BlackListRequest(outPacket);
    }

    /**
     * The message text is rebuilt on each call from every cached payload in set order rather than
     * appended to, so backfilled chunks that sort earlier land in place. Null payloads are
     * skipped. The existing content object is copied rather than changed.
     */
    private void mergeChunks(AIModelStreamCallResultImpl result, AIChatResponse response, SortedSet<AIChatResponse> newResponses) {
        NIMAIModelStreamCallChunk lastChunk = toChunk(response);

        NIMAIModelStreamCallContent content = result.getContent();
        if (content == null) {
            content = new NIMAIModelStreamCallContent();
            if (lastChunk != null) {
                content.setType(lastChunk.getType());
            }
        } else {
            content = content.copy();
        }

        if (newResponses != null) {
            StringBuilder sb = new StringBuilder();
            for (AIChatResponse item : newResponses) {
                if (item.getPayload() != null) {
                    sb.append(item.getPayload());
                }
            }
            content.setMsg(sb.toString());
            // RAG info is taken from the first cached chunk only when the push did not carry any,
            // and a null list there leaves the result unchanged.
            if (result.getAIRAGs() == null) {
                AIChatResponse first = newResponses.first();
                if (first != null) {
                    List<NIMAIRAGInfo> ragInfos = first.getRagInfos();
                    if (ragInfos != null) {
                        result.setAIRAGs(ragInfos);
                    }
                }
            }
        }
        content.setLastChunk(lastChunk);
        result.setContent(content);

        // The result timestamp follows the newest chunk's time, and stays at the first push's
        // timestamp when there is no chunk.
        if (lastChunk != null) {
            result.setTimestamp(lastChunk.getChunkTime());
        }

        AIResultDispatcher.dispatch(result);
    }

    private NIMAIModelStreamCallChunk toChunk(AIChatResponse response) {
        if (response == null) {
            return null;
        }
        return new NIMAIModelStreamCallChunk(response.getPayload(), response.getTimestamp(), response.getMessageType(), response.getMessageIndex());
    }

    /**
     * Produces the gap report text: every cached index in set order, with a separator after each
     * index except one equal to lastIndex, then a closing part and the current index. For example,
     * cached indices 0, 1, 2 with lastIndex 2 and current 5 get separators after 0 and 1 only, and
     * 5 is appended at the end.
     */
    private static StringBuilder buildGapReport(SortedSet<AIChatResponse> cachedChunks, int currentIndex, int lastIndex) {
        StringBuilder foo = new StringBuilder();
        foo.append(StringDecoder.decode("["));
        for (AIChatResponse chunk : cachedChunks) {
            if (chunk.getMessageIndex() != lastIndex) {
                foo.append(chunk.getMessageIndex()).append(StringDecoder.decode(","));
            } else {
                foo.append(chunk.getMessageIndex());
            }
        }
        foo.append(StringDecoder.decode("],")).append(currentIndex);
        return foo;
    }
}
