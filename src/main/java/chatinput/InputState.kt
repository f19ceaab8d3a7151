package chatinput

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The party room's chat input state (LiveRoomViewModel.inputState): whether the input follow-up
 * after a sent text runs ([enabled]) and the [scope] it runs in. Nothing in the tree turns it on
 * (starts off).
 */
class InputState(val scope: CoroutineScope) {
    val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
}
