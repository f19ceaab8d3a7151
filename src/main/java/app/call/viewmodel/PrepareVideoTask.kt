package app.call.viewmodel

import app.cache3.DownloadManager2
import app.call2.VideoCallViewModel
import app.core4.Logger
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the fake call's video ([url]) into the download cache while the call rings, so it plays
 * at once when answered. A failed fetch only logs (the player then streams the url). [completion]
 * is unused (the task is started with null).
 */
class PrepareVideoTask(
    private val url: String?,
    private val viewModel: VideoCallViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = DownloadManager2.download(url)
        Logger.i(PrepareVideoTask::class.java.simpleName, listOf(viewModel.callerId, result))
    }
}
