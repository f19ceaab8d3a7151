package giftui

import actionstate.PanelIntent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import liveroom.GiftActionState

/**
 * The gift-action panel's content: an info button that shows the room message (only when the
 * room has one) and a close button. A tap on the panel's body goes to [onBodyClick]. [dispatch]
 * takes the panel's intents for the view model.
 */
@Composable
fun ThemedScreen(
    onClose: () -> Unit,
    onShowMessage: () -> Unit,
    onBodyClick: () -> Unit,
    state: GiftActionState,
    dispatch: (PanelIntent) -> Unit,
) {
    Surface(modifier = Modifier.fillMaxWidth().clickable { onBodyClick() }) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            if (state.roomMessage != null) {
                IconButton(onClick = onShowMessage) {
                    Icon(Icons.Filled.Info, contentDescription = null)
                }
            }
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
