package config

/** Switches of the call screen; on until a config turns them off. */
object FeatureFlags {
    /** The call chat hosts the gift panel. */
    @JvmStatic var giftPanelEnabled: Boolean = true
}
