package unnamed;

/**
 * The server roots the game web view serves from its cache: {@link #altRoot} is the primary server's address
 * (AppState.serverUrl, the one GameWebFragment builds the game url from and PackageCacher caches the
 * primary packages from), {@link #root} the backup one (AppState.baseUrl). Read when asked, so a game loaded
 * later is seen. A root not set yet is one no request url starts with, so nothing is served.
 */
public final class UrlConfig {
    /** Starts no request url: nothing is under an unset root. */
    private static final String UNSET = "\u0000";

    public final String root;
    public final String altRoot;

    private UrlConfig(String root, String altRoot) {
        this.root = root;
        this.altRoot = altRoot;
    }

    public static UrlConfig get() {
        AppState state = AppState.getInstance();
        return new UrlConfig(state.baseUrl != null ? state.baseUrl : UNSET,
                state.serverUrl != null ? state.serverUrl : UNSET);
    }
}
