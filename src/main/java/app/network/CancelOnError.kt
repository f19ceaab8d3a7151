package app.network

import MmR.eu

/**
 * Cancels the call for any throwable, including a null one.
 */
internal class CancelOnError(private val call: eu<*>) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    call.cancel()
  }
}
