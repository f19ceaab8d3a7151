/*
 * Handles a rank item click by asking the AccountService from ServiceLocator to show its dialog
 * for the given id, using the holder's host.
 */
package app.live.gift2

import account.AccountService
import app.service.ServiceLocator

class OpenRouteLambda(
    private val holder: LiveRoomCardHolder,
) :
    ((String) -> Unit) {
    override fun invoke(roomId: String) {
        (ServiceLocator.get(AccountService::class.java)).showDialogWithDefaults(
            holder.host,
            roomId
        )
    }
}
