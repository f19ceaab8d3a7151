package flags

/** Entries the build turns on or off. */
object BuildFeatures {
    /** The chat input bar's image entry (shown with the bar's other controls); nothing in the tree turns it off. */
    @JvmField
    val imageEntryEnabled: Boolean = true
}
