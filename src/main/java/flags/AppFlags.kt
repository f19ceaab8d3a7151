package flags

import app.ui12.FeatureFlags

/** The app-wide switches the chat screen reads. */
object AppFlags {
    /** Party badges and entries are hidden; off until a config turns it on. */
    @JvmStatic var partyHidden: Boolean = false

    /** The reduced mode of the screens (the switch [FeatureFlags] holds). */
    @JvmStatic fun isSimpleMode(): Boolean = FeatureFlags.isSimpleMode()

    @JvmStatic fun isPartyHidden(): Boolean = partyHidden

    /** Users may place calls from the chat bar; nothing in the tree sets it, so it stays on. */
    @JvmStatic fun allowUserCalls(): Boolean = true
}
