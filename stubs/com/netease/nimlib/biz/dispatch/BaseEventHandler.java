/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.dispatch;

import com.netease.nimlib.biz.response.BaseResponse;

/** Base of the handlers of received packets. */
public abstract class BaseEventHandler {
    /**
     * Handles one response or notification of the commands this handler is registered for. The
     * handlers override this or one of the two steps it goes through (handleEvent, onReceive).
     */
    public void handle(BaseResponse response) {
        handleEvent(response);
    }

    public void handleEvent(BaseResponse response) {
        onReceive(response);
    }

    /** The last step: a handler that overrides none of the three ignores the response. */
    public void onReceive(BaseResponse response) {
    }
}
