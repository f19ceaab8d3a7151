/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.dispatch;

import com.netease.nimlib.biz.response.BaseResponse;

/**
 * The SDK's own listener on the responses the dispatcher hands out: told before a response's
 * callback runs (a successful response to onResponse, a failed one to onError) and after it.
 */
public interface PacketListener {
    /** A successful response; true when it was handled. */
    boolean onResponse(BaseResponse response);

    /** A failed response; true when it was handled. */
    boolean onError(BaseResponse response);

    default void beforeDispatch(BaseResponse response) {
        if (response.isHttpOk()) {
            onResponse(response);
        } else {
            onError(response);
        }
    }

    default void afterDispatch(BaseResponse response) {
    }
}
