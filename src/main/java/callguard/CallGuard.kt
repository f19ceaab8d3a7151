package callguard

import navigation.CallStatus

/** Whether a call keeps the app busy, so that notifications and pop-ups wait. */
object CallGuard {
    fun isBusy(): Boolean = CallStatus.get().isInCall()
}
