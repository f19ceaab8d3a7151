/*
 * Chooses the summon dialog body from params.isBack. When it is true, the code logs a show event
 * through sendPairThirtyThree and renders summonWithCall. Otherwise it logs through
 * sendPairThirtySeven and renders summonCancelOnly. Each branch wires its own dismiss and call
 * handlers.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import app.message2.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import StringDecoder.StringDecoder

@Composable
fun SummonContent(dialog: SummonDialog, context: Context) {
    // A null params, or an isBack that is null or false, falls through to the else branch.
    if (dialog.params?.isBack == true) {
        AnalyticsTracker.sendPairThirtyThree(
            dataType = StringDecoder.decode("shwo"),
            data = dialog.params?.uid ?: StringDecoder.decode("")
        )
        // remember, keyed on the dialog (and on the context for onCall), keeps the same handler
        // instance across recompositions until a key changes.
        summonWithCall(
            params = dialog.params,
            onDismiss = remember(dialog) { SummonDismissAction(dialog) },
            onCall = remember(dialog, context) { SummonCallAction(dialog, context) },
        )
    } else {
        AnalyticsTracker.sendPairThirtySeven(
            dataType = StringDecoder.decode("shwo"),
            data = dialog.params?.uid ?: StringDecoder.decode("")
        )
        summonCancelOnly(
            onDismiss = remember(dialog) { SummonCancelAction(dialog) },
            onCall = remember(dialog) { SummonCallbackRef(dialog) }
        )
    }
}
