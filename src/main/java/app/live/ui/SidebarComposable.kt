/*
 * Renders the content of a sidebar dialog: a title, a description limited to 248 dp, a summary of
 * the gift task state and a gradient button. The elements are emitted one after another with no
 * container here, so the calling layout decides how they are arranged. ItemSummary always receives
 * paidStatus true, with income, beginTime and gift taken from unlockGiftTaskState. The button
 * forwards taps to onClick without handling them itself.
 */
package app.live.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.contentColorAt
import app.theme.appTypography
import com.prirerex.lite.vibe.app.internal.dialog.GradientButton
import com.prirerex.lite.vibe.app.R

@Composable
fun SidebarComposable(unlockGiftTaskState: RelationMessageStatus, onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.qvu),
        color = Color(0xFF161824),
        fontSize = 18.contentColorAt(),
        textAlign = TextAlign.Center,
        lineHeight = 22.contentColorAt(),
        style = appTypography().title
    )

    // Spacers set the gaps: 12 dp after each text and 20 dp before the button.
    Spacer(modifier = Modifier.height(12.dp))

    Text(
        text = stringResource(R.string.qvz),
        modifier = Modifier.width(248.dp),
        color = colorResource(R.color.cmz),
        fontSize = 14.contentColorAt(),
        textAlign = TextAlign.Center,
        lineHeight = 17.contentColorAt()
    )

    Spacer(modifier = Modifier.height(12.dp))

    ItemSummary(
        income = unlockGiftTaskState.income,
        beginTime = unlockGiftTaskState.beginTime,
        gift = unlockGiftTaskState.gift,
        paidStatus = true,
        textColor = Color(0xFF818791)
    )

    Spacer(modifier = Modifier.height(20.dp))

    // Fixed at 232 by 52 dp and filled with a left-to-right gradient between two colours; its
    // inner content comes from SidebarButtonContent.
    GradientButton(
        onClick = onClick,
        modifier = Modifier.size(232.dp, 52.dp),
        brush = Brush.horizontalGradient(
            listOf(
                Color(0xFFFE7550), Color(0xFFEF336A)
            )
        ),
        content = SidebarButtonContent.content
    )
}
