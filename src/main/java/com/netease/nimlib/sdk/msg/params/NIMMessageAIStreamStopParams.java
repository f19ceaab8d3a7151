/*
 * Describes how to stop an AI message stream: an operation type plus, for the update operation,
 * the content to apply. It can be made by constructor or by the nested Builder, which fixes the
 * type when the Builder is created and optionally takes update content. isValid checks that the
 * type and content fit together before the parameters are used.
 */
package com.netease.nimlib.sdk.msg.params;

import app.livecall.DebugFieldFormatter.TextBuilders;

import StringDecoder.StringDecoder;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.enums.NIMMessageAIStreamStopOpType;

import java.io.Serializable;

/**
 * AI 消息流式传输中止参数
 */
public class NIMMessageAIStreamStopParams implements Serializable {

    private NIMMessageAIStreamStopOpType operationType;

    /**
     * Only affects validation when the operation type is the update operation; for other types it
     * may stay null.
     */
    private String updateContent;

    private NIMMessageAIStreamStopParams() {
    }

    /**
     * 构造函数，用于设置操作类型
     */
    public NIMMessageAIStreamStopParams(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public NIMMessageAIStreamStopParams(NIMMessageAIStreamStopOpType operationType, String updateContent) {
        this.operationType = operationType;
        this.updateContent = updateContent;
    }

    /**
     * @return 操作类型
     */
    public NIMMessageAIStreamStopOpType getOperationType() {
        return operationType;
    }

    public void setOperationType(NIMMessageAIStreamStopOpType operationType) {
        this.operationType = operationType;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * A null type gives false. The update operation needs non-empty content, because
     * TextUtils.isEmpty treats both null and "" as empty: update with "" gives false, while update
     * with "done" gives true. Every other type gives true whatever the content.
     */
    public boolean isValid() {
        if (operationType == null) {
            return false;
        } else if (operationType == NIMMessageAIStreamStopOpType.NIM_MESSAGE_AI_STREAM_STOP_OP_UPDATE) {
            return !TextUtils.isEmpty(updateContent);
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        // Appends a decoded prefix, the type, a decoded separator, then the content and a closing
        // '}' through the helper.
        return TextBuilders.appendTextAndBuild(new StringBuilder().append(StringDecoder.decode("NgarrpseatIIpe=SaostaeonA{MmMseiSteyamporTP"))
                .append(operationType).append(StringDecoder.decode(",C ndttetonpuea=")), updateContent, '}');
    }

    public static class Builder {

        /**
         * Final, so the type cannot change after the Builder is created; a null passed in still
         * yields params whose isValid is false.
         */
        private final NIMMessageAIStreamStopOpType operationType;

        private String updateContent;

        public Builder(NIMMessageAIStreamStopOpType operationType) {
            this.operationType = operationType;
        }

        public Builder updateContent(String updateContent) {
            this.updateContent = updateContent;
            return this;
        }

        /**
         * Content stays null if updateContent was never called.
         */
        public NIMMessageAIStreamStopParams build() {
            return new NIMMessageAIStreamStopParams(operationType, updateContent);
        }
    }
}
