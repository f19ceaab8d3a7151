package app.crash.sender

import android.content.Context
import java.io.File
import org.acra.sender.FileSenderException

/** A crash file sender (what org.acra.sender.FileSenderFactory creates): sends one stored crash file. */
interface FileSender {
    /** Sends [file]; a failure the caller may retry is a [FileSenderException]. */
    @Throws(FileSenderException::class)
    suspend fun send(context: Context, file: File)

    /** Whether this sender is used at all. */
    fun isEnabled(): Boolean
}
