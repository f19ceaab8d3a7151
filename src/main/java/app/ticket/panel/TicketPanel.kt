/*
 * Compose icon that opens a ticket dialog filled from the view model at the moment of the click.
 * The nullable uiState also serves as the open flag: a click stores a snapshot of the ticket
 * config, the enabled flag and the current ticket, and dismissal resets it to null. Confirming
 * writes the choice back to the view model.
 */
package app.ticket.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import ticketdialog.TicketDialog
import app.metrics4.TicketUiState
import app.banner3.LiveRoomViewModel as TicketViewModel

/**
 * Ticket icon that opens the ticket dialog built from the view model's current room config and ticket.
 */
@Composable
fun TicketContent(
    modifier: Modifier = Modifier,
    viewModel: TicketViewModel,
    enabled: Boolean,
) {
    val uiState = remember { mutableStateOf<TicketUiState?>(null) }
    val onClick: () -> Unit = remember(enabled, viewModel) {
        {
            val roomConfig = viewModel.roomConfig.value
            uiState.value = TicketUiState(
                roomConfig?.ticketConfig,
                enabled,
                viewModel.ticketInfo.value,
            )
        }
    }
    UiComponents.drawIcon(onClick, modifier, if (enabled) R.mipmap.l81 else R.mipmap.l85)
    val state = uiState.value
    if (state != null) {
        val onDismiss: () -> Unit = remember { { uiState.value = null } }
        val onConfirm: (Boolean, TicketInfo?) -> Unit = remember(viewModel) {
            { checked, info ->
                viewModel.useTicket.value = checked
                viewModel.ticketInfo.value = info
                // Payment state gets the opposite of the ticket flag, so choosing to use a ticket
                // passes false.
                viewModel.paymentState.update(!checked)
            }
        }
        TicketDialog(onDismiss, onConfirm, state)
    }
}
