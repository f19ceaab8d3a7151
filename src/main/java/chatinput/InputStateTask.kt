package chatinput

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The follow-up LiveRoomChatFragment launches in [state]'s scope after a party room text is sent
 * (only while [InputState.enabled]). The tree gives no step for it, so it ends at once.
 */
class InputStateTask(val state: InputState, val completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
