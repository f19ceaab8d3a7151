package app.crash.sender

import android.content.Context
import android.os.Bundle
import collector.CollectorCallback
import org.acra.sender.ReportSenderException

/** A crash report sender: sends the collected fields of one crash ([data]) with the report's extras. */
interface InfoSender {
    /** Sends [data]; a failure the caller may retry is a [ReportSenderException]. */
    @Throws(ReportSenderException::class)
    suspend fun send(context: Context, data: CollectorCallback, extras: Bundle?)

    /** Whether this sender is used at all. */
    fun isEnabled(): Boolean
}
