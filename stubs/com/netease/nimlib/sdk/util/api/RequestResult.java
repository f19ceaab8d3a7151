/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.sdk.util.api;

/**
 * The outcome of a blocking SDK call (SyncInvoker.invokeSync): the response code (200 on
 * success), the data on success and the exception when one was thrown.
 */
public class RequestResult<T> {

    public final int code;

    public final T data;

    public final Throwable exception;

    public RequestResult(int code, T data, Throwable exception) {
        this.code = code;
        this.data = data;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "RequestResult{code=" + code + ", data=" + data + ", exception=" + exception + "}";
    }
}
