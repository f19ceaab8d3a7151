package app.model.data;

import com.prirerex.lite.vibe.app.lib_commons.model.reddot.RedDotData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the caller's map reference itself. Changes made through either reference show in both.
 */
public final class RedDotMap {
    public final ConcurrentHashMap<String, RedDotData> dots;

    public RedDotMap(ConcurrentHashMap<String, RedDotData> concurrentHashMap) {
        this.dots = concurrentHashMap;
    }

    /** The dots by key, under the name the gift panel's subscriber reads them by. */
    public ConcurrentHashMap<String, RedDotData> getRedDots() {
        return dots;
    }
}
