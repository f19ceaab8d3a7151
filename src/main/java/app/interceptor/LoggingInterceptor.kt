/*
 * When the config's debugLogging flag is on, logs each outgoing request, then stamps length
 * headers on the response for later metrics. The log line holds the host, the request body copied
 * into a buffer, and the full URL, and it goes out through ServiceHolder.service.i. Paths listed
 * in blockedHosts are not logged. After the request proceeds, a GET response gets the encoded
 * query length in two headers. A POST form response gets the length of its fields as JSON, or zero
 * for an empty form.
 */
package app.interceptor

import app.device2.JsonUtils
import app.identity3.DeviceInfo2
import app.service4.ServiceHolder
import StringDecoder.StringDecoder
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // A null config counts as logging switched off.
        if (DeviceInfo2.instance.config?.debugLogging == true){
            DeviceInfo2.instance.config?.blockedHosts.let {
                // blockedHosts is matched against the encoded path, not the host. A null or empty
                // list lets every request be logged.
                if ((it == null || it.isEmpty()) || !it.contains(request.url.encodedPath)){
                    val msg0 = StringBuilder()
                    msg0.append(StringDecoder.decode("c'ltHH- sruo :")).append(request.url.host).append("'")
                    msg0.append(StringDecoder.decode(" '-dat- a"))
                    val body = request.body
                    if (body != null) {
                        val buffer = Buffer()
                        // writeTo copies the body into a separate buffer; the request that is sent
                        // later is left unchanged.
                        body.writeTo(buffer)

                        var charset: Charset = Charsets.UTF_8

                        val contentType = body.contentType()
                        if (contentType != null) {
                            try {
                                // The charset comes from the content type and falls back to UTF-8
                                // when none is given. An unsupported charset is printed and UTF-8
                                // is kept.
                                charset = contentType.charset(charset) ?: charset
                            } catch (e: UnsupportedCharsetException) {
                                e.printStackTrace()
                            }
                        }

                        val bodyString = buffer.readString(charset)
                        msg0.append(bodyString)
                    }
                    msg0.append(StringDecoder.decode("'r sc spmed--eo'")+ request.url.toString()+ "'")
                    ServiceHolder.service.i(StringDecoder.decode("LcIoeetrtgopnr"), msg0.toString())
                }
            }
        }
        // Logging happens before proceed, so the log line is written even when the call then
        // fails.
        val response = chain.proceed(request)

        // Both headers get the same value, so the two lengths are always equal for requests
        // stamped here.
        return response.newBuilder().apply {
            // Methods other than GET and POST, and POST bodies that are not forms, get no headers.
            if (request.method == "GET") {
                // A GET with no query gets a length of 0.
                val queryLen = (request.url.encodedQuery?.length ?: 0)
                header(StringDecoder.decode("rsotf_eeeeebruziq_s"), queryLen.toString())
                header(StringDecoder.decode("rse_rzufetsiaqe_et"), queryLen.toString())
            } else if (request.method == "POST") {
                if (request.body is FormBody) {
                    val body = request.body as FormBody
                    if (body.size > 0) {
                        // The map and JSON are built the same way as in FormBodyTagInterceptor, so
                        // duplicate names also keep their last value here.
                        val paramsMap = HashMap<String?, String?>()

                        for (i in 0 until body.size) {
                            paramsMap[body.name(i)] = body.value(i)
                        }
                        val text = JsonUtils.toJson(paramsMap)
                        header(StringDecoder.decode("rsotf_eeeeebruziq_s"), text.length.toString())
                        header(StringDecoder.decode("rse_rzufetsiaqe_et"), text.length.toString())
                    } else {
                        header(StringDecoder.decode("rsotf_eeeeebruziq_s"), StringDecoder.decode("0"))
                        header(StringDecoder.decode("rse_rzufetsiaqe_et"), StringDecoder.decode("0"))
                    }
                }
            }
        }.build()
    }
}
