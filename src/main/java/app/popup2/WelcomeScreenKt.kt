/*
 * Draws a fixed 288 by 399 dp card: a background image, then a centered column with an outlined
 * gradient title, a line of body text, a pair of overlapping images and a tappable button. The
 * only input is onAction, and the button area is the only part that reacts to touch. The caller's
 * modifier is chained ahead of the fixed size on the outer box.
 */
package app.popup2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.textfield.StrokeText
import com.prirerex.lite.vibe.app.R

@Composable
fun WelcomeScreen(
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.size(288.dp, 399.dp)) {
        // Drawn first, so it sits behind the column and fills the whole card.
        Image(
            painter = painterResource(R.mipmap.lrn),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        // Fixed heights add up to 21 + 8 + 221 (40 dp padding plus the 181 dp image) + 15 + 52 =
        // 317 dp, which leaves 82 dp of the 399 dp card for the title and the body text.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(21.dp))
            val title = stringResource(R.string.j5h)
            // Outline width of the title, converted from dp to pixels
            val strokeWidth = with(LocalDensity.current) { 4.dp.toPx() }
            // The fill uses bodyLarge with a two-colour linear gradient brush, and the outline
            // uses plain bodyLarge with a white colour and the pixel stroke width.
            StrokeText(
                text = title,
                strokeColor = Color.White,
                fontSize = 18.sp,
                style = MaterialTheme.typography.bodyLarge.copy(
                    brush = Brush.linearGradient(listOf(Color(0xFFD93256), Color(0xFFFF97AD)))
                ),
                strokeStyle = MaterialTheme.typography.bodyLarge,
                stroke = Stroke(width = strokeWidth),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Padding comes before fillMaxWidth, so the text spans the column width minus 23 dp on
            // each side: 288 - 46 = 242 dp.
            Text(
                text = stringResource(R.string.j56),
                modifier = Modifier
                    .padding(horizontal = 23.dp)
                    .fillMaxWidth(),
                color = Color(0xFFDC4364),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // Box stacks its children in order. The 40 dp top padding pushes the wide image down,
            // so the 111 by 92 dp image at top centre overlaps its upper edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                Image(
                    painter = painterResource(R.mipmap.lkb),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .size(288.dp, 181.dp)
                )
                // Declared after the wide image, so it is drawn on top of it.
                Image(
                    painter = painterResource(R.mipmap.lk7),
                    contentDescription = null,
                    modifier = Modifier.size(111.dp, 92.dp)
                )
            }
            Spacer(modifier = Modifier.height(15.dp))
            // clickable calls onAction on each tap anywhere in this 225 by 52 dp area.
            Box(
                modifier = Modifier
                    .size(225.dp, 52.dp)
                    .clickable(onClick = onAction),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.mipmap.sv8),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // contentAlignment centres this label over the button's background image.
                Text(
                    text = stringResource(R.string.j5b),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
