package app.upload4

import app.analytics4.EventBuilder
import app.core4.Logger as LogModule
import app.livecall.MiscUtils
import StringDecoder.StringDecoder
import app.upload3.UploadTask
import log.api.Analytics
import pay.net.MediaUtils

/**
 * Runs one upload for the task. Task status gates reruns, and MD5 agreement gates the result being
 * applied.
 */
class FileUploadCoroutine(private val task: UploadTask, private val uploader: UploadViewModel2) {
    suspend fun run() {
        val file = task.file
        LogModule.Logger.log(StringDecoder.decode("AchVoRredcnroM"), StringDecoder.decode("cluutp=dkhatscaoeS ") + task.status)
        val localStatus = task.status
        // A task that is in flight or already uploaded is left alone. Because status becomes
        // UPLOADING before the upload starts, a second concurrent run returns here.
        if (localStatus == UploadTask.Status.UPLOADING || localStatus == UploadTask.Status.UPLOAD_SUCCESS) {
            return
        }
        LogModule.Logger.log(StringDecoder.decode("AchVoRredcnroM"), StringDecoder.decode("bluutp=dneatsiaogS ") + task.status + StringDecoder.decode(" ief=l") + file)
        task.status = UploadTask.Status.UPLOADING
        val outcome = try {
            uploader.uploadFile(file) { transferred, total ->
                val progress = ((transferred.toFloat() / total) * 100).toInt()
                MiscUtils.appendIntAndLog(StringBuilder().append(StringDecoder.decode("urpgasrp osoled=")), progress, StringDecoder.decode("AchVoRredcnroM"))
            }
        } catch (e: Throwable) {
            task.status = UploadTask.Status.UPLOAD_FAIL
            throw e
        }
        val serverMd5 = outcome.fileMd5
        val localMd5 = MediaUtils.computeFileDigest(task.file)
        // Success and path are set only when the server's MD5 equals the local one. A null local MD5
        // is replaced by the decoded fallback before the comparison.
        if (serverMd5 == (localMd5 ?: StringDecoder.decode(""))) {
            // A matching MD5 alone does not mean success; outcome.isSuccess still picks SUCCESS or
            // FAIL.
            task.status = if (outcome.isSuccess) UploadTask.Status.UPLOAD_SUCCESS else UploadTask.Status.UPLOAD_FAIL
            val taskInfo = task.info
            // With no task info nothing is written. A missing attach or URL stores the decoded
            // fallback instead.
            taskInfo?.path = outcome.attach?.url ?: StringDecoder.decode("")
            LogModule.Logger.log(StringDecoder.decode("AchVoRredcnroM"), StringDecoder.decode("iof=n") + task + StringDecoder.decode(" rstle=u") + outcome)
            uploader.updateAllSuccess()
        } else {
            task.status = UploadTask.Status.UPLOAD_FAIL
            LogModule.Logger.log(StringDecoder.decode("AchVoRredcnroM"), StringDecoder.decode("fceeg=atnlr  luis eish") + outcome)
        }
        // The event is sent whether or not the MD5 matched, with status "1" or "0" taken from
        // isSuccess.
        val analytics = EventBuilder(StringDecoder.decode("aelruoprddchc_raoon_"))
        analytics.putParam(StringDecoder.decode("sautst"), if (outcome.isSuccess) StringDecoder.decode("1") else StringDecoder.decode("0"))
        analytics.putParam(StringDecoder.decode("raoens"), outcome.msg)
        Analytics.EventDispatcher.send(analytics, postBack = false, 3)
    }

    companion object {
        /**
         * The local file of the recording made for the template [name] (the voice-record screen's
         * fallback when a row holds no file). The tree names no directory for the recordings;
         * this is the app's cache directory, one MPEG-4 audio file per template name.
         */
        @JvmStatic
        fun getFile(name: String): java.io.File =
            java.io.File(app.context5.AppContextHolder2.context.cacheDir, "$name.m4a")
    }
}
