package app.debug

import android.widget.TextView
import app.handler.MainHandler
import app.report3.ReportResult

class TextUpdater(private val textView: TextView) : (ReportResult) -> Unit {
    /**
     * The view is not touched here, and the text changes only when the posted task runs.
     */
    override fun invoke(reportResult: ReportResult) {
        // Updates the text view on the main thread
        MainHandler.post(Runnable { textView.text = reportResult.value })
    }
}
