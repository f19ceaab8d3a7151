/*
 * Fills a caller-owned map in place when invoked with a ReportResult: a fixed name entry, the id,
 * or the decoded empty literal when id is null, and result.value() as text.
 */
package app.viewmodel2

import StringDecoder.StringDecoder as StringDecoder2
import app.report3.ReportResult

class ParamsFiller(
    private val id: String?,
    private val params: HashMap<String, String>
) : Function1<ReportResult, Unit> {
    /**
     * Each call overwrites these three keys and leaves other entries in the shared map untouched.
     */
    override fun invoke(result: ReportResult) {
        params[StringDecoder2.decode("naem")] = StringDecoder2.decode("seubiIaeFdkmbctd")
        params[StringDecoder2.decode("eventId")] = id ?: StringDecoder2.decode("")
        params[StringDecoder2.decode("daat")] = result.value().toString()
    }
}
