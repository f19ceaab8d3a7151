package app.anr

import org.acra.ACRA

/**
 * Log settings of the ANR code. The tag is ACRA's, as SignalAnrTracer logs under it too.
 */
object AnrConfig {
    val tag: String
        get() = ACRA.LOG_TAG

    /** ACRA's developer logging (the crash plugin turns it on in debug mode). */
    var enabled: Boolean
        get() = ACRA.DEV_LOGGING
        set(value) {
            ACRA.DEV_LOGGING = value
        }

    /** Installs the crash reporter with [config]; [checkReportsOnStart] sends pending reports at once. */
    fun install(application: android.app.Application, config: org.acra.config.CoreConfiguration, checkReportsOnStart: Boolean) {
        ACRA.init(application, config, checkReportsOnStart)
    }
}
