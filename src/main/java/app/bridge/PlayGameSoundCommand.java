/*
 * Handles a sound command synchronously: it reads a resource key, a count and an optional data map
 * from the parameters, looks the key up in the offline resource cache, and hands a GameSoundModel
 * to the ResultCallback. The cache is consulted only when the key is non-empty and OfflineResource
 * reports debug mode; otherwise the model carries an empty path and a null cached path. The
 * continuation is never used and the method always returns null, so the result reaches the caller
 * only through the callback.
 */
package app.bridge;

import StringDecoder.StringDecoder;

import app.core4.Logger;
import app.offline.ResourceCache;
import app.offline2.OfflineResource;
import app.push.LogWriter;

import app.chatroom2.ResultCallback;

import com.prirerex.lib.game.model.status.GameSoundModel;
import com.prirerex.lib.offline_resource.model.CacheStatus;
import com.prirerex.lib.offline_resource.model.ResourceInfo;

import kotlin.coroutines.Continuation;

import java.util.Map;

public final class PlayGameSoundCommand implements BridgeCommand {

    public static final String commandName = StringDecoder.decode("polyduaiA");
    /**
     * Directory passed to ResourceCache when looking up the key.
     */
    public final String cacheDir;
    public final ResultCallback callback;
    public final String tag = PlayGameSoundCommand.class.getSimpleName();

    public PlayGameSoundCommand(String cacheDir, ResultCallback callback) {
        this.cacheDir = cacheDir;
        this.callback = callback;
    }

    @Override
    public String name() {
        return commandName;
    }

    @Override
    public Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> continuation) {
        Logger.DEFAULT.d(tag, LogWriter.appendMap("bf987", params));
        Object keyValue = params != null ? params.get(StringDecoder.decode("sonrUuld")) : null;
        // Non-string values count as missing, giving an empty key that skips the cache lookup.
        String key = keyValue instanceof String ? (String) keyValue : null;
        if (key == null) {
            key = StringDecoder.decode("");
        }
        String resourceKey = key;
        Object numberValue = params != null ? params.get(StringDecoder.decode("temsi")) : null;
        // Only a Long is accepted; an Integer or a missing value gives the default 1, and a Long
        // outside int range is truncated by the cast, so 4294967297 becomes 1.
        Long l = numberValue instanceof Long ? (Long) numberValue : null;
        int longValue = l != null ? (int) l.longValue() : 1;
        Object dataValue = params != null ? params.get(StringDecoder.decode("daat")) : null;
        Map map = dataValue instanceof Map ? (Map) dataValue : null;
        String filePath = null;
        if (resourceKey.length() > 0) {
            OfflineResource.instance.getClass();
            if (OfflineResource.Companion.getDebugMode()) {
                ResourceInfo cachedResource = ResourceCache.getCachedResource(this.cacheDir, resourceKey);
                CacheStatus cacheStatus = cachedResource != null ? cachedResource.getCacheStatus() : null;
                // A resource is used only when its status is CACHED; a null record or any other
                // status leaves filePath null.
                if (cacheStatus == CacheStatus.CACHED) {
                    filePath = cachedResource.getFilePath();
                }
            }
        }
        String modelPath = filePath;
        // The first model argument is never null because it falls back to the empty string.
        if (modelPath == null) {
            modelPath = StringDecoder.decode("");
        }
        // The second argument is the cached path itself, which may be null
        this.callback.onResult(new GameSoundModel(modelPath, filePath, longValue, map));
        return null;
    }
}
