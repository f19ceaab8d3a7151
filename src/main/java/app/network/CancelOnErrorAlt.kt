package app.network

import MmR.eu

/**
 * Cancels the call for any throwable, including a null one.
 */
internal class CancelOnErrorAlt(private val call: eu<*>) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    call.cancel()
  }
}
