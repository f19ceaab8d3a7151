/*
 * Holds the Compose body of a dialog: one line of prompt text from resources, in the primary text
 * color at 16sp with a 19sp line height. The preview variant renders DialogContent with an empty
 * action.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import colors.AppColors
import com.prirerex.lite.vibe.app.R
import themes.AppTheme
import units.textSp

internal object DialogComposables {
    val content: @Composable () -> Unit = { ContentComposable() }

    @Composable
    fun ContentComposable() {
        val promptText = stringResource(R.string.q1y)
        val primaryColor = AppColors.textPrimary
        val secondaryColor = AppTheme.typography.body
        // The explicit color and sizes override the matching fields of the body style passed as
        // style.
        Text(
            text = promptText,
            color = primaryColor,
            fontSize = textSp(16),
            lineHeight = textSp(19),
            style = secondaryColor
        )
    }

    @Composable
    fun PreviewComposable() {
        DialogContent(NoOpAction5)
    }
}
