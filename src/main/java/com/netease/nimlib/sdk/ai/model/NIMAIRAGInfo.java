/*
 * Read-only record of one document returned by the retrieval step. The public constructor fills
 * all six fields, getters expose them, and toString renders them in declaration order through
 * shared append helpers.
 */
package com.netease.nimlib.sdk.ai.model;

import FieldFormatter.BuilderAppender;

import app.compat.AppBootstrap;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import java.io.Serializable;

/**
 * 从RAG获取的文档结果
 */
public class NIMAIRAGInfo implements Serializable {
    /**
     * These initializers run before any constructor body, so the public constructor overwrites
     * every one of them. They keep their values only when the private no-arg constructor is used.
     */
    private String name = StringDecoder.decode("");  // 文档名称
    private String icon = StringDecoder.decode("");  // 文档icon
    private String title = StringDecoder.decode("");  // 标题
    private String description = StringDecoder.decode("");  // 描述
    /**
     * This stays 0 only for objects built by the private constructor. The public constructor
     * stores any long it is given, including negative values.
     */
    private long time = 0;  // 文档更新时间戳
    private String url = StringDecoder.decode("");  // 文档地址

    /**
     *
     * @param name 文档名称
     * @param icon 文档icon
     * @param title 文档标题
     * @param description 文档描述
     * @param time 文档更新时间戳
     * @param url 文档地址
     */
    public NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        // Arguments are stored as given, with no null checks, so any getter can return null if a
        // caller passed null.
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }

    private NIMAIRAGInfo() {

    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // Each helper call receives one field together with the text that introduces the following
        // field, so moving or dropping a call shifts the labels. url comes last, joined with the
        // closing text to produce the returned string.
        final StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("NIeAmG'oIIan=AfnM{R"));
        FieldFormatter.BuilderAppender.appendField(builder, this.name, '\'', ", c=ni'o");
        FieldFormatter.BuilderAppender.appendField(builder, this.icon, '\'', ",' ielt=t");
        FieldFormatter.BuilderAppender.appendField(builder, this.title, '\'', ",pdore'= citsni");
        FieldFormatter.BuilderAppender.appendField(builder, this.description, '\'', ", time=");
        AppBootstrap.appendLong(builder, this.time, ", url='");
        return Helpers.joinBuilder(builder,
                this.url,
                "'}");
    }
}
