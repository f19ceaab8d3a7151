/*
 * Ticket settings read from JSON via Gson and sent between Android components as a Parcelable,
 * with flags derived from the raw fields.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketInfo (
    @SerializedName("free_sec")
    val freeSec: Int = 0,
    @SerializedName("ticket_switch")
    val ticketSwitch: Int = 0,
    @SerializedName("has_pay")
    val hasPay: Boolean = false,
    @SerializedName("ticket_coins")
    val ticketCoins: Int = 0,
    @SerializedName("ticket_id")
    val ticketId: Int,
    @SerializedName("ticket_beans")
    val ticketBeans: Int,
    @SerializedName("ticket_type")
    val ticketType: String
): Parcelable {
    /**
     * Payment is needed only when the switch is 1 and hasPay is false; switch 1 with hasPay true
     * gives false.
     */
    val isPaid: Boolean
    get() {
        return ticketSwitch == 1 && !hasPay
    }

    val isAuto: Boolean
    get() {
        return ticketType == "auto"
    }
}
