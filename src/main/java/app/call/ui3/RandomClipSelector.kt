/*
 * Picks a random clip from a shared list that a background job loads, and reports the current
 * session id. pickRandomClip starts the loader job on first use, waits for it, then reads the
 * clips list that the job and this object share.
 */
package app.call.ui3

import StringDecoder.CoroutineLauncher
import kotlinx.coroutines.Job
import StringDecoder.StringDecoder as StringDecoder2
import app.analytics.AppInfo
import app.core4.Logger
import logformat.LogFormatter as DebugLog
import app.service.ServiceLocator
import app.flow.AppScope
import java.util.Random

internal object RandomClipSelector {

    data class ClipItem(val title: String, val path: String, val duration: Int)

    /**
     * Null until the first pickRandomClip call; after that it keeps the loader job, so a finished
     * job is never relaunched.
     */
    var job: Job? = null
    val clips = ArrayList<ClipItem>()

    @JvmStatic
    fun currentClipName(): String? {
        val sessionId = ServiceLocator.get(AppInfo::class.java).getSessionId()
        DebugLog.logWithValue(
            "t'rietssc nhue r oocyesud  ",
            StringBuilder(),
            sessionId,
            StringDecoder2.decode("IwltdieUituniivrAFsloee")
        )
        return sessionId
    }

    /**
     * Suspends the caller while the loader runs, so clips are read only after the job ends.
     */
    suspend fun pickRandomClip(): ClipItem {
        val start = System.currentTimeMillis()

        val j = job
        // A job that exists but is not yet complete is awaited instead of being replaced.
        if (j != null && !j.isCompleted) {
            j.join()
        } else if (j == null) {
            // Loading runs once; later calls reuse the finished job
            job = CoroutineLauncher.launch(AppScope.ioScope, null, null, ClipListLoader(2, null), 3)
            job?.join() // Wait for completion
        }
        val end = System.currentTimeMillis()
        // The logged time covers any wait on the job.
        Logger.instance.d(
            StringDecoder2.decode("IwltdieUituniivrAFsloee"),
            StringDecoder2.decode("iitiu soetenlimdlMifila i  ") + job?.isCompleted + ' ' + (end - start)
        )

        val size = clips.size
        // With five clips the index is 0 to 4; with none it is 0, so clips[0] throws.
        val index = if (size >= 0 && size != 0) Random().nextInt(size) else 0
        return clips[index]
    }
}
