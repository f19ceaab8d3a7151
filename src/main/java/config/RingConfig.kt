package config

import app.util8.AppUtils

/** How an incoming live call rings. */
object RingConfig {
    /**
     * Whether the ringtone is played as an effect through the live pusher (falling back to the
     * local player when that fails): on in enhanced mode, as the call screen's ring does.
     */
    @JvmStatic
    fun usePusherEffect(): Boolean = AppUtils.isEnhancedMode()
}
