package launchinfo

import storage.Storage

/** The local settings the start-up writes (launch times). */
object StartupPrefs {
    @JvmField
    val store: Storage.Prefs = Storage.prefs()
}
