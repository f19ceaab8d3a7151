/*
 * Selects the constructor's ticket when its flag is set, and otherwise shows a toast without
 * changing the selection.
 */
package app.metrics4

import androidx.compose.runtime.MutableState
import com.prirerex.lite.vibe.app.R
import app.core4.ToastHelper
import kotlin.jvm.functions.Function1

// ── 确认选择 ──
class ConfirmSelectionHandler(
    val selectedTicket: MutableState<CountFlagPair?>,
    val ticket: CountFlagPair
) : Function1<CountFlagPair, Unit> {
    override fun invoke(ignored: CountFlagPair) {
        // The argument passed to invoke is ignored, and only the ticket captured at construction
        // is checked.
        if (ticket.flag) {
            selectedTicket.value = ticket
        } else {
            ToastHelper.show(R.string.jnf)
        }
    }
}
