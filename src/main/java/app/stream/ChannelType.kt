package app.stream

/**
 * The RTC channel a traffic record belongs to; [type] goes into the record's business type
 * (DiagnosticsManager.reportStream). The numbers are not from the tree: numbered in the order the
 * caller names the kinds; only distinct values matter here.
 */
enum class ChannelType(@JvmField val type: Int) {
    VIDEO_CALL(1),
    LIVE(2),
    VOICE_CHAT(3),
}
