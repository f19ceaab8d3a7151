/*
 * Adds device parameters from DeviceInfo2 to outgoing requests. A POST form is rebuilt from the
 * device parameter map merged with the form's own fields. A GET that already has a query gets one
 * parameter appended when its name is not found in that query. Other requests pass through
 * unchanged.
 */
package app.interceptor

import app.identity3.DeviceInfo2
import StringDecoder.StringDecoder
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class ParamInjectInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val isPostMethod = oldRequest.method == "POST"
        val isFormBody = oldRequest.body is FormBody
        if (isPostMethod && isFormBody) {
            val defaultParams = DeviceInfo2.instance.getParams()
            val map = defaultParams
            val body: FormBody = oldRequest.body as FormBody
            val formBodyBuilder = FormBody.Builder(body.contentType()?.charset())
            // Form fields are put after the device defaults, so a form field replaces a device
            // parameter of the same name.
            for (i in 0 until body.size) {
                map.put(body.name(i), body.value(i))
            }
            // Transform the map back to form body builder
            for ((key, value) in map) {
                // Blank keys and null values are dropped from the rebuilt body.
                if (!key.isBlank() && value != null) {
                    formBodyBuilder.add(key, value)
                }
            }
            return chain.proceed(oldRequest.newBuilder().method(oldRequest.method, formBodyBuilder.build()).build());
        } else if (oldRequest.method == "GET") {
            val urlBuilder = oldRequest.url.newBuilder()
            // A GET with no query at all has a null encodedQuery, so nothing is appended.
            oldRequest.url.encodedQuery?.let{ query ->
                if (!query.contains(StringDecoder.decode("amn"), false)){
                    urlBuilder.addEncodedQueryParameter(
                        StringDecoder.decode("amn"),
                        DeviceInfo2.instance.getParams()[StringDecoder.decode("amn")]
                    )
                }
            }

            // The GET request is rebuilt in every case, even when nothing was added.
            return chain.proceed(oldRequest.newBuilder().url(urlBuilder.build()).build())
        }
        return chain.proceed(oldRequest)
    }
}
