/*
 * Callback that resumes a waiting coroutine with the TaskInfo it receives, so a suspended caller
 * gets that value back.
 */
package app.offline.download

import com.prirerex.lib.downloader.publish.TaskInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskInfoResumeBlock(
    private val continuation: Continuation<TaskInfo?>,
) : Function1<TaskInfo, Unit> {

    override fun invoke(info: TaskInfo) {
        continuation.resume(info)
    }
}
