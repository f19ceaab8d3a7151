package app.bootstrap

import app.gaze.GazeComponent
import app.report3.Issue
import app.report3.ReportResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Hands one [issue] to the monitor [plugin] that handles it, off the poster's stack: posted to a
 * handler, it dispatches the issue in a coroutine and gives the outcome to [callback] (if any), as
 * [ModuleHub.announceReport] does for an issue's own component. [kind] is the posting site's index
 * (DiagnosticsManager's stream traffic report posts 0); nothing branches on it.
 */
class IssueTask(
    @JvmField val plugin: GazeComponent,
    @JvmField val kind: Int,
    @JvmField val issue: Issue,
    @JvmField val callback: ((ReportResult) -> Unit)?
) : Runnable {

    override fun run() {
        GlobalScope.launch {
            val result: ReportResult? = plugin.dispatchIssue(issue)
            callback?.invoke(result ?: ReportResult(issue))
        }
    }
}
