/*
 * Stores flags, a modifier and two click callbacks so that invoking the object with a Composer
 * passes them all to SummonComposables.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DialogContentWrapper(
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier,
    val onFirstClick: () -> Unit,
    val onSecondClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the stored changedFlags is set before updateChangedFlags; the changed argument
        // given at call time is not used.
        SummonComposables(util.AppUtils.updateChangedFlags(changedFlags or 1), defaultFlags, composer, modifier, onFirstClick, onSecondClick)
    }
}
