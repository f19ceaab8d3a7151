/*
 * A function object that hands a fixed CallbackState and progress value to each DownloadCallback
 * it is invoked with.
 */
package app.offline2

import app.callback5.CallbackState
import app.callback5.DownloadCallback
import com.prirerex.lib.offline_resource.model.Project

internal class ProjectProgressCallback(
    project: Project,
    private val listener: CallbackState,
    private val progress: Float,
) : (DownloadCallback) -> Unit {
    override fun invoke(callback: DownloadCallback) {
        callback.onProgress(listener, progress)
    }
}
