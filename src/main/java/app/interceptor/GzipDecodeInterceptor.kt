/*
 * Adds a header to every outgoing request. For a successful response whose encoding header matches
 * the same decoded value, ignoring case, it rebuilds the response with a body from
 * AppUtils.gunzipToString. Unsuccessful responses, and those with another or no such header, are
 * returned as they came.
 */
package app.interceptor

import app.game.AppUtils
import StringDecoder.StringDecoder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class GzipDecodeInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originResponse = chain.request().newBuilder().header(StringDecoder.decode("Ancd-egnctocpiE"), StringDecoder.decode("gzpi")).build().let {
            chain.proceed(it)
        }

        val build = if (originResponse.isSuccessful) {
            if (StringDecoder.decode("gzpi").equals(
                    originResponse.header(
                        StringDecoder.decode("CEoceno-tnitndng"), null),
                    ignoreCase = true
                )) {

                val responseBody1: ResponseBody? = originResponse.body
                // bytes() reads the whole body and closes it, so the original body cannot be used
                // again; both branches below attach a new body built from these bytes or their
                // unzipped text.
                val bs = responseBody1?.bytes()

                // If unzipping gives null or only whitespace, the original response is returned with
                // the bytes already read as its body.
                AppUtils.gunzipToString(StringDecoder.decode("U-F8T"), bs)?.takeIf {
                    it.isNotBlank()
                }?.let{
                    // The encoding header is removed so the rebuilt response no longer declares an
                    // encoding for text that is already decoded.
                    val result = originResponse.newBuilder()
                        .body(it.toResponseBody(originResponse.body?.contentType()))
                        .removeHeader(StringDecoder.decode("CEoceno-tnitndng"))
                        .build()
                    result
                } ?: originResponse.newBuilder().body(bs?.toResponseBody(responseBody1?.contentType())).build()
            } else {
                originResponse
            }
        } else {
            originResponse
        }

        return build
    }
}
