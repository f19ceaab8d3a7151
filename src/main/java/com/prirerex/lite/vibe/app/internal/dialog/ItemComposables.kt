/*
 * Provides small Compose pieces for a dialog item: an image drawn from a mipmap resource and a
 * title text, each also exposed as a stored composable lambda. The progress variant shows
 * DialogPanel with an empty finish action.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import colors.AppColors
import com.prirerex.lite.vibe.app.R
import themes.AppTheme

internal object ItemComposables {
    val imageContent: @Composable (String) -> Unit = { ImageComposable(it) }
    val textContent: @Composable () -> Unit = { TextComposable() }

    @Composable
    fun ImageComposable(imageUrl: String) {
        Image(
            painter = painterResource(R.mipmap.syg),
            contentDescription = null,
            modifier = Modifier
        )
    }

    @Composable
    fun TextComposable() {
        val itemTitle = stringResource(R.string.qap)
        val secondaryColor = AppTheme.typography.body
        Text(
            text = itemTitle,
            style = secondaryColor.copy(
                color = AppColors.textPrimary,
                fontSize = 16.sp
            )
        )
    }

    @Composable
    fun ProgressComposable() {
        DialogPanel(onFinished = NoOpAction6)
    }
}
