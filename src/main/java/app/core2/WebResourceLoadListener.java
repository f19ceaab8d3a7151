/*
 * Tracks one web game resource download the same way as the Cocos listener, without the native
 * engine step. Progress sets a flag and is forwarded to the listener. Done or error logs the start
 * time and elapsed milliseconds, runs onDone, and then tells the optional listener.
 */
package app.core2;

import StringDecoder.StringDecoder;

import app.callback5.DownloadCallback;
import app.callback5.DownloadTask;
import app.chatroom2.GameLoadListener;
import app.target.AppUtils;

/**
 * Download listener for web game resources. Reports the download result, runs [onDone]
 * and notifies the external listener.
 */
public final class WebResourceLoadListener implements DownloadCallback {
    /**
     * Set on any progress call and never reset. onDone logs one result constant when it is true
     * and another when no progress arrived.
     */
    public boolean progressed;
    public final String resourceId;
    public final long startTime;
    /**
     * Holds the AppContext passed in, which therefore must be a Function0 of Unit. It runs once
     * per final outcome.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
    public final Callbacks.DownloadListener listener;

    public WebResourceLoadListener(String resourceId, long startTime, AppContext appContext, GameLoadListener gameLoadListener) {
        this.resourceId = resourceId;
        this.startTime = startTime;
        this.onDone = appContext;
        this.listener = gameLoadListener;
    }

    @Override
    public final void onProgress(DownloadTask task, float progress) {
        progressed = true;
        Callbacks.DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            downloadListener.onProgress(progress);
        }
    }

    @Override
    public final void onDone() {
        AppUtils.logEvent(StringDecoder.decode("fp_legdalmerao_"), StringDecoder.decode("wbe"), resourceId, new kotlin.Pair<>(StringDecoder.decode("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(StringDecoder.decode("tm"), String.valueOf(System.currentTimeMillis() - startTime)), new kotlin.Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode(progressed ? "2" : "1")));
        // The internal action runs before the listener is notified, matching onError.
        onDone.invoke();
        Callbacks.DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            downloadListener.onDone();
        }
    }

    @Override
    public final void onError(Throwable error) {
        String message = error.getMessage();
        if (message == null) {
            // A null message is replaced so the error field logged below always has a value.
            message = StringDecoder.decode("");
        }
        AppUtils.logEvent(StringDecoder.decode("fp_legdalmerao_"), StringDecoder.decode("wbe"), resourceId, new kotlin.Pair<>(StringDecoder.decode("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(StringDecoder.decode("tm"), String.valueOf(System.currentTimeMillis() - startTime)), new kotlin.Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("3")), new kotlin.Pair<>(StringDecoder.decode("esrrgaeoemrs_"), message));
        onDone.invoke();
        Callbacks.DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            downloadListener.onError(error);
        }
    }
}
