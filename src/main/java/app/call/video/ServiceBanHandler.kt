/*
 * Ends the fragment's call with ServiceBan; does nothing when no call manager exists.
 */
package app.call.video

import app.settings4.CallAction

class ServiceBanHandler(private val callSession: VideoCallFragment) : () -> Unit {
    override fun invoke() {
        callSession.callManager?.endCall(CallAction.ServiceBan, null)
    }
}
