/*
 * Adds a one-hour calendar event with an alert to the first calendar the calendar provider
 * returns, working on the IO dispatcher. It looks up the calendar id, inserts the event, then
 * inserts a reminder keyed by the new event's id. Any exception is logged and the result is false.
 */
package feature

import android.content.ContentValues
import android.provider.CalendarContract
import app.context5.AppContextHolder2
import app.core4.Logger
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Puts reminders into the user's first calendar (the calendar permissions must be granted). */
object CalendarEvents {
    /**
     * One hour in milliseconds; each event ends this long after its start.
     */
    private const val DURATION_MS = 60 * 60 * 1000L

    /** Adds [event] with an alert at its time; false when there is no calendar or it failed. */
    suspend fun add(event: CalendarEvent): Boolean = withContext(Dispatchers.IO) {
        val resolver = AppContextHolder2.appContext?.contentResolver ?: return@withContext false
        try {
            // Only the first row is used; a null cursor or an empty result returns false.
            val calendarId = resolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID), null, null, null,
            )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return@withContext false
            // Seconds to milliseconds: a time of 1700000000 starts at 1700000000000.
            val start = event.time * 1000
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, event.title)
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, start + DURATION_MS)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return@withContext false
            val reminder = ContentValues().apply {
                // The new event's id is the last path segment of the uri the insert returned.
                put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment?.toLong())
                // Zero minutes, so the alert fires at the event's start.
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder)
            true
        } catch (e: Exception) {
            Logger.e("CalendarEvents", e.toString())
            false
        }
    }
}
