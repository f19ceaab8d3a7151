/*
 * Turns a model-call result packet into an AIModelCallResultImpl and hands it to
 * AIResultDispatcher, both for plain calls and for the closing packet of a streamed call. handle
 * reads the numbered fields of the PropertyBag and parses the JSON message into call content. For
 * streamed calls it also marks the stream ended in the shared AIMessageCache and logs the time
 * since the last chunk. finishCall then marks the request finished and drops its cached result and
 * chunks before dispatching, so StreamCallHandler, which checks the same cache, ignores chunks
 * that arrive afterwards.
 */
package com.netease.nimlib.biz.aistream;

import logging.LogHelper;

import StringDecoder.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.nimlib.ai.AIMessageCache;
import com.netease.nimlib.ai.AIResultDispatcher;
import com.netease.nimlib.ai.MixPushContext;
import com.netease.nimlib.ai.model.AIModelCallResultImpl;
import com.netease.nimlib.biz.dispatch.DispatchCallback;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.response.handler.ResultResponse;
import com.netease.nimlib.log.tagged.TaggedLogger;
import com.netease.nimlib.push.packet.marshal.PropertyBag;
import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ModelCallHandler extends DispatchCallback {
    @Override
    public void handle(BaseResponse response) {
        // Responses that are not HTTP OK are dropped with no log and no dispatch.
        if (!response.isHttpOk()) {
            return;
        }
        ResultResponse resultResponse = (ResultResponse) response;
        PropertyBag result = resultResponse.getResult();
        if (result == null) {
            TaggedLogger.d(StringDecoder.decode("AhyItnnfgieaardtoHeCtlNA"), StringDecoder.decode("p rsel ytiuponrl"));
            return;
        }
        // Fields are read by numeric tag: 1 code, 2 account, 3 request id, 4 JSON message, 5 RAG
        // info string, 6 timestamp, 7 stream status and 8 the stream flag, where only the value 1
        // counts as streamed.
        int code = result.getInteger(1);
        String accountId = result.getString(2);
        String requestId = result.getString(3);
        String msg = result.getString(4);
        List<NIMAIRAGInfo> ragInfos = MixPushContext.parseRAGInfos(result.getString(5));
        long timestamp = result.getLong(6);

        NIMAIModelStreamCallStatus streamStatus = NIMAIModelStreamCallStatus.typeOfValue(result.getInteger(7));

        boolean isAIStream = result.getInteger(8) == 1;
        TaggedLogger.d(StringDecoder.decode("AhyItnnfgieaardtoHeCtlNA"), StringDecoder.decode("peias msIcersoAReSnosrsetp:") + isAIStream + StringDecoder.decode(",etda:msCiSrlutatllSaa") + streamStatus);

        // Content stays null when the message is empty or is not valid JSON, and the result is
        // still built and dispatched with null content.
        NIMAIModelCallContent content = null;
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                content = new NIMAIModelCallContent();
                content.setMsg(jsonObject.optString(StringDecoder.decode("mgs")));
                content.setType(jsonObject.optInt(StringDecoder.decode("tyep")));
            } catch (JSONException e) {
                TaggedLogger.e(StringDecoder.decode("AhyItnnfgieaardtoHeCtlNA"), StringDecoder.decode("pnrcrorneae osetrt "), e);
            }
        }

        AIModelCallResultImpl callResult = new AIModelCallResultImpl(code, accountId, requestId, content);
        callResult.setAIRAGs(ragInfos);
        callResult.setTimestamp(timestamp);
        callResult.setAIStream(isAIStream);
        callResult.setAIStreamStatus(streamStatus);
        if (isAIStream) {
            AIMessageCache.getInstance().markStreamEnd(requestId);

            long startTime = AIMessageCache.getInstance().getLastReceiveTime(requestId);
            // This is the elapsed-realtime gap since the last chunk recorded for this request: a
            // last receive at 10,000 ms and now at 10,250 ms gives 250. The value is only logged.
            long inAhead = SystemClock.elapsedRealtime() - startTime;
            String tag = StringDecoder.decode("AtlrAmtglaInaeeCS");
            LogHelper.logValue("rVti,= Cyeegtdinp ifaAoctthlae Av t 2oNese", new StringBuilder(), inAhead, tag);

            finishCall(requestId, callResult);
        } else {
            finishCall(requestId, callResult);
        }
    }

    /**
     * Order matters here: markFinished runs before the cached result and chunks are removed, and
     * dispatch comes last, so the request is already closed when listeners see the result.
     */
    private static void finishCall(String requestId, AIModelCallResultImpl callResult) {
        AIMessageCache.getInstance().cleanUp();
        AIMessageCache.getInstance().markFinished(requestId);
        AIMessageCache.getInstance().removeResult(requestId);
        AIMessageCache.getInstance().removeChunks(requestId);
        AIResultDispatcher.dispatch(callResult);
    }
}
