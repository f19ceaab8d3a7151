package app.rtc.config

import app.config15.ConfigReader
import app.live.rtc.FeatureFlags
import app.service.ServiceLocator

/**
 * The RTC settings a call's engine is set up with: the configured app id and the audio profile
 * and scenario the RTC setup reads from the remote config.
 */
object RtcConfig {
    /** The engine's app id, as the app's config gives it. */
    val appId: String?
        get() = ServiceLocator.get(ConfigReader::class.java).getAppId()

    /** The audio profile (4 unless the config says otherwise). */
    @JvmStatic
    fun profile(): Int = FeatureFlags.capturePresetForBroadcast

    /** The audio scenario (3 unless the config says otherwise). */
    @JvmStatic
    fun scenario(): Int = FeatureFlags.captureChannelForBroadcast
}
