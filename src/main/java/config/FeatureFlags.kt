package config

/** Switches of the call screen; on until a config turns them off. */
object FeatureFlags {
    /** The call chat hosts the gift panel. */
    @JvmStatic var giftPanelEnabled: Boolean = true

    /** The match wall plays its heart animation (ValdaZoFragment's page 2); no config in the tree turns it off. */
    @JvmStatic fun isHeartEffectEnabled(): Boolean = true
}
