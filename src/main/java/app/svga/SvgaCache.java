package app.svga;

import cache.CacheFiles;

/**
 * The animation cache settings as the SVGA loads name them: the cache kind ({@link Options}) and the key a
 * source is cached under (the tree's url key, {@link CacheFiles#keyFor}).
 */
public final class SvgaCache {

    /** How parsed animations are cached; the loads use the default. */
    public enum Options {
        DEFAULT
    }

    public static final Options DEFAULT = Options.DEFAULT;

    private SvgaCache() {
    }

    /** The key the source is cached under. */
    public static String keyFor(String source) {
        return CacheFiles.keyFor(source);
    }
}
