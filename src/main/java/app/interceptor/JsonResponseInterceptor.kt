package app.interceptor

import app.crypto2.StringCipher
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Decodes the JSON body of a successful response with the app's [cipher] (the server sends it
 * encoded). A response without a body, a failed one, or one whose body does not decode to text is
 * passed on unchanged.
 */
class JsonResponseInterceptor(private val cipher: StringCipher) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) return response
        val body = response.body ?: return response
        val contentType = body.contentType()
        val encoded = body.string()
        val decoded = try {
            cipher.decode(encoded)
        } catch (e: RuntimeException) {
            null
        }
        // The body was read above, so the response always gets a fresh one.
        val text = if (decoded.isNullOrBlank()) encoded else decoded
        return response.newBuilder().body(text.toResponseBody(contentType)).build()
    }
}
