/*
 * Draws the app icon picker from an IconState: a top bar with a back button and title, then a
 * spinner, a failure message, or a grid of icons with an apply button. The screen keeps no state
 * of its own. The caller passes the current pick as selectedItem and receives taps through
 * onSelect, so a new pick shows only after the caller passes it back in. AppIconCell draws each
 * grid entry and reports a tap through the lambda the grid gives it.
 */
package app.ui.select

import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.account.settings.AppIconItem
import app.account.settings.IconState
import com.prirerex.lite.vibe.app.R

/**
 * The app icon picker (AppIconActivity's content): a grid of the launcher aliases, the picked one
 * outlined, and an apply button that is enabled once a different icon than the current one is
 * picked. Loading shows a spinner, a failed lookup a message.
 */
@Composable
fun AppIconScreen(
    state: IconState,
    selectedItem: AppIconItem?,
    onSelect: (AppIconItem) -> Unit,
    onApply: () -> Unit,
    onBack: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            Text(text = stringResource(R.string.app_icon_title), fontSize = 18.sp)
        }
        // Each IconState subtype replaces the whole body below the top bar, so the grid and the
        // apply button appear only for ContentState.
        when (state) {
            is IconState.LoadingState -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }

            is IconState.FailedState -> Box(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = stringResource(R.string.app_icon_failed), textAlign = TextAlign.Center)
            }

            is IconState.ContentState -> {
                // weight(1f) gives the grid only the height the Column has left, which keeps the
                // apply button below it on screen however many rows there are. With three fixed
                // columns, seven items make three rows, and the last row holds one cell.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // A cell is outlined when its item equals selectedItem by ==, which uses
                    // AppIconItem's equals.
                    items(state.items) { item ->
                        AppIconCell(item, item == selectedItem) { onSelect(item) }
                    }
                }
                // If nothing is picked, or the pick equals state.selected, the button stays
                // disabled; any other pick enables it.
                Button(
                    onClick = onApply,
                    enabled = selectedItem != null && selectedItem != state.selected,
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                ) {
                    Text(text = stringResource(R.string.app_icon_apply))
                }
            }
        }
    }
}

/** One alias: its icon (launcher icons may be adaptive, so an ImageView draws it) and label. */
@Composable
private fun AppIconCell(item: AppIconItem, selected: Boolean, onClick: () -> Unit) {
    // A clear border is drawn when the cell is not selected, so every cell takes the same 2dp and
    // the grid does not shift on selection. clip comes before clickable, so the touch feedback
    // follows the rounded corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .border(2.dp, if (selected) Color(0xFF7B61FF) else Color.Transparent, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The factory creates the ImageView once. update sets the resource from item.sortOrder on
        // each recomposition, so a reused cell shows its current item.
        AndroidView(
            factory = { context -> ImageView(context) },
            update = { view -> view.setImageResource(item.sortOrder) },
            modifier = Modifier.size(64.dp)
        )
        // A single line keeps a long label from making one cell taller than the others in its row.
        Text(
            text = item.label,
            fontSize = 12.sp,
            maxLines = 1,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}
