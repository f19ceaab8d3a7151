package app.dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import units.scaledSp

/**
 * This many sp with the user's font scale divided out (units.scaledSp), the size the compose
 * screens give their text: TextLambda's 16/19 sp label matches GradientButton's
 * scaledSp(16f)/scaledSp(19f).
 */
@Composable
fun Int.contentColorAt(): TextUnit = scaledSp(this)
