package app.calltask

/**
 * Kind of RTC stream a traffic report is about; DiagnosticsManager.reportStream maps it to the
 * traffic plugin's channel type.
 */
enum class StreamType {
    VIDEO_CALL,
    LIVE,
    VOICE_CHAT,
}
