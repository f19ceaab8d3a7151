package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Content of [CrushBonusDialog]: shows CrushBonusDialogContent for the given params.
 */
public fun BonusDialogScreenLambda(
    self: CrushBonusDialog,
    params: CrushBonusDialog.Params,
): @Composable () -> Unit = {
    val onDismiss = remember(self) { DismissCrushDialogRef(self) }
    val onConfirm = remember(self) { LifecycleLaunchRef(self) }
    CrushBonusDialogContent(
        params = params,
        onCloseClick = onDismiss,
        onPrimaryClick = onConfirm,
    )
}
