package app.anr

import org.acra.ACRA

/**
 * Log settings of the ANR code. The tag is ACRA's, as SignalAnrTracer logs under it too.
 */
object AnrConfig {
    val tag: String
        get() = ACRA.LOG_TAG
}
