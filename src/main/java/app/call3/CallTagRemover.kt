/*
 * Clears its tag from pendingCallbacks whenever invoked, whatever the cause, null or not.
 */
package app.call3

import app.call3.NimChatBridge as AfterCallAction

class CallTagRemover(private val callTagId: String) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        AfterCallAction.pendingCallbacks.remove(callTagId)
    }
}
