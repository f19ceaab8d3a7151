package app.live.room2

import app.core4.Logger
import app.proto2.TicketRoomParams
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity

// LiveTicketPanel's two background steps (it launches both on Dispatchers.IO).

/**
 * Stores a ticket the room no longer carries, now marked invalid, so the saved copy says so too (the
 * ticket table TicketCheckTask saves the tracked tickets to). A failed write is logged.
 */
suspend fun handleInvalidTicket(ticket: TicketEntity) {
    try {
        DatingDataBase.getInstance().getNotifyDao()?.insertTicket(ticket)
    } catch (e: Exception) {
        Logger.e("LiveTicketPanel", "invalid ticket not saved: " + e.message)
    }
}

/** A ticket switch turned on for a room: the panel fetches that room's ticket and claims it when unpaid. */
suspend fun onTicketSwitchOn(panel: LiveTicketPanel, config: TicketRoomParams) {
    AutoTicketFetcher(panel, config).fetchAndClaim()
}
