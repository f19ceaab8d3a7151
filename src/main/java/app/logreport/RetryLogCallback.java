package app.logreport;

import app.ads.cache.ResponseListener;
import app.device.Logger;
import app.request.LogReportRequest;
import StringDecoder.StringDecoder;

import android.content.Context;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

/**
 * Resends a failed log upload with the same header list and flags. The retry count lives on the
 * shared LogReporter, so every retry in one chain adds to the same counter.
 */
public final class RetryLogCallback implements ResponseListener<LogReportResponse> {
    public final LogReporter reporter;
    public final Context context;
    public final boolean debug;
    public final String eventName;
    public final ParamList params;

    public RetryLogCallback(LogReporter reporter, Context context, boolean debug, String eventName, ParamList params) {
        this.reporter = reporter;
        this.context = context;
        this.debug = debug;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void onSuccess(LogReportResponse result) {
        Logger.logInfo(LogReporter.TAG, StringDecoder.decode("rs-e> ") + result);
    }

    @Override
    public final void onError(Exception error) {
        // the upload is tried at most three times
        if (++reporter.retryCount < 3 && context != null && params != null) {
            // Each retry gets a new callback with the same fields, so another failure comes back
            // to this check. Only LogReporter.report resets the counter to 0.
            LogReportRequest.create(context, params, eventName, debug, new RetryLogCallback(reporter, context, debug, eventName, params)).execute();
        }
    }
}
