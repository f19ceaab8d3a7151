/*
 * Ends the owning fragment's interview call through its call manager when the callback it is
 * registered as receives code 711, 713 or 714.
 */
package app.call.video

import app.settings4.CallAction
import app.settings4.CallScene

class InterviewEndListener(val owner: VideoCallFragment) : Function1<Int, Unit> {
    override fun invoke(code: Int) {
        val cs = owner.callState?.extraInfo?.callScene
        // Only these codes end an interview call
        if (cs == CallScene.Interview && (code == 711 || code == 713 || code == 714)) {
            owner.callManager?.endCall(CallAction.EndOfInterview, null)
        }
    }
}
