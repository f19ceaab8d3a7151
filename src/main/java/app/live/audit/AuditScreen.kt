/*
 * Draws the audit prompt: a rounded card with a peach-to-white gradient, a centered message and
 * one button that calls onConfirm. An icon overlaps the card's top edge.
 */
package app.live.audit

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.layout2.Card
import com.prirerex.lite.vibe.app.R

@Composable
fun AuditScreen(
    onConfirm: () -> Unit
) {
    // Box draws later children above earlier ones, so the Image declared after the Column is drawn
    // over the card.
    Box(
        modifier = Modifier.Companion.fillMaxSize()
    ) {
        // The outer 40 dp top padding sits outside the clip and background, so the card starts 40
        // dp down. The 84 dp icon spans 0 to 84 dp and covers the top 44 dp of the card. The inner
        // 60 dp padding puts the text at 100 dp, below the icon. The gradient has three evenly
        // spaced stops, so the peach fades to white by the card's middle.
        Column(
            modifier = Modifier.Companion
                .padding(top = 40.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.verticalGradient(
                        listOf(Color(0xFFFCBF9C), Color(0xFFFFFFFF), Color(0xFFFFFFFF))
                    )
                )
                .padding(top = 60.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            // The fixed 224 dp width makes longer text wrap onto centered lines.
            Text(
                stringResource(R.string.ls8),
                modifier = Modifier.padding(horizontal = 32.dp).width(224.dp),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )

            Spacer(Modifier.height(20.dp))

            // Clicking the card calls onConfirm directly; in AuditDialogFragment that callback is
            // the AuditPushConsumer.
            Card(
                onClick = onConfirm,
                modifier = Modifier.padding(horizontal = 28.dp).width(232.dp),
                userData = Brush.horizontalGradient(listOf(Color(0xFFFA8D23), Color(0xFFFA540A)))
            ) {
                Text(stringResource(R.string.jfj))
            }
        }
        // Icon overlaps the top edge of the card
        Image(
            painter = painterResource(R.mipmap.swb),
            contentDescription = null,
            modifier = Modifier.size(84.dp).align(Alignment.TopCenter)
        )
    }
}
