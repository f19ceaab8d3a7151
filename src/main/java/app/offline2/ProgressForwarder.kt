package app.offline2

import app.callback5.CallbackState
import app.callback5.DownloadCallback
import app.callback5.DownloadStatus
import app.callback5.ProgressListener

/**
 * Hands a sub-project's download (started by ResourceCache when a resource waits for it) to the
 * resource lookup's [listener]: progress as it comes, a failure as INVALID with its message, the
 * end as DONE.
 */
class ProgressForwarder(private val listener: ProgressListener) : DownloadCallback {
    override fun onProgress(state: CallbackState, progress: Float) {
        listener.onProgress(progress)
    }

    override fun onError(throwable: Throwable) {
        listener.onMessage(DownloadStatus.INVALID.code, throwable.message.orEmpty(), "")
    }

    override fun onDone() {
        listener.onMessage(DownloadStatus.DONE.code, "", "")
    }
}
