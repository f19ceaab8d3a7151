package time

import java.util.Calendar

/** Date checks on millisecond timestamps, in the device's time zone. */
object TimeUtils {
    /** Called when the date changes; the home screen clears it when it is released. */
    @Volatile
    var dayListener: (() -> Unit)? = null

    /** The formatter of day labels while one is in use; cleared to let it go. */
    @Volatile
    var dayFormatter: java.text.SimpleDateFormat? = null

    /** Whether [timeMillis] falls on today's date; 0 (never stored) is not today. */
    fun isToday(timeMillis: Long): Boolean {
        if (timeMillis <= 0L) return false
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }
}
