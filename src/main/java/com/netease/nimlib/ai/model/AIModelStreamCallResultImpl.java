/*
 * Mutable holder for one result of a streamed AI model call. It is filled field by field through
 * setters and read through the NIMAIModelStreamCallResult getters. copy duplicates the holder but
 * shares the content and RAG list objects with the original.
 */
package com.netease.nimlib.ai.model;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import ToStringHelper.IntFieldAppender;

import listformat.Clock;

import com.netease.nimlib.sdk.ai.model.NIMAIModelStreamCallContent;
import com.netease.nimlib.sdk.ai.model.NIMAIRAGInfo;
import com.netease.nimlib.sdk.ai.result.NIMAIModelStreamCallResult;

import java.util.List;

public class AIModelStreamCallResultImpl implements NIMAIModelStreamCallResult {
    /**
     * No default is set, so the code is 0 until setCode is called.
     */
    private int code;
    private String accountId;
    private String requestId;
    private NIMAIModelStreamCallContent content;
    private List<NIMAIRAGInfo> ragInfos;
    private long timestamp;

    public void setCode(int code) {
        this.code = code;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setContent(NIMAIModelStreamCallContent content) {
        this.content = content;
    }

    public void setAIRAGs(List<NIMAIRAGInfo> ragInfos) {
        this.ragInfos = ragInfos;
    }

    @Override
    public List<NIMAIRAGInfo> getAIRAGs() {
        return ragInfos;
    }

    public AIModelStreamCallResultImpl() {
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
    public NIMAIModelStreamCallContent getContent() {
        return content;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Fields are written in this order: code, accountId, requestId, content, ragInfos,
        // timestamp. The last helper call takes the timestamp and '}' and returns the string.
        final StringBuilder sb = new StringBuilder(StringDecoder.decode("NeClMtRlll{ruMlAaIsSptmaemdoIeI"));
        sb.append(StringDecoder.decode("ced=o"));
        BuilderAppender.appendInt(sb, code, ",tc =d'cnuaIo");
        BuilderAppender.appendString(sb, accountId, '\'', ",tq =d'eserIu");
        BuilderAppender.appendString(sb, requestId, '\'', ",tn=ctn eo");
        // The content is appended through its own toString, or as "null" when unset.
        sb.append(content);
        sb.append(StringDecoder.decode(",= iGAasR"));
        Clock.appendList(sb, ragInfos, ",aeitmt=ps m");
        return IntFieldAppender.appendAndBuild(sb, timestamp, '}');
    }

    /**
     * 对象拷贝
     * @return AIModelStreamCallResultImpl
     */
    public AIModelStreamCallResultImpl copy() {
        // The copy is shallow. The primitives and strings are copied, but content and ragInfos
        // point to the same objects, so adding to the RAG list through one instance is visible
        // through the other.
        AIModelStreamCallResultImpl result = new AIModelStreamCallResultImpl();
        result.setCode(this.code);
        result.setAccountId(this.accountId);
        result.setRequestId(this.requestId);
        result.setContent(this.content);
        result.setAIRAGs(this.ragInfos);
        result.setTimestamp(this.timestamp);
        return result;
    }
}
