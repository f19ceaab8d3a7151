package app.report

import android.util.Log
import app.anr.AnrConfig
import org.acra.reporter.SignalAnrTracer

/**
 * Reports one signalled ANR: logs the main thread's stack and whether the ANR was judged real,
 * then polls the process error state until the system lists this process as not responding
 * (which writes and registers its long message) or the tries run out.
 */
class AnrReportTask(
    private val reportId: String,
    private val mainStack: String,
    private val isAnrValid: Boolean
) : Runnable {
    override fun run() {
        Log.i(AnrConfig.tag, "SignalAnrTracer:report $reportId, valid = $isAnrValid\n$mainStack")
        for (i in 0 until MAX_TRIES) {
            if (SignalAnrTracer.checkErrorState(reportId)) return
            try {
                Thread.sleep(RETRY_INTERVAL_MS)
            } catch (e: InterruptedException) {
                return
            }
        }
    }

    companion object {
        private const val MAX_TRIES = 20
        private const val RETRY_INTERVAL_MS = 500L
    }
}
