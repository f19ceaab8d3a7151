package app.upload2

import android.app.Application

/** What the crash plugin asks of the uploader before it starts. */
object UploadUtils {

    /** The uploader's log tag. */
    val uploadTag: String = FeedbackUploader.logTag

    /** True once the hub has handed the uploader its reporter settings (FeedbackUploader.config). */
    @Suppress("UNUSED_PARAMETER")
    fun isReady(application: Application): Boolean = FeedbackUploader.config != null
}
