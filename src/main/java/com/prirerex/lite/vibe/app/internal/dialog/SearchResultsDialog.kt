/*
 * Shows a white panel with rounded top corners that lists rooms gathered from a flow under a
 * centered heading, or a fixed-height placeholder when there are none. ResultsDialog collects the
 * flow into state and picks between EmptyState and a scrolling list of ResultItem rows. A tap on a
 * row formats a message from the query and opens an alert through AlertDialogs, passing a
 * ResultItemAction built from the caller's onItemClick and that room. ResultItem builds a one-line
 * label from the room's name and count and hands it to its click handler.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.ui.dialog.AlertDialogs
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ids.Room
import com.prirerex.lite.vibe.app.R
import kotlinx.coroutines.flow.Flow
import app.core4.AppResources

@Composable
internal fun ResultsDialog(
    results: Flow<List<Room>>,
    query: String,
    onItemClick: (String) -> Unit
) {
    // The context is read here during composition because the click lambda below is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    // Starts as an empty list, so the first frame shows EmptyState until the flow emits, and each
    // later emission recomposes the panel.
    val items by results.collectAsState(initial = emptyList())
    val list = remember(items) { items }
    // The alert's title is resolved here for the same reason as the context: stringResource can
    // only run during composition, not inside the click handler.
    val title = stringResource(R.string.qde)

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.qe7),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                color = Color(0xFF000000),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            if (list.isEmpty()) {
                EmptyState()
            } else {
                // The list grows with its content up to 480dp and scrolls beyond that, which with
                // 76dp rows is about six rows in view.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 480.dp)
                ) {
                    // Keys must be unique within the list, because LazyColumn rejects duplicate
                    // keys. Keying by id also keeps each row tied to its room when the list
                    // changes order.
                    items(list, key = { it.id }) { item ->
                        ResultItem(
                            item = item,
                            onClick = {
                                // Ask for confirmation before acting on the chosen item
                                val message = AppResources.getFormattedString(
                                    R.string.jdw,
                                    query
                                )
                                AlertDialogs.createAlertDialog(
                                    context,
                                    message,
                                    null,
                                    ResultItemAction(onItemClick, item),
                                    0,
                                    null,
                                    {},
                                    title,
                                    240
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable row with a fixed icon and the room's label, and reports that label to
 * onClick.
 */
@Composable
fun ResultItem(
    item: Room,
    onClick: (String) -> Unit
) {
    val count = item.count
    // Label is the item's name followed by its count in parentheses when positive
    val label = buildString {
        append(item.name)
        // A count of zero or below gives just the name. A name "A" with count 3 gives "A(3)", with
        // no space.
        if (count > 0) append("($count)")
    }

    // Because clickable comes before height and padding, the whole 76dp row, padding included,
    // takes taps. The 20dp bottom padding leaves 56dp for content, matching the icon size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(label) }
            .height(76.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.mipmap.lj6),
            contentDescription = null,
            modifier = Modifier.size(56.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Long labels are cut to one line with an ellipsis, but onClick still receives the full
        // label.
        Text(
            text = label,
            color = Color(0xFF262628),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.width(20.dp))
    }
}

@Composable
fun EmptyState() {
    // The fixed 140dp height keeps the panel from collapsing to only its heading when there are no
    // results.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.qed),
            color = Color(0xFF8A8A8A),
            fontSize = 13.sp
        )
    }
}
