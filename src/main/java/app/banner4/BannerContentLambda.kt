/*
 * Forwards banner text to showLabeledItem, passing title as strText and subtitle as strIcon
 * together with the modifier and color.
 */
package app.banner4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BannerContentLambda(
    modifier: Modifier,
    title: String,
    subtitle: String,
    color: Long
) {
    showLabeledItem(
        strText = title,
        strIcon = subtitle,
        modifier = modifier,
        color = color
    )
}
