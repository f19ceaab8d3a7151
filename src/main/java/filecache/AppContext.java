package filecache;

/** Names the cached copy of a content uri read at a given size. */
public final class AppContext {

    private AppContext() {
    }

    /** The same uri at the same size always maps to the same name. */
    public static String cacheName(int width, int height, String path) {
        String key = path == null ? "" : path;
        return Integer.toHexString(key.hashCode()) + "_" + width + "x" + height;
    }
}
