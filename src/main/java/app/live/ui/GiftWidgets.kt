package app.live.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The gift dialog's pieces under the names its lambdas call them by (ActionPairLambda,
 * GiftInfoLambda, LabelledContentLambda), built on the dialog's widgets in ComposeWidgets.
 */

/** The two action buttons side by side (the modifier comes first here). */
@Composable
internal fun ZentaRiaRow(modifier: Modifier, onFirst: () -> Unit, onSecond: () -> Unit) {
    ColorPairRow(onFirst, onSecond, modifier)
}

/** A gift's card: its coin total, count and icon text above the two action buttons. */
@Composable
internal fun GiftInfoField(onFirst: () -> Unit, onSecond: () -> Unit, info: GiftStat) {
    SlotCard(onClick = onFirst) {
        ItemSummary(info.amount, info.quantity, info.title, info.quantity > 0)
        ColorPairRow(onFirst = onFirst, onSecond = onSecond)
    }
}

/**
 * The value summary with its text colour given as the colour's packed value (how the callers hand
 * it over).
 */
@Composable
internal fun LabeledButton(count: Int, index: Int, text: String, enabled: Boolean, modifier: Modifier, color: Long) {
    ItemSummary(count, index, text, enabled, modifier, Color(color.toULong()))
}

/**
 * The mic gift dialog's card (GiftDialogContentLambda): the gift's card with cancel ([onDismiss]) and send, and a
 * "don't ask again" check whose state goes to [onSend]. [switchOn] is the renewal switch the content already keys
 * the stored answer by.
 */
@Composable
internal fun GiftInfo(onDismiss: () -> Unit, onSend: (Boolean) -> Unit, info: GiftStat, switchOn: Boolean) {
    val remember = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    androidx.compose.foundation.layout.Column {
        GiftInfoField(onDismiss, { onSend(remember.value) }, info)
        androidx.compose.material3.Checkbox(checked = remember.value, onCheckedChange = { remember.value = it })
    }
}
