/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.net.upload.core.model;

/**
 * How an upload ended: the caller's tag, the resume context, the result code, the two values the
 * server's answer carries, the answer's text and the exception, if any.
 */
public class UploadResult {
    private final Object tag;
    private final String uploadContext;
    private final int code;
    private final String serverValue;
    private final String serverMessage;
    private final String response;
    private final Exception exception;

    public UploadResult(Object tag, String uploadContext, int code, String serverValue, String serverMessage,
            String response, Exception exception) {
        this.tag = tag;
        this.uploadContext = uploadContext;
        this.code = code;
        this.serverValue = serverValue;
        this.serverMessage = serverMessage;
        this.response = response;
        this.exception = exception;
    }

    public int getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }
}
