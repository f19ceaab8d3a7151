/*
 * Builds Compose pieces for a card-style panel: an image that reports a flipped Boolean when
 * tapped, a row of two fixed-size gradient buttons, a card frame with images drawn over it, and a
 * one-line row of text and images. ToggleSection and PairSection each put their content inside
 * SlotCard and pass their onClick to the card's top-right image. ToggleSection keeps one
 * remembered Boolean and hands it, with its setter, to SettingsDialogContent. No other state is
 * kept here.
 */
package app.live.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prirerex.lite.vibe.app.internal.dialog.GradientButton
import com.prirerex.lite.vibe.app.R
import image.NetworkImage
import units.textSp

/**
 * Holds no state of its own: on tap it reports the inverse of checked, so the caller must pass the
 * new value back as checked or the image stays the same.
 */
@Composable
internal fun ToggleIcon(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val resId = if (checked) R.mipmap.ssq else R.mipmap.ssv
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier.clickable { onCheckedChange(!checked) },
        contentScale = ContentScale.Fit
    )
}

@Composable
internal fun ColorPairRow(
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The two 110dp buttons and the 12dp gap need at least 232dp of width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        
        // Both colors in this brush are the same, so the button shows a flat fill.
        GradientButton(
            onClick = onFirst,
            modifier = Modifier
                .size(width = 110.dp, height = 52.dp),
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFFEEF0F5),
                    Color(0xFFEEF0F5)
                )
            )
        ) {     
            LiveComposables.subtitleBlock()
        }
        
        GradientButton(
            onClick = onSecond,
            modifier = Modifier
                .size(width = 110.dp, height = 52.dp),
            brush = Brush.linearGradient(
                listOf(
                    Color(0xFFFE7550),
                    Color(0xFFEF336A)
                )
            )
        ) {     
            LiveComposables.hintBlock()
        }
    
    }
}

@Composable
internal fun SlotCard(
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // Box draws its children in order, so both images paint over the Column. The outer 50dp top
    // padding moves the card's background down, and the 94dp-tall image centered at the top
    // overlaps the card's top edge by 44dp. The inner 50dp top padding starts the content at
    // 100dp, just below that image's bottom edge at 94dp.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .background(
                    Brush.verticalGradient(
                        0f to Color(0xFFFFDADC),
                        0.3f to Color.White
                    ),
                    RoundedCornerShape(16.dp)
                )
                .padding(start = 24.dp, top = 50.dp, end = 24.dp, bottom = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content
        )
        NetworkImage(
            model = R.mipmap.ldx,
            contentDescription = null,
            modifier = Modifier.size(144.dp, 94.dp).align(Alignment.TopCenter),
            contentScale = ContentScale.Fit
        )
        // The 60dp top padding puts this icon 10dp below the card's top edge at 50dp. Because
        // clickable comes after padding and size, only the 24dp square responds to taps.
        Image(
            painter = painterResource(R.mipmap.lcn),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 60.dp, end = 12.dp)
                .size(24.dp)
                .clickable { onClick() }
        )
    }
}

@Composable
internal fun ItemSummary(
    value: Int,
    bonus: Int,
    imageUrl: String,
    showPlus: Boolean,
    modifier: Modifier = Modifier,
    textColor: Color = colorResource(R.color.cmz)
) {
    // One style is shared by all three Text items so they match. The default textColor is read
    // from a color resource when the function is composed.
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = textColor,
        fontSize = textSp(14),
        lineHeight = textSp(17)
    )
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.qo5, value),
            style = textStyle
        )
        NetworkImage(
            model = R.mipmap.lcv,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 3.dp).size(16.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = if (showPlus) stringResource(R.string.qo2, bonus) else stringResource(R.string.qo1, bonus),
            style = textStyle
        )
        // sizeIn sets only 28dp upper limits and no minimum.
        NetworkImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 3.dp).sizeIn(maxWidth = 28.dp, maxHeight = 28.dp)
        )
        Text(
            text = stringResource(R.string.qo_),
            style = textStyle
        )
    }
}

@Composable
internal fun ToggleSection(
    onClick: () -> Unit,
    onToggle: (Boolean) -> Unit,
    item: GiftStat,
    enabled: Boolean
) {
    // remember keeps this flag across recompositions. It starts as false each time the section
    // enters composition and is not saved across activity recreation.
    val (checked, setChecked) = remember { mutableStateOf(false) }
    SlotCard(onClick = onClick) {
        // SettingsDialogContent's result is invoked with the card's ColumnScope as its receiver,
        // so its children are laid out in the card's horizontally centered column.
        SettingsDialogContent(
            item = item,
            enabled = enabled,
            onClick = onClick,
            onCheckedChange = onToggle,
            checked = checked,
            onSecondaryChange = setChecked
        ).invoke(this)
    }
}

@Composable
internal fun PairSection(
    onClick: () -> Unit,
    onToggle: () -> Unit,
    item: GiftStat
) {
    SlotCard(onClick = onClick) {
        // Both buttons call the same onToggle, and onClick goes only to SlotCard's corner image.
        ColorPairRow(
            onFirst = onToggle,
            onSecond = onToggle
        )
    }
}
