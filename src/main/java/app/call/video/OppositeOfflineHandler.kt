/*
 * A callback that zeroes the fragment's last update time, logs, then ends the call with the
 * OppositeOffline action if a call manager exists.
 */
package app.call.video

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import app.settings4.CallAction

class OppositeOfflineHandler(private val callSession: VideoCallFragment) : () -> Unit {
    override fun invoke() {
        callSession.lastUpdateTime = 0L
        Logger.log(
            VideoCallFragment.category,
            StringDecoder2.decode("vloduiafcl i s olreneef")
        )
        callSession.callManager?.endCall(CallAction.OppositeOffline, null)
    }
}
