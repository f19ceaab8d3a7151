/*
 * Resumes a suspended caller with the ApiResponse delivered for an id, first removing that id from
 * CallbackRegistry, so the registry no longer holds it.
 */
package app.sync

import app.api2.ApiResponse
import app.callback7.CallbackRegistry
import app.callback7.SuspendCallback
import app.dispatch7.RpcLog
import kotlinx.coroutines.CancellableContinuation

class ResultCallback(
    val id: Long, val continuation: CancellableContinuation<ApiResponse>,
    val manager: SyncManager
) : SuspendCallback {

    override fun onResult(response: ApiResponse) {
        CallbackRegistry.callbacks.remove(id)
        // An inactive continuation, already cancelled or completed, is not resumed and the
        // response is dropped.
        if (continuation.isActive) {
            // The lambda runs only if cancellation happens after the resume, and just logs the
            // cause.
            continuation.resume(response) { cause ->
                RpcLog.error( manager.tag,
                    "ryecsusnrqiemBCetoerosteieutse!Pn nt n",
                    cause = cause
                )
            }
        }
    }

}
