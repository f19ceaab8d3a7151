/*
 * Renders a bonus dialog body in Compose: a full-width background image with a centered column
 * layered over it. The column shows two circular network images with an icon over them, a fixed
 * caption, and a formatted line whose token is swapped for an inline slot. Below them a full-width
 * tap strip calls onClose. The annotated line is rebuilt only when its formatted string changes.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirerex.lite.vibe.app.R
import image.NetworkImage
import StringDecoder.StringDecoder
import widget.ClickableBox

/**
 * Stateless composable whose values all come from parameters and resources; count and amount feed
 * only the formatted reward line.
 */
@Composable
fun ShowBonusDialog(
    modifier: Modifier = Modifier,
    title: String = StringDecoder.decode(""),
    message: String = StringDecoder.decode(""),
    count: Int = 3,
    amount: Int = 1800,
    onClose: () -> Unit,
) = Box(modifier = modifier.fillMaxWidth()) {

    // Declared first inside the Box, so the Column after it is drawn on top; FillWidth scales it
    // to the full width at its own aspect ratio.
    Image(
        painter = painterResource(R.mipmap.ssu),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )

    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 50.dp, top = 60.dp, end = 50.dp, bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Two 67 dp circles in a 144 dp row with SpaceBetween leave a 10 dp gap (144 − 2 × 67);
        // the icon declared after the Row is centered over that gap and drawn above both circles.
        Box(
            modifier = Modifier.width(144.dp).height(67.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // title and message are used as image models, not shown as text, each cropped to a
                // circle with R.mipmap.st_ as placeholder.
                NetworkImage(
                    model = title,
                    placeholder = R.mipmap.st_,
                    contentDescription = null,
                    modifier = Modifier.size(67.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
                NetworkImage(
                    model = message,
                    placeholder = R.mipmap.st_,
                    contentDescription = null,
                    modifier = Modifier.size(67.dp).clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            Image(
                painter = painterResource(R.mipmap.ssz),
                contentDescription = StringDecoder.decode(""),
                modifier = Modifier.size(44.dp, 34.dp),
            )
        }

        Spacer(modifier = Modifier.height(22.dp))

        Text(
            text = stringResource(R.string.qan),
            style = MaterialTheme.typography.bodyMedium.copy(color = Color.White, fontSize = 14.sp),
        )

        Spacer(modifier = Modifier.height(16.dp))

        val inlineId = StringDecoder.decode("diamond")
        // With the defaults count = 3 and amount = 1800, the format arguments are 3, 5400, 3, so
        // count is supplied twice.
        val text = stringResource(R.string.qai, count, amount * count, count)
        val annotated = remember(text) {
            buildAnnotatedString {
                // Swap the placeholder token for the inline content.
                val token = StringDecoder.decode("[cni]o")
                // Only the first occurrence of the token is replaced; if it is absent, the whole
                // string is appended unchanged and the inline slot goes unused.
                val index = text.indexOf(token)
                if (index >= 0) {
                    append(text.substring(0, index))
                    appendInlineContent(inlineId)
                    // Copying resumes after the token: if it is found at index 5 and has length n,
                    // the rest starts at 5 + n.
                    append(text.substring(token.length + index))
                } else {
                    append(text)
                }
            }
        }
        // The key must match the inlineId passed to appendInlineContent; it reserves an 18 × 14 sp
        // slot centered on the text line.
        val inlineContent = mapOf(
            inlineId to InlineTextContent(Placeholder(18.sp, 14.sp, PlaceholderVerticalAlign.Center)) {
                Box(modifier = Modifier.fillMaxSize())
            }
        )
        Text(
            text = annotated,
            inlineContent = inlineContent,
            style = MaterialTheme.typography.bodyMedium.copy(color = Color.White, fontSize = 14.sp),
        )

        Spacer(modifier = Modifier.height(34.dp))

        // onClose is passed to ClickableBox, which covers a full-width 52 dp strip at the bottom
        // of the column.
        ClickableBox(onClose, Modifier.fillMaxWidth().height(52.dp)) {
            Box(modifier = Modifier.fillMaxSize())
        }
    }

}
