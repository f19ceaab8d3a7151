package app.chatroom2

import StringDecoder.StringDecoder
import app.cache3.DownloadManager2
import app.chat.session.MessageUtils
import app.core4.Logger
import app.text.LogChain as TextLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Uses the cached file for the path, downloads it otherwise, then plays it on the main thread.
suspend fun downloadTask(requestId: Int, path: String) {
    var localFile: File? = null
    val cached = MessageUtils.getCacheFile(path)
    localFile = cached
    // A cache entry whose file is gone from disk is downloaded again.
    if (cached == null || !localFile!!.exists()) {
        val result = DownloadManager2.download(path)
        localFile = result.file
        // The download counts only if success is true and the file exists. Otherwise nothing
        // plays.
        if (localFile == null || !localFile!!.exists() || !result.success) {
            Logger.e(StringDecoder.decode("SmoHaeeaGepicllr"), StringDecoder.decode("swadfolodo dinlnua "))
            return
        }
    }
    // Only playback moves to Main. The lookup and download run in the caller's context.
    withContext(Dispatchers.Main) {
        TextLogger.appendAndLog(StringBuilder().append(StringDecoder.decode("pnyldosuralU =")), path, StringDecoder.decode("SmoHaeeaGepicllr"))
        val absolutePath = localFile!!.absolutePath
        SoundEffectPlayer.playEffect(requestId, absolutePath)
    }
}

/** [downloadTask] as the coroutine block GameSoundHandler launches with the sound's (times, url). */
class DownloadTask(private val times: Int, private val path: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadTask(times, path)
}
