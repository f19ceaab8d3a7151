/*
 * Holds the settings for one push type: the type number, an app id and secret, an optional extra
 * string and the token. PushManager reads appId, appSecret and extra from it when it registers a
 * handler. The three constructors fill growing subsets of the fields, and any field a constructor
 * skips stays null. toString joins the fields into one text through the appender helpers.
 */
package com.netease.nimlib.mixpush.model;

import attribution.Helpers;

import StringDecoder.StringDecoder;

import app.dispatch4.FieldAppender;

import FieldFormatter.BuilderAppender;

public class PushConfig {

    public String appId;
    public String appSecret;
    public String token;
    public int pushType;
    public String extra;

    public PushConfig(int pushType, String token) {
        this.pushType = pushType;
        this.token = token;
    }

    public PushConfig(int pushType, String appId, String appSecret, String token) {
        this.pushType = pushType;
        this.appId = appId;
        this.appSecret = appSecret;
        this.token = token;
    }

    public PushConfig(int pushType, String appId, String appSecret, String extra, String token) {
        this.pushType = pushType;
        this.appId = appId;
        this.appSecret = appSecret;
        this.extra = extra;
        this.token = token;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("Rttorrniiieecgfaic{nittsao="));
        FieldAppender.appendValue(sb, token, ",' pdIa=p");
        BuilderAppender.appendWithChar(sb, appId, '\'', ",=y'aKp ep");
        BuilderAppender.appendWithChar(sb, appSecret, '\'', ",rp =t'pceaeS");
        return Helpers.appendAndBuild(sb, extra, "'}");
    }
}
