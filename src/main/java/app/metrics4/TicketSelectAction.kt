/*
 * Handles a ticket tap. If the checked state is false it shows a toast string, and otherwise it
 * stores this ticket as the selected one.
 */
package app.metrics4

import androidx.compose.runtime.MutableState
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.TicketInfo
import app.core4.AppResources
import app.core4.ToastHelper
import kotlin.jvm.functions.Function0

/**
 * 优惠券选中动作 — 未勾选时提示，否则更新选中的优惠券
 */
class TicketSelectAction(
    val ticket: TicketInfo,
    val checked: MutableState<Boolean>,
    val selectedTicket: MutableState<TicketInfo?>
) : Function0<Unit> {
    override fun invoke() {
        // While unchecked, selectedTicket keeps its previous value, including null.
        if (!checked.value) {
            ToastHelper.show(AppResources.getString(R.string.jhm))
        } else {
            selectedTicket.value = ticket
        }
    }
}
