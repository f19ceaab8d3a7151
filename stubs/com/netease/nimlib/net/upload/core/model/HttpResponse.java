/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.upload.core.model;

import org.json.JSONObject;

/** The answer of one upload-service HTTP call: its code, the JSON reply and the exception that ended it, if any. */
public class HttpResponse {

    private int code;
    private final JSONObject json;
    private final Throwable exception;

    public HttpResponse(int code, JSONObject json, Throwable exception) {
        this.code = code;
        this.json = json;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", json=" + json + (exception != null ? ", exception=" + exception : "") + "}";
    }
}
