package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit

/**
 * [value] sp with the user's font scale divided out ([scaledSp]): the text size of the compose
 * dialogs (same reading as app.dimens.contentColorAt).
 */
@Composable
fun contentColorAt(value: Int): TextUnit = scaledSp(value)
