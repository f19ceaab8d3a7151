package com.prirerex.lite.vibe.app.internal.dialog

import kotlinx.coroutines.launch

/**
 * onConfirm for CrushBonusDialogContent: starts [CrushBonusLoader] in the dialog's scope, if there is one.
 */
internal class LifecycleLaunchRef(private val self: CrushBonusDialog) : Function0<Unit> {
    public override fun invoke() {
        // If p1 returns null, the tap does nothing.
        val scope = androidx.compose.foundation.lazy.layout.bmq.p1(self) ?: return
        // Each call launches a separate CrushBonusLoader, so repeated taps start overlapping
        // loads.
        scope.launch(block = CrushBonusLoader(self, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}
