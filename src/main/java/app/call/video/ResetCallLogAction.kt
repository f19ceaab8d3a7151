/*
 * Clears the owner's created time to 0 and logs whether the fragment is resumed; unlike
 * CallStateUpdateAction, it does no call handling.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.trace.ValueLogger as DebugLog

class ResetCallLogAction(val owner: VideoCallFragment) : () -> Unit {

    override fun invoke() {
        val fragment = owner
        fragment.createdTime = 0L
        val tag = VideoCallFragment.TAG3
        DebugLog.logBoolean(
            StringBuilder().append(StringDecoder.decode("ohss=aesaLReiuCrLnneeelndevei nmt")),
            fragment.isResumed,
            tag
        )
    }
}
