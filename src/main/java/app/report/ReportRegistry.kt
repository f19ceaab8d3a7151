package app.report

import java.util.concurrent.ConcurrentHashMap

/**
 * The files recorded for each ANR report id. Each setter records the path, then runs its callback.
 */
object ReportRegistry {
    private val longMessageFiles = ConcurrentHashMap<String, String>()
    private val traceFiles = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun setLongMessageFile(reportId: String, path: String, onSet: () -> Unit) {
        longMessageFiles[reportId] = path
        onSet()
    }

    @JvmStatic
    fun setTraceFile(reportId: String, path: String, onSet: () -> Unit) {
        traceFiles[reportId] = path
        onSet()
    }
}
