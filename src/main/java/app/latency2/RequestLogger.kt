/*
 * Logs each request and its response around the rest of the interceptor chain, then returns the
 * response untouched. intercept builds one info line from the request, the optional session and
 * the current timestamp, hands the request to chain.handle, and then writes a second line with a
 * JSON summary of the response status fields and headers. Request and response bodies are logged
 * as Base64 text, and the session token appears only as a fixed mask. The URL that is logged is
 * chosen from the request's key mode. The instance keeps no mutable state; it only reads the
 * session on every call.
 */
package app.latency2

import app.api2.ApiResponse
import app.api2.Codec
import app.api2.RequestOptions
import app.api2.SuspendAction
import app.api2.UserSession
import app.dispatch4.FieldAppender
import app.dispatch7.RpcLog
import app.dispatch7.TimestampFormatter
import app.game.AppUtils
import image.glide.LoggingFailureListener
import org.json.JSONObject
import app.sync.InterceptorChain
import StringDecoder.StringDecoder

// Implements logging interceptor
class RequestLogger(val session: UserSession?) : SuspendAction {

    /**
     * The same tag is passed to both log calls in intercept.
     */
    val tag = StringDecoder.decode("LcIoeetrtgopnr")

    override suspend fun intercept(chain: InterceptorChain) : ApiResponse{
        val request = chain.request
        // The binary payload is Base64-encoded so it fits into a text log line; a null payload
        // falls back to the decoded constant instead of failing.
        val requestBody = if (request.payload != null) AppUtils.base64Encode(request.payload!!) else StringDecoder.decode("")
        // PERSISTENT requests are identified by title and every other key mode by id; the chosen
        // value appears in both log lines, so a request line can be matched with its response
        // line.
        val url = when (request.key) {
            RequestOptions.PERSISTENT -> request.title
            else -> request.id
        }
        // The request line is written before chain.handle, so it is logged even if a later
        // interceptor throws. The token segment shows a mask only when a token exists, and
        // appendLongAndSuffix adds the manifest seqId with a trailing suffix.
        RpcLog.logInfo(tag, LoggingFailureListener.appendLongAndSuffix(StringBuilder()
            .append(StringDecoder.decode("nreqotu keswter\uff1a"))
            .append(TimestampFormatter.currentTimestamp())
            .append(StringDecoder.decode("\nlr:u")).append(url)
            .append(StringDecoder.decode(" ud\n:i"))
            .apply { FieldAppender.append(this, session?.uid, " \nonet:k") }
            .apply { FieldAppender.append(this, session?.token?.let { "***" }, " toeTetnpc\nyn:") }
            .append(request.metadata)
            .append(StringDecoder.decode(" ar:pPb\nau"))
            .apply { FieldAppender.append(this, String(request.user.resultHandler(Codec.JSON), Charsets.UTF_8), " :\niaMbpz") }.append(request.user.avatarUrl)
            .append(StringDecoder.decode(" tq\nlo:enorrC"))
            .apply { FieldAppender.append(this, String(request.manifest.callback(Codec.JSON), Charsets.UTF_8), " yd:rBq\noe") }
            .append(requestBody)
            .append(StringDecoder.decode(" ep:rTc\nyp"))
            .append(request.key)
            .append(StringDecoder.decode(" \nedIs:q")), request.manifest.seqId, " :d.1eVr5s\n.k8"))
        // Forwards the request unchanged; the logger does not alter or catch what the chain
        // returns or throws.
        val response = chain.handle(request)
        // The response body gets the same Base64 treatment as the request body, with the same
        // fallback when it is null.
        val responseBody = if (response.body != null) AppUtils.base64Encode(response.body!!) else StringDecoder.decode("")
        val json = JSONObject().apply {
            put(StringDecoder.decode("netCode"), "${response.statusCode}")
            put(StringDecoder.decode("ngaetseesM"), "${response.message}")
            put(StringDecoder.decode("coed"), "${response.errorCode}")
            put(StringDecoder.decode("message"), "${response.url}")
            put(StringDecoder.decode("encrypt"), "${response.tag}")
            put(StringDecoder.decode("cTepmrsepsoy"), "${response.compressType}")
            put(StringDecoder.decode("smierreeTv"), "${response.startTime}")
            put(StringDecoder.decode("mtoedh"), request.manifest.pkgName)
            put(StringDecoder.decode("sIqde"), request.manifest.seqId)
            // The header entry is added only when the map is non-null and has at least one entry.
            // Each entry is written as key, separator and value, and FieldAppender writes the
            // value followed by its trailing separator.
            if (response.headers?.isNotEmpty() == true) {
                put(StringDecoder.decode("tsato"), StringBuilder().apply {
                    response.headers!!.forEach { (key, value) ->
                        append(key).append(StringDecoder.decode(":"))
                        FieldAppender.append(this, value, ",\n")
                    }
                }.toString())
            }
        }
        // The response line repeats the url, uid and masked token so it can be paired with the
        // request line, and marks success with a check mark or a cross taken from isSuccessful.
        RpcLog.logInfo(tag, StringBuilder()
            .append(StringDecoder.decode("nr\uff1aetokweserpson "))
            .append(StringDecoder.decode(if (response.isSuccessful) "\u2705" else "\u274c"))
            .append(' ')
            .append(TimestampFormatter.currentTimestamp())
            .append(StringDecoder.decode("\nlr:u")).append(url)
            .append(StringDecoder.decode(" ud\n:i"))
            .apply { FieldAppender.append(this, session?.uid, " \nonet:k") }
            .apply { FieldAppender.append(this, session?.token?.let { "***" }, " toeTetnpc\nyn:") }
            .append(request.metadata)
            .append(StringDecoder.decode(" tp\nlo:snorrC"))
            .append(json)
            .append(StringDecoder.decode(" ed:nCt\noe"))
            .append("${response.statusCode}")
            .append(StringDecoder.decode(" st\neg:esenaM"))
            .append("${response.message}")
            .append(StringDecoder.decode(" yd:rBq\noe"))
            .apply { FieldAppender.append(this, responseBody, " ep:rTc\nyp") }
            .append(request.key)
            .append(StringDecoder.decode("\n1Vs.58k:rd.e"))
            .toString())
        // Returns the exact response object that the chain produced.
        return response
    }
}
