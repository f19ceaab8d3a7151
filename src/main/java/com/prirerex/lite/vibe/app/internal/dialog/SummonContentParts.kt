package com.prirerex.lite.vibe.app.internal.dialog

import androidx.compose.runtime.Composable

/** The summon card with its call action: onDismiss closes it, onCall gets the chosen action. */
@Composable
fun summonWithCall(params: SummonDialog.Params?, onDismiss: () -> Unit, onCall: (String) -> Unit) {
    SummonDialogContent(params = params, onFirstClick = onDismiss, onSecondClick = onCall)
}

/** The plain summon card: onDismiss closes it, onCall runs its single action. */
@Composable
fun summonCancelOnly(onDismiss: () -> Unit, onCall: () -> Unit) {
    SummonDialog(onFirstClick = onDismiss, onSecondClick = onCall)
}
