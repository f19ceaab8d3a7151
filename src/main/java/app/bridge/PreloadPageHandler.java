/*
 * Runs the preload bridge command using the same flow as PageLoader. execute reads a string spec
 * from the params and keeps the spec's first segment as page. It then hands the download to
 * ResourceCache along with a PreloadCallback that holds the suspended continuation, passing false
 * where PageLoader passes true. An empty spec returns a three-entry invalid-status map without
 * suspending.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.callback5.DownloadStatus;
import app.offline.ResourceCache;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PreloadPageHandler implements BridgeCommand {

    public final boolean preload;

    /**
     * Replaced by the first segment of each non-empty spec, so later executions see the latest
     * page.
     */
    public String page;

    public final String tag;

    public PreloadPageHandler(final boolean preload, final String pageName) {
        super();
        this.preload = preload;
        this.page = pageName;

        this.tag = PreloadPageHandler.class.getSimpleName();
    }

    @Override
    public String name() {
        return StringDecoder.decode("ikecdguaeaPaoSsLbd");
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987",params));
        Object value = params != null ? params.get(StringDecoder.decode("sIbdu")) : null;
        String pageSpec = value instanceof String ? (String) value : null;
        if (pageSpec == null) {
            pageSpec = StringDecoder.decode("");
        }

        if (pageSpec.length() > 0) {
            // Cancellable wrapper around the caller's continuation, handed to PreloadCallback so
            // the download result can complete the suspended call.
            kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
            continuation.initCancellability();

            List parts = kotlin.text.StringsKt.split(pageSpec, new String[]{StringDecoder.decode("#")}, false, 0);
            if (!parts.isEmpty()) {
                this.page = (String) parts.get(0);
            }
            String page = this.page;
            PreloadCallback callback = new PreloadCallback(continuation);

            ResourceCache.downloadResource(this.preload, page, pageSpec, false, callback);

            // Either the suspension marker, which makes the caller wait for the callback, or the
            // result if the continuation was resumed during downloadResource.
            Object result = continuation.getResult();
            return result;
        } else {
            // Unlike PageLoader's invalid result, this map has no url or data entries.
            return MapsKt.mapOf(new Pair<>(StringDecoder.decode("coed"), DownloadStatus.INVALID.getCode()),
                    new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()),
                    new Pair<>(StringDecoder.decode("mgs"), StringDecoder.decode("s Itei spbumdy")));
        }
    }
}
