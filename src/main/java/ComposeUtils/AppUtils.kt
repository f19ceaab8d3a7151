package ComposeUtils

import app.dialog.internal.CountFormatter
import app.dialog.internal.GameLobbyList

object AppUtils {
    /**
     * Reads the same amount in another unit: the count is converted through seconds and truncated
     * toward zero, so 90 seconds is 1 minute and 0 hours.
     */
    @JvmStatic
    fun <T : GameLobbyList> scaleDimension(source: CountFormatter<*>, unit: T): CountFormatter<T> {
        val seconds = source.count * source.source.seconds
        return CountFormatter(seconds / unit.seconds, unit)
    }
}
