package app.crash2

import android.content.Context
import StringDecoder.StringDecoder as StringDecoder2
import app.crash3.CrashSender
import app.report3.Issue
import app.report3.ReportResult
import app.core4.Logger
import kotlinx.coroutines.delay

/**
 * Wraps another crash sender with retry logic (3 attempts, 10-second
 * fixed delay after each failed attempt).
 */
class RetryingCrashReporter<T>(private val delegate: CrashSender<T>) : CrashSender<T>() {

    private val maxRetries = 3
    private val delayMillis = 10_000L
    private val tag = "GE#${StringDecoder2.decode("AyoRhtsorrscarPsteeCu")}"

    override suspend fun sendFile(
        fieldName: String,
        context: Context,
        sditorStatStr: String,
        sid: Int,
        versionCode: Int,
        serverHost: String,
        serverKey: String,
        sudangEvent: String,
        type: T
    ) {
        // At most three tries; the first call that returns normally ends the method, and the
        // last error is rethrown when every try fails.
        var lastError: Throwable? = null
        for (attempt in 0 until maxRetries) {
            try {
                Logger.getInstance().d(
                    tag,
                    "${delegate.javaClass.getSimpleName()} sendCrashIssue try #$attempt"
                )
                delegate.sendFile(fieldName, context, sditorStatStr, sid, versionCode, serverHost, serverKey, sudangEvent, type)
                return
            } catch (t: Throwable) {
                lastError = t
                // This also waits after the third failure, so a full failure ends only after 30
                // seconds.
                delay(delayMillis)
            }
        }
        lastError?.let { throw it }
    }

    override suspend fun sendCrash(
        fieldName: String,
        issue: Issue,
        sditorStatStr: String
    ): ReportResult {
        // Returned as is when every attempt throws.
        var last = ReportResult(issue, -1, StringDecoder2.decode("en orraelhrd"))

        for (attempt in 0 until maxRetries) {
            Logger.getInstance().d(tag, "${delegate.javaClass.getSimpleName()} handleCrash try #$attempt")
            try {
                last = delegate.sendCrash(fieldName, issue, sditorStatStr)
                if (last.isSuccess()) {
                    return last
                }
            } catch (t: Throwable) {
            }
            // Reached after an exception or an unsuccessful result, and also after the last try.
            delay(delayMillis)
        }
        return last
    }
}
