/*
 * Draws a fixed-size bonus card in Compose: a background image, a three-part title, and a coupon
 * panel with RewardImageWithText for params.rebateMinute and params.rebatePrice shown beside a
 * struck-through params.oriPrice. The close icon and ConfirmButton are children of the outer
 * wrap-content Box, not the card, so they align to the corners of the card plus its 24 dp vertical
 * padding. The composable keeps no state of its own: it reads params and passes taps to
 * onCloseClick and onPrimaryClick, leaving dismissal and any action to the caller.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder
import units.scaledSp

@Composable
fun CrushBonusContent(
    modifier: Modifier,
    params: CrushBonusDialog.Params,
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // With wrapContentSize this Box takes the size of its largest child; for the card that is 288
    // by 392 dp (344 plus 24 dp above and below).
    Box(
        modifier = modifier.wrapContentSize(),
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .size(288.dp, 344.dp),
        ) {
            // This image fills the card and is declared first, so every later child in this Box
            // draws on top of it.
            Image(
                painter = painterResource(id = R.mipmap.sma),
                contentDescription = StringDecoder.decode("dadcar lnuiggkoob"),
                modifier = Modifier.fillMaxSize(),
            )

            // The title joins three string resources, and only the middle one is colored
            // 0xFFFFD349; the spaces around it keep it from running into the other two parts.
            val title = buildAnnotatedString {
                append(stringResource(R.string.q72))
                withStyle(SpanStyle(color = Color(0xFFFFD349))) {
                    append(" ${stringResource(R.string.q71)} ")
                }
                append(stringResource(R.string.q75))
            }
            // The title starts 141 dp down and 18 dp in, with a height of 158 dp, so its box ends
            // at 299 dp of the 344 dp card.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 18.dp, top = 141.dp)
                    .height(158.dp),
                color = Color.White,
                fontSize = scaledSp(13f),
                style = MaterialTheme.typography.bodyMedium,
            )

            // Alignment of the coupon area depends on the current density
            val density = LocalDensity.current
            // Keying remember on density creates a new DensityAlignment only when density changes,
            // and reuses the same instance on other recompositions.
            val couponAlignment = remember(density) { DensityAlignment(density) }
            Box(
                modifier = Modifier
                    .align(couponAlignment)
                    .size(248.dp, 107.dp),
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.smh),
                    contentDescription = StringDecoder.decode("cbn dctoktnarnogeu"),
                    modifier = Modifier.fillMaxSize(),
                )

                // The reward badge sits in the panel's top-right corner, and the prices sit
                // bottom-left, so the two do not share a corner.
                RewardImageWithText(
                    modifier = Modifier.align(Alignment.TopEnd),
                    count = params.rebateMinute,
                )

                // Bottom vertical alignment lines up the baselines of the two columns, even though
                // their icons (24 vs 19 dp) and text sizes (26 vs 18) differ.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 5.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.sul),
                            contentDescription = StringDecoder.decode("gme"),
                            modifier = Modifier.size(24.dp),
                        )
                        Spacer(
                            modifier = Modifier.height(4.dp),
                        )
                        // A rebatePrice of 9 shows as "9" followed by the decoded suffix, painted
                        // with a gradient brush that runs from 0xFFFF64DA to 0xFF872BFF instead of
                        // a solid color.
                        Text(
                            text = "${params.rebatePrice}" + StringDecoder.decode("/mni"),
                            fontSize = scaledSp(26f),
                            style = MaterialTheme.typography.titleLarge.copy(
                                brush = Brush.linearGradient(
                                    0.0f to Color(0xFFFF64DA),
                                    1.0f to Color(0xFF872BFF),
                                ),
                            ),
                        )
                    }
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.sul),
                            contentDescription = StringDecoder.decode("gme"),
                            modifier = Modifier.size(19.dp),
                        )
                        Spacer(
                            modifier = Modifier.height(2.dp),
                        )
                        // The original price uses the same suffix, but it is grey, smaller and
                        // struck through.
                        Text(
                            text = "${params.oriPrice}" + StringDecoder.decode("/mni"),
                            color = Color(0xFFB8B8B8),
                            style = MaterialTheme.typography.bodyMedium,
                            fontSize = scaledSp(18f),
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                }
            }
        }

        // The close icon is declared after the card, so it draws above the card, and tapping it
        // calls onCloseClick only.
        Image(
            painter = painterResource(id = R.mipmap.sze),
            contentDescription = StringDecoder.decode("Csoel"),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(24.dp)
                .clickable(onClick = onCloseClick)
                .align(Alignment.TopEnd),
        )

        // ConfirmButton is declared last, so it draws over everything at the bottom center, and
        // its clicks go straight to onPrimaryClick.
        ConfirmButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            onClick = onPrimaryClick,
        )
    }
}
