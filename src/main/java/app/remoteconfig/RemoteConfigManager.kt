package app.remoteconfig

/**
 * The remote config the home tab list waits for before it rebuilds its pages (TabListLoader).
 * Nothing in the tree fetches a remote config (the bootstrap only sets Firebase's fetch interval,
 * and no remote-config library is in the build), so the loader reports it loaded at once.
 */
object RemoteConfigManager {
    @JvmField
    val loader = Loader()

    class Loader {
        /** Returns once the remote config is loaded (at once here; see above), true when it is. */
        suspend fun awaitLoaded(): Boolean = true
    }
}
