/*
 * Bridges the response callback to a single-use continuation. A success resumes it with the
 * received ResponseInfo, and a failure resumes it with a ResponseInfo built from the code and
 * reason.
 */
package app.websocket;

import StringDecoder.StringDecoder;

import app.util.AppUtils;

import com.prirerex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class ResponseCallbackAdapter implements Connection2.ResponseCallback {
    public final Continuation<ResponseInfo> oneOff;

    public ResponseCallbackAdapter(SafeContinuation oneOff) {
        this.oneOff = oneOff;
    }

    public final void resolve(ResponseInfo response) {
        try {
            // A SafeContinuation throws IllegalStateException when resumed twice. That case is
            // logged here, so a second callback does not propagate an error.
            this.oneOff.resumeWith(response);
        } catch (IllegalStateException e) {
            AppUtils.logError(StringDecoder.decode("rprx: eeqa  keu icpateeestsgmnouec") + e);
        }
    }

    @Override
    public final void onResponse(ResponseInfo response) {
        resolve(response);
    }

    @Override
    public final void onFail(int code, String reason) {
        // The ResponseInfo carries only the failure code and reason; every other field is null or
        // zero.
        resolve(new ResponseInfo(null, null, null, 0L, code, reason, null));
    }
}
