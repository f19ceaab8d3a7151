/*
 * Resets the owner's created time to 0 and writes an info log under the shared tag.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.core4.Logger

class ResetCallStartAction(val owner: VideoCallFragment) : () -> Unit {

    override fun invoke() {
        owner.createdTime = 0L
        Logger.i(VideoCallFragment.TAG3, StringDecoder.decode("otnonsnceiooCLnt"))
    }
}
