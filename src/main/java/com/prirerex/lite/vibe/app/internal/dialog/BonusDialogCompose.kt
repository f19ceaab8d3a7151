package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable

/**
 * The Compose body of [CrushBonusDialog]: the themed bonus content for [params], whose close
 * icon calls [onDismiss] and whose primary button calls [onConfirm] (nothing unless given, as the
 * classic view's confirm).
 */
@Composable
fun BonusDialogCompose(
    params: CrushBonusDialog.Params,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit = {},
) {
    CrushBonusDialogContent(
        params = params,
        onPrimaryClick = onConfirm,
        onCloseClick = onDismiss,
    )
}
