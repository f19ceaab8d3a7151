/*
 * Bridges a Retrofit Callback to a suspended coroutine by resuming the given continuation exactly
 * once per callback. onResponse yields the body for a successful status with a non-null body and
 * an exception otherwise, while onFailure forwards the transport error unchanged.
 */
package app.network

import StringDecoder.StringDecoder
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Invocation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

internal class RetrofitCallback(
  continuation: kotlinx.coroutines.CancellableContinuation<Any>
) : Callback<Any> {

  private val continuation: CancellableContinuation<Any> = continuation

  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    if (response.raw().isSuccessful) {
      val body = response.body()
      if (body != null) {
        continuation.resume(body)
      } else {
        // The request's invocation tag names the service method in the error.
        val invocation = call.request().tag(Invocation::class.java)!!
        val method = invocation.method()

        // A successful response with no body becomes a KotlinNullPointerException whose message
        // includes the declaring class and method name.
        val e = KotlinNullPointerException(
            StringDecoder.decode("R pmfsneosero ") + method.declaringClass.name + "." + method.name +
              StringDecoder.decode(" lso l l o   ulnyco eta-b snubelrwn awedtruesnednsppsayad")
        )
        continuation.resumeWithException(e)
      }
    } else {
      // Non-successful statuses resume with HttpException, which carries the Response for callers
      // to inspect.
      continuation.resumeWithException(HttpException(response))
    }
  }

  override fun onFailure(call: Call<Any>, t: Throwable) {
    continuation.resumeWithException(t)
  }
}
