package app.live.rtc

/**
 * The RTC settings the live pusher reads when it sets up the engine: the audio profile and scenario
 * (the same values RtcManager and AgoraPusher pass to setAudioProfile, from [FeatureFlags]) and the
 * video dimension levels of EncoderConfigs (1..18) for a normal and for an enhanced room.
 * Each read gives the current value; nothing is cached here.
 */
object RtcModule {
    /** The engine's audio profile (FeatureFlags.capturePresetForBroadcast). */
    val audioProfile: Lazy<Int> get() = lazyOf(FeatureFlags.getBatchSize())

    /** The engine's audio scenario (FeatureFlags.captureChannelForBroadcast), set with the profile. */
    val audioScenario: Lazy<Int> get() = lazyOf(FeatureFlags.retryLimit)

    /** Dimension level of an enhanced room: 6, 1280x720. */
    val enhancedVideoLevel: Lazy<Int> get() = lazyOf(6)

    /**
     * Dimension level for the device's quality level (RtcManager.qualityLevel: 0 low, 1 mid, 2 high):
     * 3 (480x360), 4 (640x480) or 5 (960x540).
     */
    fun videoDimensionsLevel(): Int = when (RtcManager.qualityLevel) {
        2 -> 5
        1 -> 4
        else -> 3
    }

    /**
     * Frame-rate level of the call engine's join (CallFragment): 3, the 15 fps default of EncoderConfigs
     * (as VideoConfig.fpsLevel). Nothing in the tree sets another level for calls.
     */
    fun videoMode(): Int = 3
}
