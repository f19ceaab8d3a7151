/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.dispatch;

import com.netease.nimlib.biz.response.BaseResponse;

/**
 * Receives the responses a handler registry dispatches. The registered handlers extend it and override one of
 * BaseEventHandler's steps (handle, handleEvent, onReceive); the dispatcher hands each response in through
 * onResponse.
 */
public abstract class DispatchCallback extends BaseEventHandler {
    public void onResponse(BaseResponse response) {
        handle(response);
    }
}
