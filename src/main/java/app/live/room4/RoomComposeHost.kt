/*
 * Composes RoomModeScreen with the fragment's room view model and a NotifyAppJointAction
 * remembered per fragment instance.
 */
package app.live.room4

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun RoomComposeHost(fragment: LiveRoomFragment) {
    val viewModel = fragment.roomViewModel
    val onNotifyAppJoint = remember(fragment) { NotifyAppJointAction(fragment) }
    RoomModeScreen(Modifier, onNotifyAppJoint, viewModel)
}
