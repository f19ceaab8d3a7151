/*
 * Adapts an Int callback to the presenter: both branches set the call source, and any nonzero
 * value then also starts a video call.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel
import StringDecoder.StringDecoder

/** `(Int) -> Unit` 回调：0 时只设置来源，否则设置来源后发起视频通话。 */
internal class CallFromSwitchHandler(private val presenter: ChatViewModel) : (Int) -> Unit {
    override fun invoke(flag: Int) {
        if (flag == 0) {
            presenter.setCallFrom()
        } else {
            presenter.setCallFrom()
            presenter.startVideoCall(StringDecoder.decode("inkepcpucin__ltla"))
        }
    }
}
