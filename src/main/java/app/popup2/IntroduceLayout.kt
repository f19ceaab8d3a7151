/*
 * Lays out the close-friends introduction as a fixed-width white card holding three centred texts:
 * a title, a filled join button and a plain close text. Taps reach the caller only through the two
 * lambdas, so the composable keeps no state of its own and the caller decides what joining and
 * dismissing do.
 */
package app.popup2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prirerex.lite.vibe.app.R
import common.clickableNoRipple

/**
 * The close-friends introduction popup's content (DeepLinkDialogFragment): a title, a join button ([onJoinClick]
 * opens the popup's deep link) and a close button ([onDismiss]).
 */
@Composable
fun IntroduceLayout(context: Context, onDismiss: () -> Unit, onJoinClick: () -> Unit) {
    // Background comes before padding, so the rounded white card spans the 20dp inset as well as
    // the texts.
    Column(
        modifier = Modifier
            .width(300.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = context.getString(R.string.close_friends_introduce_title),
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))
        // Clickable sits between background and padding, so the whole padded pill takes the tap,
        // not just the text inside it.
        Text(
            text = context.getString(R.string.close_friends_introduce_join),
            color = Color.White,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .background(Color(0xFFFF4F8B), RoundedCornerShape(22.dp))
                .clickableNoRipple(onJoinClick)
                .padding(horizontal = 40.dp, vertical = 10.dp),
        )
        Spacer(Modifier.height(12.dp))
        // With no padding of its own, the close text takes taps only within its text bounds.
        Text(
            text = context.getString(R.string.close_friends_introduce_close),
            color = Color.Gray,
            fontSize = 14.sp,
            modifier = Modifier.clickableNoRipple(onDismiss),
        )
    }
}
