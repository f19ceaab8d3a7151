/*
 * Forwards the chosen ticket to onSelected and then calls onDismiss.
 */
package app.metrics4

import kotlin.jvm.functions.Function1

/**
 * 选中确认后动作：透传结果后调用 onDismiss
 */
class SelectionConfirmAction(
    val onDismiss: () -> Unit,
    val onSelected: (CountFlagPair) -> Unit
) : Function1<CountFlagPair, Unit> {
    override fun invoke(ticket: CountFlagPair) {
        // onSelected runs before onDismiss, so the selection is delivered before dismissal.
        onSelected(ticket)
        onDismiss()
    }
}
