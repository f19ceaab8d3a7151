package app.files

import app.bootstrap.ModuleHub
import app.gaze.GazeComponent
import app.report3.Issue
import app.report3.ReportResult
import java.io.File

/**
 * The monitor plugin that uploads log files: a log upload request ([RequestBuilder.buildRequest],
 * DiagnosticsManager.reportWithCallback) names the files to send; without any, the start-up's
 * [bundle] paths are sent. Each file goes through the tree's log sender
 * ([app.debug.LogUploader.uploadFile]).
 */
class LogUploader(@JvmField val bundle: StringBundle) : GazeComponent() {

    /** Unique among the hub's plugins (the hub keeps one plugin per tag). */
    override fun getTag(): String = LogUploader::class.java.name

    /** The tag under the name the log file filters log with. */
    fun tag(): String = getTag()

    override suspend fun dispatchIssue(issue: Issue): ReportResult? {
        super.dispatchIssue(issue)?.let { return it }
        if (issue.type != ISSUE_LOG_UPLOAD) return null
        val listed = (issue.getParam(PARAM_FILES) as? List<*>)?.map { it.toString() }.orEmpty()
        val sender = app.debug.LogUploader()
        var sent = true
        for (path in listed.ifEmpty { bundle.paths }) {
            val file = File(path)
            if (file.isFile && !sender.uploadFile(file)) {
                sent = false
            }
        }
        return ReportResult(issue, if (sent) 0 else -1)
    }

    object RequestBuilder {
        /** A log upload request under [tag] for the files in [list], dispatched by the hub's log upload plugin. */
        @JvmStatic
        fun buildRequest(tag: String, list: List<Any>): Issue =
            Issue(ISSUE_LOG_UPLOAD, tag, linkedMapOf(PARAM_FILES to list), ModuleHub.getInstance()?.getPlugin(LogUploader::class.java))
    }

    companion object {
        /** Not from the tree: a log upload request's issue type, distinct from the other issue types. */
        const val ISSUE_LOG_UPLOAD = 770

        /** Not from the tree: the request's key for the files to send. */
        const val PARAM_FILES = "files"
    }
}
