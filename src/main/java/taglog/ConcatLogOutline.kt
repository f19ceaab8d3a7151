package taglog

import app.core4.Logger

/**
 * Logs a label followed by a value, as one line under the given tag.
 */
object ConcatLogOutline {
    @JvmStatic
    fun log(label: String, value: Any?, tag: String) {
        Logger.d(tag, label + value)
    }
}
