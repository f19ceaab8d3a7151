/*
 * Shows one game option as a padded 13sp text line in the option colour; a null option name falls
 * back to a decoded string, so the text is never null.
 */
package app.live.room4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.live.model2.GameMode
import StringDecoder.StringDecoder as StringDecoder2
import theme.OptionTextColor

@Composable
fun GameOptionContent(option: GameMode) {
    val name = option.name
    Text(
        name ?: StringDecoder2.decode(""),
        Modifier.padding(horizontal = 22.dp, vertical = 8.dp),
        color = OptionTextColor,
        fontSize = 13.sp,
    )
}
