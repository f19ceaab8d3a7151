package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

/**
 * Draws the dialog as five nested layouts: root box, card box, content column, features column and
 * button box (SummonDialog's content).
 *
 * The tree held this as the compiler's output of the composable (node creation, measure policies
 * and modifiers under shrunk Compose runtime names that no public API has); it is written here with
 * the public Compose calls that build the same nodes, in the same order and with the same sizes,
 * colours and texts, in the style of SummonDialogContent beside it.
 */
@Composable
fun DialogContent2(
    modifier: Modifier,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    // padding (12) is also the features column's side padding and its corner radius.
    val padding = 12f
    // The same corner radius builds the card's background shape and its clip, so the two outlines
    // match.
    val cornerRadius = 16f
    // bodySize (14) sets the subtitle and button text size and the features column's top padding.
    val bodySize = 14f
    // The features background uses accentColor, which the button label also uses.
    val accentColor = Color.White
    // Root box
    Box(modifier = modifier.fillMaxWidth().fillMaxHeight()) {
        // Card box, centred in the root
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding.dp)
                .wrapContentHeight()
                .background(color = Color(0xFFF4F3FF), shape = RoundedCornerShape(cornerRadius.dp))
                .clip(RoundedCornerShape(cornerRadius.dp))
                .align(Alignment.Center)
        ) {
            // This image is drawn first inside the card, so anything emitted later in the card
            // draws on top of it.
            Image(
                painter = painterResource(id = R.mipmap.svv),
                contentDescription = StringDecoder.decode(""),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(217.dp),
                contentScale = ContentScale.FillBounds
            )
            // The 40x40 image is a clickable area that calls onFirstClick. It is placed in the
            // card with an 8 padding.
            Image(
                painter = painterResource(id = R.mipmap.lbd),
                contentDescription = StringDecoder.decode(""),
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .clickable(onClick = onFirstClick)
            )
            // Content column, centred in the card
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header's height is fixed at 140, with the corner radius as its top padding.
                SvgaView(
                    Modifier
                        .height(140.dp)
                        .padding(top = cornerRadius.dp),
                    StringDecoder.decode("am_gibnu.nlalsanm/m_ovsmie")
                )
                // Title gradient from the first to the second color
                Text(
                    text = StringDecoder.decode("R niuBtign  S!eomglehlmn"),
                    fontSize = 20.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        brush = Brush.linearGradient(
                            0f to Color(0xFFFE69C7),
                            1f to Color(0xFFC0005E)
                        )
                    )
                )
                // A 6-unit spacer between the title and the subtitle.
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = StringDecoder.decode("Sia rgltntu! rdcatrfe eol aoyem  s"),
                    color = Color.Black,
                    fontSize = bodySize.dp.toSp(),
                    textAlign = TextAlign.Center
                )
                // Features column
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = padding.dp, top = bodySize.dp, end = padding.dp)
                        .background(color = accentColor, shape = RoundedCornerShape(padding.dp)),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The first item has no second text.
                    TitledContent(R.mipmap.lhm, StringDecoder.decode("Gn sum ietot3?"))
                    TitledContent(
                        R.mipmap.lht, StringDecoder.decode("S ?arieesetmrravr"),
                        StringDecoder.decode("Ytiusefeiriol g  e!ddrv")
                    )
                    TitledContent(
                        R.mipmap.lhr, StringDecoder.decode("Noswo ?h"), StringDecoder.decode("Irsutt!dnnfean ")
                    )
                    // The button is nested inside the features column, centred horizontally. Its
                    // click calls onSecondClick.
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(15.dp)
                            .clickable(onClick = onSecondClick)
                    ) {
                        // The button image is fixed at 249x45, and the label is centred over it.
                        Image(
                            painter = painterResource(id = R.mipmap.svo),
                            contentDescription = StringDecoder.decode(""),
                            modifier = Modifier.size(249.dp, 45.dp)
                        )
                        Text(
                            text = StringDecoder.decode("N  tr yol inol anu r-,kft!w si"),
                            modifier = Modifier.align(Alignment.Center),
                            color = accentColor,
                            fontSize = bodySize.dp.toSp(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
