/*
 * Invoking this cancels the wrapped Retrofit call, whatever throwable is passed.
 */
package app.network

import retrofit2.Call as eu

internal class CancelOnErrorSecond(private val call: eu<*>) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    call.cancel()
  }
}
