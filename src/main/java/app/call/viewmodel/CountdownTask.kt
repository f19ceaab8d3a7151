package app.call.viewmodel

import app.call2.VideoCallViewModel
import app.settings4.CallAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The fake call's ring countdown: one second per step until [VideoCallViewModel.countdown] reaches
 * 0 (or the call is answered, which cancels this job); then the call ends as not answered.
 * [completion] is unused (the task is started with null).
 */
class CountdownTask(
    private val viewModel: VideoCallViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (viewModel.countdown > 0) {
            delay(1000L)
            viewModel.countdown--
        }
        viewModel.endCall(CallAction.IncomingTimeout, null)
    }
}
