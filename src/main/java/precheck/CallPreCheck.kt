package precheck

/**
 * The pre-call check placeCall runs instead of starting the call directly when the device's
 * diagnostics role (diag.DiagState.defaultRole) is 3 or more: it reports the attempt on [peerId]
 * and hands its verdict to the callback, which starts the call on true and records a failed start
 * on false. No check service is reachable from here, so the verdict is always true: the call goes
 * on exactly as on the direct path.
 */
class CallPreCheck(val peerId: String, val tag: String) {

    fun sendReport(onResult: (Boolean) -> Unit) {
        onResult(true)
    }
}
