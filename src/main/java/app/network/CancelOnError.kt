/*
 * Cancels the wrapped Retrofit call when invoked, ignoring the throwable.
 */
package app.network

import retrofit2.Call

internal class CancelOnError(private val call: Call<*>) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    call.cancel()
  }
}
