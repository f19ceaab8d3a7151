/*
 * Holds one piece of an AI message that arrives in chunks: its text, the message time, the chunk
 * time, a type and an index. All five values are set once through the public constructor and read
 * back only through getters. toString builds a debug string from them with helper appenders.
 */
package com.netease.nimlib.sdk.msg.model;

import FieldFormatter.BuilderAppender;

import app.livecall.DebugFieldFormatter.TextBuilders;

import LongAppenders.AppBootstrap;

import StringDecoder.StringDecoder;

import java.io.Serializable;

/**
 * AI 消息流式输出的 chunk
 */
public class NIMMessageAIStreamChunk implements Serializable {

    /**
     * chunk 内容
     */
    private String content;

    /**
     * 消息时间
     */
    private long messageTime;

    /**
     * chunk 时间
     */
    private long chunkTime;

    /**
     * Starts at 0, but the public constructor always overwrites it, so the 0 only remains on an
     * instance made through the private no-arg constructor.
     */
    private int type = 0;

    private int index;

    /**
     * Cannot be called from outside the class; an instance made this way keeps null content and
     * zero numbers.
     */
    private NIMMessageAIStreamChunk() {
    }

    public NIMMessageAIStreamChunk(String content, long messageTime, long chunkTime, int type, int index) {
        this.content = content;
        this.messageTime = messageTime;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Starts the text with a decoded prefix, then appends the fields in declaration order; the
        // last helper call adds the index, closes with '}' and returns the finished string.
        builder.append(StringDecoder.decode("Ngac'eCteroMeeanMhIusntA=tsS{kInm"));
        BuilderAppender.appendText(builder, content, '\'', ",eeeTasgmm is=");
        AppBootstrap.appendLong(builder, messageTime, ",inhcuT=ek m");
        AppBootstrap.appendLong(builder, chunkTime, ", type=");
        BuilderAppender.appendInt(builder, type, ", nxei=d");
        return TextBuilders.appendIntAndBuild(builder, index, '}');
    }

    public String getContent() {
        return content;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public long getChunkTime() {
        return chunkTime;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
