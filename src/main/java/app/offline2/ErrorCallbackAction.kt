/*
 * Wraps an exception as an action that, when invoked with a DownloadCallback, passes it to that
 * callback's onError.
 */
package app.offline2

import app.callback5.DownloadCallback
import com.prirerex.lib.offline_resource.model.Project

/**
 * 错误回调：把异常交给 onError
 */
class ErrorCallbackAction(project: Project, e: Exception) : (DownloadCallback) -> Unit {
    val error: Throwable = e
    override fun invoke(callback: DownloadCallback) {
        callback.onError(error)
    }
}
