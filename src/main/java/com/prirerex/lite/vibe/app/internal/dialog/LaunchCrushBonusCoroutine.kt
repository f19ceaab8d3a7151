/*
 * Starts a CrushBonusLoader coroutine for the given dialog; when bmq.p1 yields null for it,
 * nothing is launched.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.lazy.layout.bmq
import kotlinx.coroutines.launch

class LaunchCrushBonusCoroutine(private val receiver: CrushBonusDialog) : () -> Unit {
    override fun invoke() {
        bmq.p1(receiver)?.launch(block = CrushBonusLoader(receiver, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
