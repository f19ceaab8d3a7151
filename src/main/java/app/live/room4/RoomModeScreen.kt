package app.live.room4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner3.LiveRoomViewModel
import app.ticket.panel.TicketContent

/**
 * The room-setup screen LiveRoomFragment hosts in its ComposeView (RoomComposeHost): the modes
 * offered ([ModeListContent]; a tap selects one), the ticket icon ([TicketContent]) and, when the
 * picked mode offers games, the game options ([GameOptionListContent]; a tap toggles one).
 * A tap on the screen outside the rows runs [onNotify] (NotifyAppJointAction).
 */
@Composable
fun RoomModeScreen(modifier: Modifier, onNotify: () -> Unit, viewModel: LiveRoomViewModel) {
    val modes by viewModel.modes.collectAsState()
    val selected by viewModel.selectedMode.collectAsState()
    val useTicket by viewModel.useTicket.collectAsState()
    val gameOptions by viewModel.gameOptions.collectAsState()
    Column(
        modifier.fillMaxWidth().clickable(onClick = onNotify).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            LazyColumn(Modifier.weight(1f).heightIn(max = 240.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val current = selected
                if (current != null) {
                    ModeListContent(modes, current, viewModel)
                }
            }
            TicketContent(viewModel = viewModel, enabled = useTicket)
        }
        if (gameOptions.isNotEmpty()) {
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                GameOptionListContent(gameOptions, viewModel, viewModel.selectedGameOption)
            }
        }
    }
}
