/*
 * Holds one piece of a streamed model reply. The constructor sets the content, timestamp, type and
 * sequence index, and there are no setters, so getters only read back those values. toString
 * builds a one-line description through shared builder helpers.
 */
package com.netease.nimlib.sdk.ai.model;

import FieldFormatter.BuilderAppender;

import app.livecall.TextBuilders;

import app.compat.AppBootstrap;

import StringDecoder.StringDecoder;

import java.io.Serializable;

/**
 * 流式回调对象
 */
public class NIMAIModelStreamCallChunk implements Serializable {
    private int type;    // chunk类型
    private String content;  // chunk内容
    private long chunkTime;  // chunk时间戳
    private int index;  // chunk序号

    public NIMAIModelStreamCallChunk(String content,
                                     long chunkTime,
                                     int type,
                                     int index) {
        this.content = content;
        this.chunkTime = chunkTime;
        this.type = type;
        this.index = index;
    }

    /**
     * Leaves every field at its Java default: null content and zero for the numbers. It is
     * private, so only code inside this class can call it.
     */
    private NIMAIModelStreamCallChunk() {
    }

    public long getChunkTime() {
        return chunkTime;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Each helper call appends one field's value and then the label that introduces the next
        // field, so the call order fixes the rendered order: content, chunkTime, type, and finally
        // index with the closing '}'.
        final StringBuilder builder = new StringBuilder(StringDecoder.decode("NeCkdaItholMCS{mrIAlanueMl"));
        builder.append(StringDecoder.decode("c'ottnn=e"));
        FieldFormatter.BuilderAppender.appendField(builder, this.content, '\'', ",inhcuT=ek m");
        AppBootstrap.appendLong(builder, this.chunkTime, ", type=");
        FieldFormatter.BuilderAppender.appendInt(builder, this.type, ", nxei=d");
        return TextBuilders.appendIntChar(builder, this.index, '}');
    }
}
