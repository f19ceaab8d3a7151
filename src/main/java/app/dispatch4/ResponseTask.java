/*
 * Runs a request's success listener with the value held in `arg`, catching any exception that the
 * listener throws. Kind 1 uses a BaseRequest and its listener; every other kind uses an ApiRequest
 * and its callback. In both branches `extra` must be an okhttp3 Response. A caught exception is
 * logged with its message and stack trace, then rethrown only when a global flag is set and
 * swallowed otherwise.
 */
package app.dispatch4;

import java.io.IOException;

import okhttp3.Response;

import app.ads.cache.ApiRequest;
import app.ads.cache.ResponseListener;
import app.ads.log.ApiLogger;
import app.core.Logger;
import pay.net.BaseRequest;
import pay.net.Callback2;
import app.lifecycle.PayRouter;
import StringDecoder.StringDecoder;
import app.context2.TranManager;

/**
 * Runnable whose `kind` picks one action (posted: 1 by pay.net.BaseRequest, 4 by ApiRequest; the unposted
 * kinds 0, 2 and 3 are in ResponseTaskInternals). The constructor takes (target, kind, ...), not
 * SwitchRunnable2's (kind, target, ...).
 */
public final class ResponseTask implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * The value handed to onSuccess, of whatever type the listener expects.
     */
    public final Object arg;
    /**
     * Must be an okhttp3.Response, or the cast in run throws.
     */
    public final Object extra;

    public ResponseTask(Object target, int kind, Object arg, Object extra) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.arg;
        Object obj3 = this.target;
        switch (i) {
            case 1:
                BaseRequest baseRequest = (BaseRequest) obj3;
                Response response = (Response) obj;
                try {
                    Callback2 listener = baseRequest.listener;
                    response.cacheResponse();
                    listener.onSuccess(obj2);
                    return;
                } catch (Exception e) {
                    Logger.error(BaseRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e.getMessage());
                    e.printStackTrace();
                    // With toastEnabled false the failure ends after logging; with it true it
                    // propagates out of run to whatever executed this task.
                    if (PayRouter.INSTANCE.toastEnabled) {
                        throw e;
                    }
                    return;
                }
            // Covers kind 4 and every kind other than 1.
            default:
                ApiRequest apiRequest = (ApiRequest) obj3;
                Response response2 = (Response) obj;
                try {
                    ResponseListener callback = apiRequest.callback;
                    response2.cacheResponse();
                    callback.onSuccess(obj2);
                    return;
                } catch (Exception e2) {
                    ApiLogger.logError(ApiRequest.logger, StringDecoder.decode("nr okenecwsentx ieopetrops=") + e2.getMessage());
                    e2.printStackTrace();
                    // The same policy, keyed on TranManager.initialized instead of PayRouter's
                    // flag.
                    if (TranManager.INSTANCE.initialized) {
                        throw e2;
                    }
                    return;
                }
        }
    }
}
