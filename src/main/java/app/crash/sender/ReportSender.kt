package app.crash.sender

import android.content.Context
import java.io.File
import org.acra.sender.FileSenderException

/** One of the senders a [CrashSender] hands a stored crash file to, in turn. */
interface ReportSender {
    /** Sends [file]; a failure the retry policy may retry is a [FileSenderException]. */
    @Throws(FileSenderException::class)
    suspend fun sendFile(context: Context, file: File)
}
