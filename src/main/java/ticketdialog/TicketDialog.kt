package ticketdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.metrics4.TicketUiState
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo

/**
 * The room ticket dialog the ticket icon opens (TicketPanel's TicketContent; declared nowhere in the tree, written from
 * that call): a "use a ticket" check starting at [TicketUiState.enabled], the free tickets of the room's ticket config
 * ([TicketUiState.status]) to pick from, starting at the current [TicketUiState.ticket]. Confirm hands the check and the
 * picked ticket to [onConfirm] and closes; the tree gives no label texts, so the rows show the tickets' coin values
 * and the buttons the platform's OK/Cancel.
 */
@Composable
fun TicketDialog(
    onDismiss: () -> Unit,
    onConfirm: (Boolean, TicketInfo?) -> Unit,
    state: TicketUiState,
) {
    var checked by remember(state) { mutableStateOf(state.enabled) }
    var selected by remember(state) { mutableStateOf(state.ticket) }
    val tickets = state.status?.getTicketList().orEmpty()
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm(checked, selected)
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        text = {
            Column {
                Checkbox(checked = checked, onCheckedChange = { checked = it })
                tickets.forEach { ticket ->
                    Row(
                        modifier = Modifier.clickable { selected = ticket },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selected == ticket, onClick = { selected = ticket })
                        Text(ticket.ticketCoins.toString())
                    }
                }
            }
        },
    )
}
