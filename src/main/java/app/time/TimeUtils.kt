package app.time

import java.util.Calendar

/** Calendar-day checks in the device's time zone (the game box's once-a-day prompts). */
object TimeUtils {

    /** True when [timestamp] (ms) falls on the same calendar day as [now] (ms; the current time by default). */
    @JvmStatic
    @JvmOverloads
    fun isSameDay(timestamp: Long, now: Long = System.currentTimeMillis()): Boolean {
        val first = Calendar.getInstance().apply { timeInMillis = timestamp }
        val second = Calendar.getInstance().apply { timeInMillis = now }
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
            first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)
    }
}
