package storage;

/**
 * Where the game web view (unnamed.CacheWebViewClient) looks for the files it serves from the cache:
 * the directory the game packages are unpacked into, laid out as the server's paths below its root.
 */
public final class CachePaths {
    public static final String rootDir = Analytics.gamesDir;

    private CachePaths() {
    }
}
