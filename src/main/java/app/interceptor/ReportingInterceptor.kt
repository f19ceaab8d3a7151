/*
 * Times each call and reports the elapsed milliseconds to StatsCollector under the request's
 * encoded path, with flags that depend on the outcome. For successful responses, the body is read
 * as a JSON object, and one field compared with "1" chooses the flags. Reading consumes the body,
 * so the text is put back into a new response. Unsuccessful responses are reported with t = true
 * and returned unchanged.
 */
package app.interceptor

import app.config12.StatsCollector
import StringDecoder.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

class ReportingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The start time is taken before proceed, so costTime covers everything later in the
        // chain; for example, a start of 1000 and an end of 1250 report size = 250.
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val response = chain.proceed(request)
        val costTime = System.currentTimeMillis() - startTime
        if (response.isSuccessful) {
            var jsonString: String? = null
            try {
                // string() consumes the body, so both return paths below attach the saved text
                // instead of the original body.
                jsonString = response.body?.string()
                val jsonResponse = JSONObject(jsonString ?: StringDecoder.decode("")
                )
                val flag = StringDecoder.decode("sautst")
                val status = jsonResponse.optString(flag, StringDecoder.decode("0")) == "1"
                StatsCollector.instance.report(
                    request.url.encodedPath, status, !status,
                    size = costTime
                )

                val newResponse = response.newBuilder()
                    .body(jsonString?.toResponseBody(response.body?.contentType()))
                    .build()

                return newResponse
            } catch (e: Exception) {
                StatsCollector.instance.report(request.url.encodedPath,
                    failure = true, size = costTime)
                jsonString?.let {
                    return response.newBuilder()
                        .body(it.toResponseBody(response.body?.contentType()))
                        .build()
                }
            }
        } else {
            StatsCollector.instance.report(
                request.url.encodedPath,
                t = true, size = costTime
            )
        }

        return response
    }
}
