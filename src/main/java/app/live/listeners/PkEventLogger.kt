package app.live.listeners

/**
 * PK step reports with Kotlin defaults: [EventLogger.logRoomEvent] as a start event with no scene
 * name; an error code or message that is not given is sent empty.
 */
object PkEventLogger {
    @JvmStatic
    fun trackPk(type: PkEventType, result: Int, errorCode: String? = null, errorMessage: String? = null) {
        var defaults = 8
        if (errorCode == null) defaults = defaults or 0x10
        if (errorMessage == null) defaults = defaults or 0x20
        EventLogger.logRoomEventWithDefaults(true, type, result, null, errorCode, errorMessage, defaults)
    }

    /** [trackPk] under the names the PK dialogs' error handler uses: the status is the result, tag and message the error's. */
    @JvmStatic
    fun logRoomEventWithDefaults(eventType: PkEventType, status: Int, tag: String? = null, message: String? = null) =
        trackPk(eventType, status, tag, message)
}
