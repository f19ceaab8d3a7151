/*
 * Mutable holder for a streamed call result. Setters store the message text, its type and the
 * latest chunk, and copy() takes a snapshot of those three fields so it can be handed on
 * separately.
 */
package com.netease.nimlib.sdk.ai.model;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import java.io.Serializable;

/**
 * 流式回调结果
 */
public class NIMAIModelStreamCallContent implements Serializable {
    private String msg;  // 消息内容
    private int type;   // 消息类型
    private NIMAIModelStreamCallChunk lastChunk;    // 最后大模型输出的chunk

    /**
     * This is a shallow copy. Later setter calls on either object leave the other unchanged, but
     * both objects share the same lastChunk instance, which cannot change because a chunk exposes
     * no setters.
     */
    public NIMAIModelStreamCallContent copy() {
        NIMAIModelStreamCallContent content = new NIMAIModelStreamCallContent();
        content.msg = msg;
        content.type = type;
        content.lastChunk = lastChunk;

        return content;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public NIMAIModelStreamCallChunk getLastChunk() {
        return lastChunk;
    }

    @Override
    public String toString() {
        // The msg field's value is never read here. Only type and lastChunk are appended after the
        // fixed text, and a null lastChunk is appended as "null" by StringBuilder.
        final StringBuilder builder = new StringBuilder(StringDecoder.decode("NeCeMatoa{tnloStmIIClnAerMld"));
        builder.append(StringDecoder.decode("m*****=g*'s"));
        builder.append('\'');
        builder.append(StringDecoder.decode(", type="));
        FieldFormatter.BuilderAppender.appendInt(builder, this.type, ",utalsh=kC n");
        return builder.append(this.lastChunk)
                .append('}')
                .toString();
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLastChunk(NIMAIModelStreamCallChunk chunk) {
        this.lastChunk = chunk;
    }
}
