package app.viewmodel2

import app.report3.ReportResult

/**
 * The submitFeedbackId command's report callback: puts the page's event id and the report's outcome
 * (its code and message) into the command's answer data.
 */
class AfterCallAction(
    private val eventId: String?,
    private val data: HashMap<String, Any?>
) : (ReportResult) -> Unit {
    override fun invoke(result: ReportResult) {
        data["eventId"] = eventId
        data["code"] = result.code
        data["msg"] = result.msg
    }
}
