/*
 * Passes the current checked flag and selected ticket to onConfirm.
 */
package app.metrics4

import androidx.compose.runtime.MutableState
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import kotlin.jvm.functions.Function0

/**
 * 优惠券开关确认动作
 */
class TicketToggleAction(
    val onConfirm: (Boolean, TicketInfo?) -> Unit,
    val checked: MutableState<Boolean>,
    val selectedTicket: MutableState<TicketInfo?>
) : Function0<Unit> {
    override fun invoke() {
        // Both values are read when invoke runs, so later changes to either state are included.
        onConfirm(checked.value, selectedTicket.value)
    }
}
