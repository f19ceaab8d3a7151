/*
 * Starts a LogEventsJob on the AppEnv scope for a video's list. A null video or a null or empty
 * list starts nothing.
 */
package app.upload4

import app.util7.LogEventsJob
import StringDecoder.AppEnv
import StringDecoder.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import com.prirerex.lite.vibe.app.lib_commons.model.FakeVideoData

object VideoListHandler : (FakeVideoData?) -> Unit {
    override fun invoke(video: FakeVideoData?) {
        video?.let {
            it.videoList.let { videos ->
                if (!videos.isNullOrEmpty()) {
                    CoroutineLauncher.launch(AppEnv.scope(), block = LogEventsJob(videos, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
