/*
 * Lays out a 300dp-wide gift card in Compose: GiftScreen places GiftContent over a header image,
 * and GiftContent draws a bordered gradient panel holding a title, a white message panel and
 * ZentaRiaBar. The one callback given to GiftScreen reaches ZentaRiaBar unchanged, and ZentaRiaBar
 * runs it on tap.
 */
package app.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.prirerex.lite.vibe.app.R
import common.clickableNoRipple
import image.ResourceImage
import ui.textUnitOf

@Composable fun GiftScreen(onDismiss: () -> Unit, title: String, message: String) {
    Box(modifier = Modifier.width(300.dp)) {
        ResourceImage(R.mipmap.svp, modifier = Modifier.height(145.dp).fillMaxWidth())
        // The 140dp top padding starts the card 5dp above the bottom of the 145dp header image, so
        // the two overlap slightly.
        Column(modifier = Modifier.padding(top = 140.dp).fillMaxWidth()) {
            GiftContent(onDismiss, title, message)
            // Adds 145dp of empty space below the card inside the 300dp box.
            Spacer(modifier = Modifier.height(145.dp))
        }
    }
}
@Composable fun GiftContent(action: () -> Unit, title: String, message: String) {
    // The 6dp translucent border is drawn first, and the 6dp padding then moves the gradient
    // inside it, so the gradient uses 18dp corners against the border's 24dp.
    Box(modifier = Modifier.border(6.dp, Color.White.copy(alpha = 0.25f), RoundedCornerShape(24.dp))
        .padding(6.dp)
        .background(brush = Brush.linearGradient(
            colors = listOf(Color(0xFFF7D6FF), Color(0xFFC366FF)),
            start = Offset(0f, Float.POSITIVE_INFINITY), end = Offset(0f, 0f),
        ), shape = RoundedCornerShape(18.dp)),
    ) {
        // Box stacks its children, so this image sits behind the column, and the column's 23dp top
        // padding lets the title overlap it.
        ResourceImage(R.mipmap.svc, modifier = Modifier.height(108.dp).fillMaxWidth(), contentScale = ContentScale.Fit)
        Column(modifier = Modifier.padding(top = 23.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(14.dp), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = title, modifier = Modifier.padding(horizontal = 8.dp), color = Color.White,
                fontSize = textUnitOf(18.dp), textAlign = TextAlign.Center, lineHeight = textUnitOf(22.dp),
                style = MaterialTheme.typography.titleMedium)
            // The padding before the background insets the white panel by 14dp on each side, and
            // the 16dp padding after it spaces the message inside the panel.
            Box(modifier = Modifier.padding(horizontal = 14.dp)
                .background(color = Color.White, shape = RoundedCornerShape(18.dp)).padding(16.dp),
            ) {
                Text(text = message, color = Color(0xFF79008A), fontSize = textUnitOf(13.dp),
                    textAlign = TextAlign.Center, lineHeight = textUnitOf(15.dp),
                    style = MaterialTheme.typography.bodyMedium)
            }
            ZentaRiaBar(action)
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}
@Composable fun ZentaRiaBar(onDownload: () -> Unit) {
    // The whole image and label area is the tap target, and it shows no ripple.
    Box(modifier = Modifier.clickableNoRipple(onClick = onDownload)) {
        ResourceImage(R.mipmap.svj, modifier = Modifier.size(242.dp, 52.dp), contentScale = ContentScale.Fit)
        Text(text = stringResource(R.string.qva), modifier = Modifier.align(Alignment.Center),
            color = Color.White, fontSize = textUnitOf(16.dp), lineHeight = textUnitOf(19.dp),
            style = MaterialTheme.typography.bodyMedium)
    }
}
