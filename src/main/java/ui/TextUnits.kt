package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/** A text size of [size] dp, so the text keeps its size whatever the user's font scale. */
@Composable
fun textUnitOf(size: Dp): TextUnit = with(LocalDensity.current) { size.toSp() }
