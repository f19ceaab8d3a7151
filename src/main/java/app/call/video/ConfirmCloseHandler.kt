/*
 * Observes a boolean close confirmation for the video call screen and logs it. On true, it
 * finishes the host activity with a toast through finishWithToast.
 */
package app.call.video

import app.core4.Logger
import app.trace.ValueLogger

class ConfirmCloseHandler(val owner: VideoCallFragment2) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        val fragment = owner
        val tag = fragment.logTag
        ValueLogger.logBoolean("fuihnsLo oninCDevtiw", StringBuilder(), p1, Logger, tag)
        if (p1) {
            VideoCallFragment2.finishWithToast(fragment)
        }
    }
}
