package app.live.rtc

import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine

/**
 * The device score query RtcManager makes. The voice/video SDK this build uses (4.2.6) has no
 * such query, so it answers as the SDK does for an unsupported call (a negative code): the score
 * cache stays empty and the lowest quality level is used. An SDK that has the member takes
 * precedence over this extension.
 */
fun RtcEngine.queryDeviceScore(): Int = -Constants.ERR_NOT_SUPPORTED
