/*
 * Tracks one Cocos resource download. Progress calls set a flag and are forwarded to the listener.
 * Each final outcome, done or error, logs an event with the start time and the elapsed
 * milliseconds, runs the onDone action, and then notifies the optional listener. When progress was
 * seen, onDone first looks up the resource in ResourceCache and passes its file path to the native
 * Cocos library.
 */
package app.core2;

import StringDecoder.StringDecoder;

import app.callback5.DownloadCallback;
import app.callback5.DownloadTask;
import app.chatroom2.GameLoadListener;
import app.offline.ResourceCache;
import app.target.AppUtils;

import com.prirerex.lib.offline_resource.model.ResourceInfo;

import org.cocos2dx.lib.Cocos2dxLib;

/**
 * Download listener for Cocos game resources. Reports the download result, runs [onDone]
 * and notifies the external listener.
 */
public final class CocosResourceLoadListener implements DownloadCallback {
    /**
     * Set by onProgress and never cleared. onDone reads it to choose the logged result constant
     * and to decide whether to hand the file to the native engine.
     */
    public boolean progressed;
    public final String resourceId;
    public final long startTime;
    /**
     * Holds the SessionCacheRemover given to the constructor, so that type must be a Function0 of
     * Unit for the assignment to compile. It runs after both success and error.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
    public final Callbacks.DownloadListener listener;

    public CocosResourceLoadListener(String resourceId, long startTime, SessionCacheRemover sessionCacheRemover, GameLoadListener gameLoadListener) {
        this.resourceId = resourceId;
        this.startTime = startTime;
        this.onDone = sessionCacheRemover;
        this.listener = gameLoadListener;
    }

    @Override
    public final void cv(DownloadTask task, float progress) {
        onProgress(task, progress);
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
        // A download that reported progress is new, so it is handed to the native engine once.
        if (progressed) {
            ResourceInfo cachedResource = ResourceCache.getCachedResource(resourceId, StringDecoder.decode(""));
            // The && short-circuits, so Cocos2dxLib.load() is attempted only when a cached entry
            // exists. The native call runs only when load() returns true.
            if (cachedResource != null && Cocos2dxLib.load()) {
                Cocos2dxLib.nativeOptBcGame(cachedResource.getFilePath(), true);
            }
        }
        // Elapsed time is measured from startTime: for example, a startTime of 1000 and a current
        // time of 3500 log 2500. The result field takes one decoded constant when progress was
        // reported and another when it was not.
        AppUtils.logEvent(StringDecoder.decode("fp_legdalmerao_"), StringDecoder.decode("cocso"), resourceId, new kotlin.Pair<>(StringDecoder.decode("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(StringDecoder.decode("tm"), String.valueOf(System.currentTimeMillis() - startTime)), new kotlin.Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode(progressed ? "2" : "1")));
        // The internal action runs before the external listener hears of the result, the same
        // order as in onError.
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
            // A Throwable may carry no message, so a decoded constant replaces null and the logged
            // error field is never null.
            message = StringDecoder.decode("");
        }
        AppUtils.logEvent(StringDecoder.decode("fp_legdalmerao_"), StringDecoder.decode("cocso"), resourceId, new kotlin.Pair<>(StringDecoder.decode("plymiaet"), String.valueOf(startTime)), new kotlin.Pair<>(StringDecoder.decode("tm"), String.valueOf(System.currentTimeMillis() - startTime)), new kotlin.Pair<>(StringDecoder.decode("rsletu"), StringDecoder.decode("3")), new kotlin.Pair<>(StringDecoder.decode("esrrgaeoemrs_"), message));
        onDone.invoke();
        Callbacks.DownloadListener downloadListener = listener;
        if (downloadListener != null) {
            downloadListener.onError(error);
        }
    }
}
