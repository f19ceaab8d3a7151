package app.crash.callback

/**
 * A parsed native crash: the crash type, the dump file's path and the device text (report id,
 * versions, model, build id, process, package), each null when the report did not give it.
 */
data class CrashInfo(
    val crashType: String?,
    val dumpPath: String?,
    val deviceInfo: String?
)
