package app.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The profile's date picker values: a time in ms as text of a date pattern, and such a date text
 * back as the time in ms of that day's start (the unit of the user's birthday).
 */
object DateUtil {

    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    /** The date's time in ms, read with the pattern [format] was given; 0 when the text is no such date. */
    fun toDateValue(date: String, pattern: String = DATE_PATTERN): Long =
        try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }

    private val DATE_PATTERN: String = StringDecoder.StringDecoder.decode("yd-dyM-yMy")
}
