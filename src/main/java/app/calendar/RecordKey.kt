package app.calendar

/**
 * One calendar reminder: [recordId] is its time in seconds (CalendarReminderSync alerts at recordId * 1000 ms) and
 * [label] the event's title, which CalendarEventChecker looks up.
 */
class RecordKey(@JvmField val recordId: Long, @JvmField val label: String)
