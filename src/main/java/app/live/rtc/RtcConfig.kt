package app.live.rtc

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * RTC settings the live room applies to its pusher.
 */
object RtcConfig {
    /** How many first video frames the pusher drops after its engine starts (0: none). */
    @JvmField
    val dropFrameCount: MutableStateFlow<Int> = MutableStateFlow(0)
}
