/*
 * Shows the q37 string resource as text, with 16 as the font size and 19 as the line height, each
 * number passed through contentColorAt to get the unit Text takes.
 */
package app.appinput

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dimens.contentColorAt
import com.prirerex.lite.vibe.app.R

@Composable
internal fun TextLambda() {
    Text(
        text = stringResource(R.string.q37),
        fontSize = 16.contentColorAt(),
        lineHeight = 19.contentColorAt()
    )
}
