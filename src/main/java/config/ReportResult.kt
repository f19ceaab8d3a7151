package config

import app.crash.sender.ReportSender
import org.acra.sender.FileSenderException

/** A crash file sender's retry policy: whether the senders' failures should fail the send so that it runs again. */
interface ReportResult {
    /** True when the send should fail (and run again) after [failures] among [senders]. */
    fun shouldRetry(senders: List<ReportSender>, failures: List<Failure>): Boolean

    /** One sender that failed, with its error. */
    class Failure(val sender: ReportSender, val exception: FileSenderException)

    /** The plain policy: run again only when there was a sender and every sender failed (nothing got through). */
    class Default : ReportResult {
        override fun shouldRetry(senders: List<ReportSender>, failures: List<Failure>): Boolean =
            senders.isNotEmpty() && failures.size == senders.size
    }
}
