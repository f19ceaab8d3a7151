/*
 * Draws a fixed-size dialog card: a stretched background image, a gradient title, a framed badge
 * with an icon and the subtitle, a message with inline colored spans, a button and a close icon in
 * the top-end corner. The message text is split by a regex into plain runs and colored runs. That
 * work is remembered per input text, so it reruns only when the text changes. The button reports
 * through onSecondaryClick and the corner icon through onPrimaryClick. The card holds no state of
 * its own beyond that remembered message.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirerex.lite.vibe.app.R

@Composable
fun DialogContent(
    text: String?,
    subtitle: String?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // A null text becomes empty, so the regex finds no match and the message is empty; this value
    // is also the remember key below.
    val raw = text ?: ""
    // The outer box fixes the card at 288 by 366 dp; its children are stacked, so the column draws
    // over the background image.
    Box(
        modifier = Modifier.width(288.dp).height(366.dp),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the image to the full card, ignoring its aspect ratio.
        Image(
            painter = painterResource(R.mipmap.smr),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(366.dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The title is filled with a two-color linear gradient brush instead of a solid color.
            Text(
                text = stringResource(R.string.j2d),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    brush = Brush.linearGradient(listOf(Color(0xFFEAB77A), Color(0xFFFFF3D0)))
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            val frameShape = RoundedCornerShape(10.dp)
            // Clip, border and background all use frameShape, so the fill and the 1 dp gradient
            // border both follow the 10 dp rounded corners.
            Box(
                modifier = Modifier.size(width = 120.dp, height = 106.dp)
                    .clip(frameShape)
                    .border(
                        1.dp,
                        Brush.linearGradient(listOf(Color(0xFFF6DCB2), Color(0xFFEAB77A))),
                        frameShape
                    )
                    .background(Color(0xFF2B1603), frameShape),
                contentAlignment = Alignment.Center
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(
                        painter = painterResource(R.mipmap.sso),
                        contentDescription = null,
                        modifier = Modifier.width(88.dp).height(61.dp)
                    )
                    // A null subtitle shows as empty text but still keeps its 7 dp top padding in
                    // the badge.
                    Text(
                        text = subtitle ?: "",
                        modifier = Modifier.padding(top = 7.dp),
                        color = Color(0xFFFFE282),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // Keyed on raw only, so the annotated string is rebuilt when the text changes, not on
            // every recomposition.
            val message = remember(raw) {
                // Plain runs are appended as-is; each match adds its second group in the color named by its first group
                buildAnnotatedString {
                    // The regex is compiled again on each rebuild; each match must define groups 1
                    // and 2, which the loop reads.
                    val pattern = "<lA9(?>oF6\\oc-}]f\"-st({) fSt0<=>n)o\"r*-#nfoa\\[[/]"
                    // lastIndex marks the first character of raw that has not yet been appended.
                    var lastIndex = 0
                    for (match in Regex(pattern).findAll(raw)) {
                        val colorName = match.groupValues[1]
                        val spanText = match.groupValues[2]
                        // parseColor throws on a name it cannot parse; any exception falls back to
                        // white, so the span text is still shown.
                        val color = try {
                            Color(android.graphics.Color.parseColor(colorName))
                        } catch (_: Exception) {
                            Color.White
                        }
                        // Example: with lastIndex 0 and a match spanning 5..12, characters 0 to 4
                        // are appended plain, then the span, and lastIndex becomes 13.
                        if (match.range.first > lastIndex) {
                            append(raw.substring(lastIndex, match.range.first))
                        }
                        withStyle(SpanStyle(color = color)) { append(spanText) }
                        // range.last is inclusive, so adding 1 moves past the whole match.
                        lastIndex = match.range.last + 1
                    }
                    // This appends the text after the last match; with no matches, the whole of
                    // raw is appended unstyled.
                    if (lastIndex < raw.length) {
                        append(raw.substring(lastIndex))
                    }
                }
            }
            Text(
                text = message,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The whole 148 by 48 dp area is the tap target; the label is centered over the button
            // image.
            Box(
                modifier = Modifier.width(148.dp).height(48.dp).clickable { onSecondaryClick() },
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.ssp),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(48.dp)
                )
                Text(
                    text = stringResource(R.string.j23),
                    color = Color(0xFF6A1A0C),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // It is drawn after the column so it sits on top; padding comes before size, so the 24 dp
        // icon and its tap area sit 12 dp in from the corner.
        Image(
            painter = painterResource(R.mipmap.ssi),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(top = 12.dp, end = 12.dp)
                .size(24.dp)
                .clickable { onPrimaryClick() }
        )
    }
}
