/*
 * Shows a modal card for a GiftItem whose artwork, text and confirm-button gradient depend on its
 * RelationshipType. RelationshipScreen wraps the dismiss and confirm callbacks so that each also
 * calls AnalyticsTracker.RequestSender. It then places RelationshipDetails inside a Dialog.
 * RelationshipDetails draws a white background with type-specific artwork and lays out the item
 * image and a formatted message. Below them, RelationshipHeader shows two StatusText buttons that
 * receive the wrapped callbacks.
 */
package app.popup2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import font.FontWeight as AppFontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.toBitmap
import image.NetworkImage as AppImage
import app.message2.AnalyticsTracker
import app.state4.RelationshipType
import StringDecoder.StringDecoder as StringDecoder2
import common.clickableNoRipple as noRippleClickable
import com.prirerex.lib.images.DrawableLoader
import com.prirerex.lite.vibe.app.R

@Composable
fun RelationshipScreen(item: GiftItem, onAction: () -> Unit, onConfirm: () -> Unit) {
    // Keyed on onAction, so the lambda is rebuilt only when the caller passes a new callback. The
    // caller's callback runs first, then sendPairSeventeen gets two decoded strings. Back press,
    // an outside tap and the left button all go through this same lambda.
    val dismissAction = remember(onAction) { { onAction(); AnalyticsTracker.RequestSender.sendPairSeventeen(StringDecoder2.decode("ccikl"), StringDecoder2.decode("cnealc")) } }

    // Works the same way as the dismiss action, but it wraps onConfirm and passes a different
    // second decoded argument.
    val confirmAction = remember(onConfirm) { { onConfirm(); AnalyticsTracker.RequestSender.sendPairSeventeen(StringDecoder2.decode("ccikl"), StringDecoder2.decode("present")) } }
    // With usePlatformDefaultWidth set to false, the dialog does not impose its own width, so the
    // card's fixed 288dp width sets the size.
    Dialog(
        onDismissRequest = dismissAction,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        RelationshipDetails(item, dismissAction, confirmAction)
        LaunchedEffect(Unit) {
        }
    }
}

@Composable
fun StatusText(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, brush: Brush, color: Color) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(44.dp))
            .background(brush, RoundedCornerShape(44.dp))
            .noRippleClickable(onClick = onClick)
            .padding(vertical = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 16.sp,
            fontWeight = AppFontWeight.Subtitle,
        )
    }
}

@Composable
fun RelationshipHeader(type: RelationshipType, onAction: () -> Unit, onConfirm: () -> Unit) {
    // This solid brush fills the left button, while the right button gets the type-dependent
    // gradient.
    val brush = SolidColor(Color(4293849333L))

    // Gradient of the confirm button depends on the relationship type
    val gradient = Brush.horizontalGradient(
        when (type) {
            RelationshipType.Couple -> listOf(Color(4294921600L), Color(4294928308L))
            RelationshipType.Bestie -> listOf(Color(4286160639L), Color(4284925439L))
            RelationshipType.Soulmate -> listOf(
                Color(4294934084L),
                Color(4294954843L)
            )
        },
    )
    Row(
        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both buttons take weight 1f, so they split the row equally. For example, a 288dp card
        // minus 2×24dp padding minus 10dp spacing leaves 230dp, which gives 115dp per button.
        StatusText(
            text = stringResource(R.string.q4k),
            onClick = onAction,
            modifier = Modifier.weight(1f),
            brush = brush,
            color = Color.Black,
        )

        StatusText(
            text = stringResource(R.string.q8m),
            onClick = onConfirm,
            modifier = Modifier.weight(1f),
            brush = gradient,
            color = Color.White,
        )
    }
}

@Composable
fun RelationshipDetails(item: GiftItem, onAction: () -> Unit, onConfirm: () -> Unit) {
    val context = LocalContext.current
    val relationType = item.relationType
    Column(
        Modifier.width(288.dp).wrapContentHeight().clip(RoundedCornerShape(16.dp)).drawWithCache {
            val level = when (relationType) {
                RelationshipType.Couple -> R.mipmap.sm8
                RelationshipType.Bestie -> R.mipmap.sm4
                RelationshipType.Soulmate -> R.mipmap.sm3
            }

            val image = DrawableLoader.getDrawable(context, level)
                ?.toBitmap()
                ?.asImageBitmap()
            // This is the height-to-width ratio. For example, a 600×900 image gives 1.5, so on a
            // card 288dp wide it is drawn 432dp tall from the top-left. The earlier clip cuts it
            // to the card's rounded bounds. A missing drawable gives a ratio of 1f, but then
            // nothing is drawn.
            val bgRatio = image?.let {
                it.height.toFloat() / it.width
            } ?: 1f
            // Artwork is scaled to the card width, keeping its aspect ratio
            val height = size.width * bgRatio

            onDrawBehind {
                // White is painted first so that any part of the card the artwork does not cover
                // stays white.
                drawRect(Color.White)

                image?.let {
                    drawImage(
                        it,
                        dstSize = IntSize(size.width.toInt(), height.toInt())
                    )
                }
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))

        AppImage(
            model = item.image,
            contentDescription = null,
            modifier = Modifier.size(width = 80.dp, height = 67.dp)
        )

        Spacer(Modifier.height(10.dp))

        // The chosen resource receives subtitle and description as format arguments, in that
        // order.
        Text(
            text = stringResource(
                when (item.relationType) {
                    RelationshipType.Couple -> R.string.j53
                    RelationshipType.Bestie -> R.string.j58
                    RelationshipType.Soulmate -> R.string.j57
                }, item.subtitle, item.description
            ),
            modifier = Modifier.padding(horizontal = 30.dp).fillMaxWidth(),
            color = Color(4279638052L),
            fontSize = 14.sp,
            fontWeight = AppFontWeight.Subtitle,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(20.dp))

        // The header receives the wrapped lambdas, so button taps also trigger the tracker calls.
        RelationshipHeader(item.relationType, onAction, onConfirm)

        Spacer(Modifier.height(24.dp))
    }
}
