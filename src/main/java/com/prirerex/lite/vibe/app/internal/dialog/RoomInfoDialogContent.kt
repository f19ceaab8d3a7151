/*
 * Draws a fixed-width white rounded card for the room-info popup. A Box stacks a centred Column,
 * holding the bold title, a gap and the HTML body, with a close icon laid over its top-end corner.
 * The card keeps no state of its own. Closing and jumping are left to the caller's onClose and
 * onJump.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The room-info popup's card (RoomInfoContent): a close icon at the top end calls onClose, the
 * title sits above the HTML body, and a tap on the body follows the popup's link through onJump.
 */
@Composable
@JvmName("RoomInfoDialogContent")
fun DialogContent(
    htmlContent: String,
    title: String,
    onClose: () -> Unit,
    onJump: () -> Unit,
) {
    // The parsed HTML is remembered per htmlContent, so a recomposition parses it again only when
    // the content string changes.
    val body = remember(htmlContent) { AnnotatedString.fromHtml(htmlContent) }
    Box(
        modifier = Modifier
            .width(300.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
    ) {
        // The 20dp side padding leaves 260dp of the card's 300dp width for the title and body.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF1A1A1A),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The whole body is one click target, so a tap anywhere on it calls onJump.
            Text(
                text = body,
                fontSize = 14.sp,
                color = Color(0xFF555555),
                modifier = Modifier.fillMaxWidth().clickable(onClick = onJump)
            )
        }
        // Declared after the Column, so it is drawn over it at the top end. The 8dp padding comes
        // before size and clickable, so the icon sits 8dp in from the corner and only its 24dp
        // square takes the tap.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = Color(0xFF999999),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .size(24.dp)
                .clickable(onClick = onClose)
        )
    }
}
