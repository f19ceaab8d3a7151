/*
 * Shows one message as a dimmed, rounded single-line pill that ends in a small fixed-size image,
 * and opens a link when tapped. On each tap, LinkService is fetched from ServiceLocator and given
 * the composition's Context together with the timestamp argument, so the service is looked up only
 * when the user taps. The message text is the only part that shrinks; the spacer and image keep
 * their widths.
 */
package app.ticket.panel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirerex.lite.vibe.app.R
import link.LinkService
import app.service.ServiceLocator

object MessageCard {
    @Composable
    fun showMessage(
        modifier: Modifier = Modifier,
        message: String,
        timestamp: String
    ) {
        // CompositionLocals can only be read during composition, not inside the click lambda, so
        // the Context is read here and captured by that lambda.
        val context = LocalContext.current
        // Modifier order matters: the background is drawn behind everything, and clickable comes
        // before padding, so the whole pill, padding included, is the tap target.
        Row(
            modifier = modifier
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .clickable { ServiceLocator.get(LinkService::class.java).open(context, timestamp) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text only the width left after the spacer and image are
            // measured. With maxLines 1, a long message ends in an ellipsis instead of pushing the
            // image out of the row.
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                color = Color(0xFFFFE4A4),
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(6.dp))
            Image(
                painter = painterResource(id = R.mipmap.lj3),
                contentDescription = "",
                modifier = Modifier.size(10.dp, 9.dp)
            )
        }
    }
}
