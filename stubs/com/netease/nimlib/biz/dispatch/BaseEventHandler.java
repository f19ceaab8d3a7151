/* Stand-in for part of the NIM IM SDK that no registry serves: only the members the app calls. */
package com.netease.nimlib.biz.dispatch;

import com.netease.nimlib.biz.request.BaseRequest;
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

    /**
     * The request this response answers. Requests leave through the session manager, which keeps
     * them for its own answer callbacks; this base is handed none, so it finds no request (the
     * handlers take the path they have for a missing request).
     */
    public BaseRequest getRequest(BaseResponse response) {
        return null;
    }

    /** Hands the result to the caller waiting for this response; no caller waits on this base. */
    public void notifyResult(BaseResponse response, Object result) {
        notifyResultWithCode(response, result, response == null ? 0 : response.getCode());
    }

    /** As notifyResult, with the result code the caller gets. */
    public void notifyResultWithCode(BaseResponse response, Object result, int code) {
    }

    /** The handlers' other name for notifyResult. */
    public void reply(BaseResponse response, Object result) {
        notifyResult(response, result);
    }
}
