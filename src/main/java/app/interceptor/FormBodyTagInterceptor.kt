/*
 * Rewrites POST form requests so the server receives the fields as one value returned by
 * SdkUtils.encrypt for their JSON, then marks the response with headers carrying the JSON and
 * result lengths. Other requests and empty forms pass through unchanged. Any failure while
 * rebuilding or sending is printed and surfaced as an IOException.
 */
package app.interceptor

import app.device2.JsonUtils
import app.serialize.SdkUtils
import StringDecoder.StringDecoder
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class FormBodyTagInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        if (originRequest.method == "POST" && originRequest.body is FormBody) {
            // Keys are field names, so a name repeated in the form keeps only its last value
            // before serializing.
            val paramsMap = HashMap<String?, String?>()
            val requestBody = originRequest.body as? FormBody ?: return chain.proceed(originRequest)
            if (requestBody.size == 0) return chain.proceed(originRequest)

            for (i in 0 until requestBody.size) {
                paramsMap[requestBody.name(i)] = requestBody.value(i)
            }


            try {

                val formBodyBuilder  = FormBody.Builder(originRequest.body?.contentType()?.charset())

                // Both lengths start as the JSON length; tagResp becomes the SdkUtils.encrypt
                // result length only when that call returns non-null.
                var tagVal = 0
                var tagResp = 0

                paramsMap.let{ 
                    val json =  JsonUtils.toJson(it)
                    tagVal = json.length
                    tagResp = json.length
                    val encrypt = SdkUtils.encrypt(json)
                    encrypt?.let {
                        tagResp = encrypt.length
                        formBodyBuilder.add(StringDecoder.decode("rdsuqe_attea"), encrypt)
                    }

                    // This one field is copied back in plain form beside the encoded value; every
                    // other original field is left out of the new body.
                    paramsMap[StringDecoder.decode("amn")]?.let{ 
                        formBodyBuilder.add(StringDecoder.decode("amn"), it)
                    }
                }

                // The method and headers stay the same; only the body is replaced.
                val formEncodingAndTagValBody = originRequest.newBuilder()
                    .method(originRequest.method, formBodyBuilder.build())
                    .build()
                val requestResponse = chain.proceed(formEncodingAndTagValBody)

                return requestResponse.newBuilder().apply {
                    if (tagVal  > 0 || tagResp  > 0){
                        header(StringDecoder.decode("rereeqluc_oyba_ttspne"), StringDecoder.decode("1"))
                        header(StringDecoder.decode("rsotf_eeeeebruziq_s"), tagVal.toString())
                        // The length header is added only when the server's response lacks it or
                        // sends it empty, so a value from the server is kept.
                        if ((requestResponse.header(StringDecoder.decode("rse_rzufetsiaqe_et"), StringDecoder.decode("")
                            )).isNullOrEmpty()
                        ) {
                            header(StringDecoder.decode("rse_rzufetsiaqe_et"), tagResp.toString())
                        }
                    }
                }.build()
            } catch (e: Exception){
                e.printStackTrace()
                // Wrapping makes every failure an IOException, the type the @Throws declaration
                // announces to Java callers.
                throw if (e is IOException) e else IOException(e)
            }

        }
        return chain.proceed(originRequest)
    }
}
