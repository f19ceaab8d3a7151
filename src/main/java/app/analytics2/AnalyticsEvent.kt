package app.analytics2

/** The lite events' names (CallEventLogger.logLiteEvent's first value): [label] is the name the event carries. */
enum class AnalyticsEvent {
    ANCHOR_TASK,
    ;

    /** The event name: the constant's name in lower case (as analytics.TabEventName names its tabs). */
    fun label(): String = name.lowercase()
}
