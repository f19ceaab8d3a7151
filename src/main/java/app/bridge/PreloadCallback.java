/*
 * ProgressListener that ignores progress and, when a message arrives, resumes a waiting coroutine
 * continuation with a map of code, current time, message and url. PreloadPageHandler creates one
 * per download, so each continuation belongs to a single request.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.callback5.ProgressListener;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PreloadCallback implements ProgressListener {
    public final kotlinx.coroutines.CancellableContinuation<Map<?, ?>> continuation;


    public PreloadCallback(final kotlinx.coroutines.CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onMessage(int code, String message, String url) {
        Map result = MapsKt.mapOf(new Pair<>(StringDecoder.decode("coed"), code),
                new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()),
                new Pair<>(StringDecoder.decode("mgs"), message), new Pair<>(StringDecoder.decode("gmIade"), url));
        this.continuation.resumeWith(result);
    }
}
