package report

import app.analytics2.CallEventLogger

/**
 * A page's show report: the page, the tab it is shown under, the module and a tag, sent as the chat
 * list sends its own page show (CallEventLogger.logLiteEvent, in the same order).
 */
object PageReport {
    @JvmStatic
    fun report(page: String, source: String, module: String, tag: String) {
        CallEventLogger.logLiteEvent(page, source, module, tag)
    }
}
