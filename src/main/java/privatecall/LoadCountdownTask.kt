package privatecall

import app.upload4.PrivateRoomViewModel
import callmodel.CallCountdown
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the free private-call time left with [uid] and publishes it on the view model's countdown,
 * which the chat page hands to its input bar. The private-room service in the tree serves no such
 * countdown, so the task publishes "none left" (0 seconds). [completion] is unused (the task is
 * started with null).
 */
class LoadCountdownTask(
    private val uid: String,
    private val viewModel: PrivateRoomViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.countdown.postValue(CallCountdown(0L))
    }
}
