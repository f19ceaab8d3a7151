package app.storage

import app.device2.MmkvStore
import app.state2.Settings2

/** The app's key-value stores, by what they hold. */
object AppStores {
    /** The settings store (the multi-process config store). */
    val settings: MmkvStore
        get() = Settings2
}
