/*
 * Builds dialog screens in Compose. SummonDialog wraps DialogContent2 in AppTheme, while
 * SummonDialogContent draws a rounded card holding a header image, a top-end icon, a gradient
 * title row with a remote icon, a message and an image-backed button. onFirstClick is bound to the
 * top-end icon, and onSecondClick reaches the button through StringCallbackAction. SvgaView hosts
 * an SVGAImageView inside Compose, and TitledContent draws an icon beside a title and an optional
 * subtitle.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.prirerex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import StringDecoder.StringDecoder.decode
import app.compose.noop.ThemeHost.AppTheme

/**
 * Only wraps DialogContent2 in AppTheme; the modifier and both callbacks pass through unchanged,
 * so what they do depends on DialogContent2.
 */
@Composable
fun SummonDialog(modifier: Modifier = Modifier,   onFirstClick:(    )->Unit,
                 onSecondClick: () -> Unit) {
    AppTheme {
        DialogContent2(modifier,onFirstClick,onSecondClick)
    }
}
/**
 * Bridges the view-based SVGA player into Compose. The factory block runs when AndroidView creates
 * the view, so the parser is built there and SVGAParser.h1 is called with the url and an
 * SvgaCallbackAdapter holding the new view itself.
 */
@Composable
fun SvgaView(
    modifier: Modifier,
    url: String
) {
    AndroidView(
        factory = { context ->
            SVGAImageView(context).apply {
                val parser = SVGAParser(context)
                SVGAParser.h1(parser, url, SvgaCallbackAdapter(this))
            }
        },
        modifier = modifier,
        update = { view ->

        }
    )
}
/**
 * Draws the card over a full-screen Box. params may be null, and only the icon URL depends on it,
 * falling back to a decoded value when params is null.
 */
@Composable
fun SummonDialogContent(params: SummonDialog.Params?,modifier: Modifier = Modifier,onFirstClick:(    )->Unit,
                        onSecondClick: (String)->Unit) {
    AppTheme {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            // Dialog card
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(36.dp)
                    .wrapContentHeight()
                    .background(color = Color(0xFFF4F3FF), shape = RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.Center)
            ) {
                // Because padding(36.dp) comes before background on the card, the tinted rounded
                // shape is inset 36dp from the screen, and clip after background keeps this
                // full-width 186dp header inside the rounded corners. The top-end icon that
                // follows applies padding(8.dp) before clickable, so only the inner 24dp square of
                // its 40dp box reacts to taps.
                Image(
                    painter = painterResource(id = R.mipmap.svv),
                    contentDescription = decode(""),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(186.dp),
                    contentScale = ContentScale.FillBounds
                )
                // Top-end clickable icon
                Image(
                    painter = painterResource(id = R.mipmap.lbd),
                    contentDescription = decode(""),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .clickable(onClick = onFirstClick)

                )
                // The card Box wraps to its tallest child. The fixed parts of this column alone
                // add up to 16+140+4+10+20+45+27 = 262dp, plus the text rows. The column therefore
                // sets the card height, and the 186dp header covers only its top.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(modifier = Modifier.height(16.dp))

                    // FillBounds stretches the image to the fixed 160x140dp box whatever its own
                    // aspect ratio.
                    Image(
                        painter = painterResource(id = R.mipmap.s01),
                        contentDescription = decode(""),
                        modifier = Modifier
                            .width(160.dp)
                            .height(140.dp),
                        contentScale = ContentScale.FillBounds
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The gradient is set as a brush in the copied bodyLarge style, running
                        // from the first color at stop 0 to the second at stop 1. The explicit
                        // fontSize and fontWeight override the style's own values.
                        Text(
                            text = decode("Hdmet fmguin !ys ouetoo "),
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                brush = Brush.linearGradient(
                                    0f to Color(0xFFFE69C7),
                                    1f to Color(0xFFC0005E)
                                )
                            )
                        )
                        // Image loaded from the params' URL, empty when no params are given
                        UrlImage(
                            params?.iconUrl ?: decode(""),
                            contentDescription = decode(""),
                            modifier = Modifier
                                .width(30.dp)
                                .height(25.dp)
                        )
                    }

                    Spacer(modifier = Modifier.height(10.dp))

                    // Center alignment centers each wrapped line of the message under the image.
                    Text(
                        text =
                            decode("Mowo  sanoealdt.ct sitfl tte ygaeg it i\ng rhhe"),
                        fontSize = 14.dp.toSp(),
                        color = Color.Black,
                        textAlign = TextAlign.Center
                    )


                    Spacer(modifier = Modifier.height(20.dp))

                    // remember, keyed on onSecondClick, keeps one StringCallbackAction across
                    // recompositions and builds a new one only when the callback instance changes.
                    // The action is used as the no-argument onClick, so it supplies the String
                    // that onSecondClick receives.
                    val action = remember(onSecondClick) { StringCallbackAction(onSecondClick) }
                    // clickable on the Box covers both the 242x45dp button image and the label
                    // drawn centered over it.
                    Box(modifier = Modifier.clickable(onClick = action)) {
                        Image(
                            painter = painterResource(id = R.mipmap.ss9),
                            contentDescription = decode(""),
                            modifier = Modifier
                                .width(242.dp)
                                .height(45.dp)
                        )

                        Text(
                            text = decode("C  cikogstlM"),
                            fontSize = 14.dp.toSp(),
                            color = Color.White,
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }

                    Spacer(modifier = Modifier.height(27.dp))
                }
            }



        }
    }
}
/**
 * Lays out a 28dp icon, an 8dp gap and a text column, indented 29dp from the start and 14dp from
 * the top. titleResId goes straight to painterResource, so it must name a drawable resource.
 */
@Composable
fun TitledContent(
    titleResId: Int,
    title: String,
    subtitle: String = decode("")
) {
    Row(
        modifier = Modifier.padding(start = 29.dp, top = 14.dp, end = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(titleResId),
            contentDescription = decode(""),
            modifier = Modifier.size(28.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        Column {
            // The Text wraps its content, so TextAlign.Center only has a visible effect when the
            // title breaks onto several lines.
            Text(
                text = title,
                color = Color(0xFF24174F),
                fontSize = 15.dp.toSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // The subtitle Text and its 4dp vertical padding are left out entirely when subtitle
            // is empty, so an entry with only a title stays compact.
            if (subtitle.length > 0) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 4.dp),
                    color = Color(0xFF8570A6),
                    fontSize = 14.dp.toSp(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
