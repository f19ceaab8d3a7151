/*
 * Posts a CallbackTask carrying the stored code, the value 1 and the controller onto the
 * controller's view queue.
 */
package app.live.invite

import app.callback8.CallbackTask

/**
 * 在根视图上投递任务。
 */
class ViewPoster(private val host: MicGameWonTipsController, private val messageWhat: Int) : () -> Unit {

    override fun invoke() {
        host.view.post(CallbackTask(messageWhat, 1, host))
    }
}
