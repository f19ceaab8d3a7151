/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.task;

import com.netease.nimlib.biz.request.BaseRequest;
import com.netease.nimlib.biz.response.BaseResponse;

/** A request sent on the IM link together with what to do with its answer. */
public class ResponseCallback {
    private final BaseRequest request;
    private final RetryPolicy retryPolicy;
    private BaseResponse response;

    public ResponseCallback(BaseRequest request) {
        this(request, RetryPolicy.DEFAULT);
    }

    public ResponseCallback(BaseRequest request, RetryPolicy retryPolicy) {
        this.request = request;
        this.retryPolicy = retryPolicy == null ? RetryPolicy.DEFAULT : retryPolicy;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    /** The answer to the request (or a timeout response); kept for getResponse. Subclasses act on it. */
    public void onResponse(BaseResponse response) {
        this.response = response;
    }

    public BaseResponse getResponse() {
        return response;
    }
}
