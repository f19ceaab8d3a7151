package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import ui.textUnitOf

/** The summon dialog's text sizes are given in dp: this dp value as sp at the current density. */
@Composable
fun Dp.toSp(): TextUnit = textUnitOf(this)
