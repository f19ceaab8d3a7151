/*
 * Returns config.reportBody when it is not empty. Otherwise it returns the result of the
 * pendingReports callback, or the decoded fallback when that callback is null or returns null.
 */
package crash.report

import StringDecoder.StringDecoder as StringDecoder2

class ReportTagProvider(private val owner: CrashReportPlugin) : Function0<String?> {
    override fun invoke(): String? {
        val body = owner.config.reportBody
        return body.ifEmpty {
            owner.config.pendingReports?.invoke() ?: StringDecoder2.decode("")
        }
    }
}
