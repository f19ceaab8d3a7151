/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.dispatch;

import com.netease.nimlib.biz.response.BaseResponse;

/** Receives the responses a handler registry dispatches. */
public interface DispatchCallback {
    void onResponse(BaseResponse response);
}
