/*
 * Passes its room mode to the view model's selectMode and never clears the selection.
 */
package app.live.room4

import app.banner3.LiveRoomViewModel as TicketViewModel

internal class ModeSelectAction(private val viewModel: TicketViewModel, private val option: RoomModeOption) : () -> Unit {
    override operator fun invoke() {
        viewModel.selectMode(option)
    }
}
