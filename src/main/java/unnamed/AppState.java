/*
 * Holds launcher state shared across the process in one instance created on first use:
 * identifiers, the server roots picked by ConfigUpdater, and two parsed manifests, one per mode.
 */
package unnamed;

public final class AppState {
    public static AppState instance;

    public String gameId;
    public String channel;
    public ResourceInfo2 store;
    public String salt;

    public boolean testMode;
    public String baseUrl;
    public String serverUrl;

    public GameManifest primaryConfig;
    public GameManifest backupConfig;

    public static AppState getInstance() {
        if (instance == null) {
            AppState state = new AppState();
            state.store = new ResourceInfo2();
            instance = state;
        }
        return instance;
    }
}
