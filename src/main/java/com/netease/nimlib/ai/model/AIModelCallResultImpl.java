/*
 * Holds the outcome of an AI model call: a status code, account and request ids, reply content, a
 * streaming flag and state, RAG entries and a timestamp. The constructor sets the first four
 * values, while the streaming, RAG and timestamp fields are filled afterwards through setters, and
 * toString renders all of them as one line of text.
 */
package com.netease.nimlib.ai.model;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import listformat.Clock;

import androidx.compose.runtime.fI;

import com.netease.nimlib.sdk.ai.enums.NIMAIModelStreamCallStatus;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.params.NIMAIModelCallContent;
import com.netease.nimlib.sdk.ai.result.NIMAIModelCallResult;

import java.util.List;

public class AIModelCallResultImpl implements NIMAIModelCallResult {
    /**
     * Starts at 200, so an instance built with the no-argument constructor reports that code.
     */
    private int code = 200;
    private String accountId;
    private String requestId;
    private NIMAIModelCallContent content;
    private boolean aiStream = false;
    /**
     * Defaults to the NONE status, paired with aiStream false, until a setter changes either one.
     */
    private NIMAIModelStreamCallStatus aiStreamStatus = NIMAIModelStreamCallStatus.NIM_AI_MODEL_STREAM_CALL_STATUS_NONE;
    private List<NIMAIRAGInfo> ragInfos;
    private long timestamp;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getAIRAGs.
     */
    public void setAIRAGs(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    @Override
    public List<NIMAIRAGInfo> getAIRAGs() {
        return ragInfos;
    }

    @Override
    public NIMAIModelStreamCallStatus getAIStreamStatus() {
        return aiStreamStatus;
    }

    public void setAIStreamStatus(NIMAIModelStreamCallStatus aiStreamStatus) {
        this.aiStreamStatus = aiStreamStatus;
    }

    public void setAIStream(boolean aiStream) {
        this.aiStream = aiStream;
    }

    @Override
    public boolean isAIStream() {
        return aiStream;
    }

    public AIModelCallResultImpl() {
    }

    /**
     * Leaves the streaming flag, its status, the RAG list and the timestamp at their defaults.
     */
    public AIModelCallResultImpl(int code, String accountId, String requestId, NIMAIModelCallContent content) {
        this.code = code;
        this.accountId = accountId;
        this.requestId = requestId;
        this.content = content;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public NIMAIModelCallContent getContent() {
        return content;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Appends code, both ids (with a quote character passed for each), the stream flag and
        // status, content and the RAG list, then the timestamp together with the closing brace.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("NesIlMlAed{uaCRtoMllI"));
        sb.append(StringDecoder.decode("ced=o"));
        BuilderAppender.appendInt(sb, code, ",tc =d'cnuaIo");
        BuilderAppender.appendString(sb, accountId, '\'', ",tq =d'eserIu");
        BuilderAppender.appendString(sb, requestId, '\'', ",arte=iamS ");
        fI.appendFlagAndLabel(sb, aiStream, ",a=maarisu ttSSte");
        sb.append(aiStreamStatus);
        sb.append(StringDecoder.decode(",tn=ctn eo"));
        sb.append(content);
        sb.append(StringDecoder.decode(",= iGAasR"));
        Clock.appendList(sb, ragInfos, ",aeitmt=ps m");
        return IntFieldAppender.appendAndBuild(sb, timestamp, '}');
    }
}
