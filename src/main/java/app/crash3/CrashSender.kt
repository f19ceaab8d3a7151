package app.crash3

import android.content.Context
import app.report3.Issue
import app.report3.ReportResult

/**
 * Sends crash data to the crash service: a crash issue ([sendCrash]), a crash file with its
 * attachment of type [T] ([sendFile]), or a report built from collected fields ([buildAndSend]).
 * A sender overrides the kinds it supports; the others refuse.
 */
abstract class CrashSender<T> {
    /** Sends the report titled [title] of [report] for user [uid]; the result carries the service's code. */
    abstract suspend fun sendCrash(uid: String, report: Issue, title: String): ReportResult

    /** Uploads a crash file; [type] is the attachment the sender takes. */
    open suspend fun sendFile(
        fieldName: String,
        context: Context,
        sditorStatStr: String,
        sid: Int,
        versionCode: Int,
        serverHost: String,
        serverKey: String,
        sudangEvent: String,
        type: T,
    ) {
        throw UnsupportedOperationException(javaClass.simpleName + " sends no crash files")
    }

    /** Builds a crash report from collected fields ([log]) and sends it. */
    open suspend fun buildAndSend(
        content: String, context: Context, appVersionCode: Int, cid: Int,
        issueTag: String, reportKey: String, stackTraceMd5: String, log: Any,
    ) {
        throw UnsupportedOperationException(javaClass.simpleName + " builds no reports")
    }
}
