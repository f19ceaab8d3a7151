/*
 * Downloads a page resource through ResourceCache and reports the outcome as a status map. execute
 * reads a string spec from the params, keeps the spec's first segment as pageName, and suspends on
 * a cancellable continuation. The listener's onMessage later resumes that continuation with a map
 * holding the code, the current time, the message, the url and an empty data map. Progress values
 * go to the supplied callback while the download runs. A missing or empty spec skips the download
 * and returns an invalid-status map at once.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.push.LogWriter;
import app.callback5.DownloadStatus;
import app.callback5.ProgressListener;
import app.offline.ResourceCache;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class PageLoader implements BridgeCommand {


    public final boolean replace;

    /**
     * Not final: each execute with a non-empty spec replaces this with the spec's first segment,
     * so the constructor value lasts only until then and later calls see the latest spec.
     */
    public String pageName;


    /**
     * Invoked with each progress fraction and the full, unsplit spec string, not the page name.
     */
    public final Function2<Float, String, Unit> progressCallback;



    public final String tag;

    public PageLoader(final String pageName, final Function2<Float, String, Unit> cb, boolean replace) {
        super();
        this.replace = replace;

        this.pageName = pageName;

        this.progressCallback = cb;

        this.tag = PageLoader.class.getSimpleName();
    }

    @Override
    public String name() {
        return StringDecoder.decode("ladgcbuPaaokSe");
    }

    @Override
    public Object execute(final Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        Logger.DEFAULT.d(this.tag, LogWriter.TokenCompleteListener.appendMap("bf987",params));
        // A null params map or a non-string value under the key is handled like a missing spec.
        Object value = params != null ? params.get(StringDecoder.decode("sIbdu")) : null;
        String pageSpec = value instanceof String ? (String) value : null;
        if (pageSpec == null) {
            pageSpec = StringDecoder.decode("");
        }

        if (pageSpec.length() > 0) {
            // Wraps the caller's continuation so the download listener can resume it;
            // initCancellability must run before getResult so that cancelling the caller is
            // tracked.
            kotlinx.coroutines.CancellableContinuationImpl continuation = new kotlinx.coroutines.CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
            continuation.initCancellability();

            // Limit 0 puts no cap on the number of segments, and only the first segment is used.
            List parts = kotlin.text.StringsKt.split(pageSpec, new String[]{StringDecoder.decode("#")}, false, 0);
            if (!parts.isEmpty()) {
                this.pageName = (String) parts.get(0);
            }
            String pageName = this.pageName;
            final String spec = pageSpec;

            ProgressListener callback = new ProgressListener() {
                @Override
                public final void onProgress(float p) {

                    PageLoader.this.progressCallback.invoke(p, spec);

                }

                @Override
                public final void onMessage(int code, String message, String url) {
                    // Resuming a CancellableContinuationImpl a second time throws, so each
                    // download must deliver one message.
                    Map result = MapsKt.mapOf(new Pair<>(StringDecoder.decode("coed"), code),
                            new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()),
                            new Pair<>(StringDecoder.decode("mgs"), message), new Pair<>(StringDecoder.decode("gmIade"), url),
                            new Pair<>(StringDecoder.decode("daat"), MapsKt.emptyMap()));
                    ((kotlinx.coroutines.CancellableContinuation) continuation).resumeWith(result);

                }
            };

            ResourceCache.downloadResource(this.replace, pageName, pageSpec, true, callback);
            // Returns the suspension marker if onMessage has not run yet, or the result map if the
            // download already finished inside downloadResource.
            Object result = continuation.getResult();
            return result;
        } else {
            // No download is attempted here; the code comes from DownloadStatus.INVALID, and the
            // url entry holds the empty spec.
            return MapsKt.mapOf(new Pair<>(StringDecoder.decode("coed"), DownloadStatus.INVALID.getCode()),
                    new Pair<>(StringDecoder.decode("tpieatmms"), System.currentTimeMillis()),
                    new Pair<>(StringDecoder.decode("mgs"), StringDecoder.decode("s Itei spbumdy")),
                    new Pair<>(StringDecoder.decode("gmIade"), pageSpec),
                    new Pair<>(StringDecoder.decode("daat"), MapsKt.emptyMap()));
        }
    }
}
