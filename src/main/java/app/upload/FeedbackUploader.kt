package app.upload

import StringDecoder.StringDecoder
import app.gaze.GazeComponent
import app.report3.Issue
import app.report3.ReportResult
import java.io.File

/**
 * The monitor plugin that answers a feedback report (DiagnosticsManager.reportIssue, issue type
 * [ISSUE_FEEDBACK]): it uploads the log files the [draft] lists with the tree's log sender
 * ([app.debug.LogUploader.uploadFile]). Registered by the start-up (UploadReport), found by the
 * tag DiagnosticsManager looks it up by.
 */
class FeedbackUploader(@JvmField val draft: Draft) : GazeComponent() {

    override fun getTag(): String = StringDecoder.decode("lie_grrevtoe")

    override suspend fun dispatchIssue(issue: Issue): ReportResult? {
        super.dispatchIssue(issue)?.let { return it }
        if (issue.type != ISSUE_FEEDBACK) return null
        val sender = app.debug.LogUploader()
        var sent = true
        for (path in draft.paths) {
            val file = File(path)
            if (file.isFile && !sender.uploadFile(file)) {
                sent = false
            }
        }
        return ReportResult(issue, if (sent) 0 else -1)
    }

    companion object {
        /** The issue type DiagnosticsManager.reportIssue builds a feedback report with. */
        const val ISSUE_FEEDBACK = 769
    }
}
