/*
 * Renders a compact result panel for a call scene: a 102 dp wide column whose contents depend on
 * the `CallScene` variant, with an optional tappable header box beneath it. For `Idle`, the panel
 * shows only a title. For `Loading`, it adds a label and an image. For `Items`, it adds a divider
 * and one icon-and-label row per item. Clicks go either to the whole panel through `onRetry` or to
 * individual items through `onItemClick`, depending on `scene.isClickable`. `showLabeledItem` and
 * `showDivider` are the row and separator helpers that `showResultList` composes.
 */
package app.banner4

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drawing.imageBackground
import zentaria.GiftPanel
import app.image.RemoteImage
import app.live.model2.Outcome
import app.style.appTypography
import app.theme.AppTheme
import app.util8.nonScaledSp
import com.prirerex.lite.vibe.app.R

object ResultContent {

    /**
     * Everything is wrapped in `AppTheme`, so theme values are available to the panel, its items
     * and the header.
     */
    @JvmStatic
    @Composable
    fun showResultList(
        modifier: Modifier = Modifier,
        config: GiftPanel.Config,
        onItemClick: (Outcome.Detailed) -> Unit,
        onRetry: () -> Unit,
        onClose: (Any) -> Unit,
        scene: CallScene,
    ) {
        AppTheme {
            // When `config.isMirrored` is true, both the panel and the header are pushed to the
            // end edge of the full-width column, so the layout can sit on either side.
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = if (config.isMirrored) Alignment.End else Alignment.Start,
            ) {
                // The panel is clickable only when `scene.isClickable` is true. In that case a tap
                // anywhere in it calls `onRetry`, and the item rows get no click handlers.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(102.dp)
                        .panelBackground(scene.backgroundType)
                        .clickable(enabled = scene.isClickable, onClick = onRetry),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This colour is shared by the loading label and every item label, so both use
                    // the same tint.
                    val labelColor = Color(0xFFFFDCAA)
                    Text(
                        text = stringResource(R.string.qlf),
                        color = Color.White,
                        fontSize = 11.nonScaledSp,
                        overflow = TextOverflow.Clip,
                        maxLines = 1,
                    )
                    // Any scene type other than `Loading` or `Items` leaves the panel showing only
                    // the title.
                    when (scene) {
                        is CallScene.Idle -> {}
                        is CallScene.Loading -> {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The same string is the visible label and the image's content
                                // description.
                                val text = stringResource(R.string.j8k)
                                Text(text = text, color = labelColor, fontSize = 11.sp)
                                Image(
                                    painter = painterResource(R.drawable.k4c),
                                    contentDescription = text,
                                )
                            }
                        }
                        is CallScene.Items -> {
                            showDivider()
                            val items = scene.items
                            items.forEachIndexed { i, item ->
                                var itemModifier: Modifier = Modifier.width(90.dp)
                                // Single items only react to clicks while the whole panel does not.
                                if (!scene.isClickable) {
                                    itemModifier = itemModifier.clickable { onItemClick(item) }
                                }
                                showLabeledItem(
                                    modifier = itemModifier,
                                    icon = item.iconUrl,
                                    label = item.label,
                                    color = labelColor
                                )
                                // Spacers go only between rows. For example, three items give two
                                // 3 dp gaps and none after the last row. An empty list draws
                                // nothing after the divider.
                                if (i != items.lastIndex) {
                                    Spacer(Modifier.height(3.dp))
                                }
                            }
                        }
                        else -> {}
                    }
                }

                // The header needs an `Items` scene with `showHeader` set. It never appears while
                // idle or loading.
                if (scene is CallScene.Items && scene.showHeader) {
                    Spacer(Modifier.height(8.dp))
                    // The header background image changes with mirroring, to match the side the
                    // panel is aligned to.
                    val background = if (config.isMirrored) R.mipmap.sku else R.mipmap.sx2
                    Box(
                        modifier = Modifier
                            .imageBackground(background)
                            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 8.dp)
                            .clickable { onClose(true) },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.ql9),
                            color = Color(0xFF8D3203),
                            fontSize = 13.sp,
                            style = appTypography().label,
                        )
                    }
                    // Because the key is `Unit`, this runs once each time the header enters
                    // composition. It reports `false` to `onClose`, while a tap on the header
                    // reports `true`.
                    LaunchedEffect(Unit) {
                        onClose(false)
                    }
                }
            }
        }
    }

    /**
     * Lays out one result row: a remote icon, a 3 dp gap, then a single-line label. The width
     * comes from the caller's modifier, which is 90 dp in the item list.
     */
    @JvmStatic
    @Composable
    fun showLabeledItem(
        modifier: Modifier = Modifier,
        icon: String,
        label: String,
        color: Color,
    ) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // The icon has a fixed 20 by 17 dp box, so rows keep an even height whatever image
            // loads.
            RemoteImage(
                url = icon,
                contentDescription = label,
                modifier = Modifier.size(20.dp, 17.dp),
            )
            Spacer(Modifier.width(3.dp))
            // The label is cut with an ellipsis once it reaches the row width left after the icon
            // and gap.
            Text(
                text = label,
                color = color,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * Draws a faint horizontal separator 84 dp wide and 1 dp thick, with 4 dp padding above and
     * below, for 9 dp of height in all.
     */
    @JvmStatic
    @Composable
    fun showDivider() {
        Canvas(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(84.dp, 1.dp)
        ) {
            // The line runs through the vertical middle of the canvas, and its stroke width equals
            // the canvas height, so the stroke fills the full 1 dp strip.
            drawLine(
                color = Color.White.copy(alpha = 0.3f),
                start = Offset(0f, size.height / 2),
                end = Offset(size.width, size.height / 2),
                strokeWidth = size.height,
            )
        }
    }
}
