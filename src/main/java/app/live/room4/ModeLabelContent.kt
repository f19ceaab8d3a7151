/*
 * Shows a room mode's title from its string resource as a single padded 13sp line in the option
 * colour.
 */
package app.live.room4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.OptionTextColor

@Composable
fun ModeLabelContent(option: RoomModeOption) {
    // Long titles are cut to one line ending in an ellipsis rather than wrapping.
    Text(
        stringResource(option.titleRes),
        Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
        color = OptionTextColor,
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.bodyMedium,
    )
}
