package app.core4

/**
 * Tagged log lines of the pay repository: debug lines and error-level lines, written through
 * [Logger].
 */
object LoggerUtils {

    /** A debug line under [tag]. */
    @JvmStatic
    fun d(tag: String?, msg: Any?) = Logger.d(tag, msg)

    /** An error-level line under [tag]. */
    @JvmStatic
    fun errorLog(tag: String?, msg: Any?) = Logger.e(tag, msg)
}
