package app.engine;

/**
 * Run state of the engine renderer a Cocos view holds: the input dispatches forward to the native
 * engine only while isRunning; the script path and view size are what the engine starts with.
 */
public final class CacheIndex {
    public volatile boolean isRunning;
    public String scriptPath;
    public int viewWidth;
    public int viewHeight;
}
