/*
 * Compose pieces for the crush bonus dialog: a themed entry point, a reward badge showing a count
 * and a confirm button. The badge and the button each stack a Text over a mipmap Image inside a
 * fixed-size Box, and because the Text is declared after the Image it draws on top of the artwork.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.LongFormatter
import com.prirerex.lite.vibe.app.R
import common.clickableNoRipple
import app.core4.AppResources.getFormattedString
import app.core4.AppResources.getString as getString2
import StringDecoder.StringDecoder
import app.compose.noop.ThemeHost
import typography.AppTypography
import units.contentColorAt

/**
 * Wraps CrushBonusContent in ThemeHost.AppTheme and passes the modifier, params and both click
 * callbacks through unchanged.
 */
@Composable
fun CrushBonusDialogContent(
    modifier: Modifier = Modifier,
    params: CrushBonusDialog.Params,
    onPrimaryClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    ThemeHost.AppTheme {
        CrushBonusContent(
            modifier = modifier,
            params = params,
            onPrimaryClick = onPrimaryClick,
            onCloseClick = onCloseClick
        )
    }
}


/**
 * Badge of 96x22 dp where the image spans the whole box from the start edge. The count is
 * formatted into R.string.q7_ and aligned to the end edge with 10 dp of end padding, so for count
 * 3 the string built with "3" sits over the right part of the image.
 */
@Composable
fun RewardImageWithText(
    modifier: Modifier = Modifier,
    count: Int
) {
    Box(modifier
        .size(
            width = 96.dp,
            height = 22.dp
        ),
        contentAlignment = Alignment.Center) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(
                    width = 96.dp,
                    height = 22.dp
                ),
            painter = painterResource(id = R.mipmap.smb),
            contentDescription = StringDecoder.decode("lcaglnrabkuebo d")
        )

        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp),
            text = getFormattedString(R.string.q7_, count.toString()),
            color = LongFormatter.textColor,
            fontSize = contentColorAt(11)
        )
    }
}

/**
 * Fixed 210x50 dp button. clickableNoRipple is on the outer Box, so a tap anywhere in that area
 * calls onClick, with no ripple shown.
 */
@Composable
fun ConfirmButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(width = 210.dp, height = 50.dp)
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painterResource(R.mipmap.sm6),
           contentDescription = StringDecoder.decode("Confirm"),
            modifier = Modifier.fillMaxSize()
        )
        // Label comes from R.string.qdu and is centred over the full-size image by the Box's
        // contentAlignment.
        Text(
            text = getString2(R.string.qdu),
            color = LongFormatter.textColor,
            fontSize = contentColorAt(16),
            style = AppTypography.current().labelStyle
        )
    }
}
