/*
 * Asks the media service for the room's ticket status. When the call succeeds but shows the ticket
 * unpaid, it builds an automatic ticket entity on the main thread, stores it on the panel's room
 * view model, posts it as a sticky ValueBox event and sends a report request. The network call
 * runs in the caller's coroutine context, and only the view-model and event work switches to
 * Dispatchers.Main. The call is tried up to four times, but only a thrown exception leads to
 * another attempt, and any call that completes ends the method.
 */
package app.live.room2

import StringDecoder.StringDecoder.decode
import app.core3.Success
import app.core4.Logger
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.live.rpc.MediaServiceHolder
import app.live2.EnterTicketScene as TicketScene
import app.live2.TicketStatus
import app.message2.RequestSender
import app.proto2.TicketRoomParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 自动获取拉取元票据的异步工作类。
 */
internal class AutoTicketFetcher(
    private val presenter: LiveTicketPanel,
    private val roomParams: TicketRoomParams
) {
    suspend fun fetchAndClaim() {
        val walletService = presenter.service
        // When the panel's service reports it is unavailable, the method returns before any
        // network attempt is made.
        if (!walletService.isAvailable()) {
            Logger.info(TAG, decode("neskt  tacit tobte"))
            return
        }
        repeat(4) { attempt ->
            try {
                val ticketStatus = MediaServiceHolder.service.enterLiveWithTicket(
                    roomParams.roomId(),
                    TicketScene.GET_ENTER_TICKET_INFO_SCENE_AUTO_TICKET
                )
                // A non-Success result is ignored but still reaches the return below, so it is not
                // retried.
                if (ticketStatus is Success<TicketStatus>) {
                    withContext(Dispatchers.Main) {
                        val ticket = ticketStatus.data
                        if (ticket == null) return@withContext

                        val hasTicket = ticket.has_pay

                        if (!hasTicket) {
                            // Work continues only when the view model's roomName and its loaded
                            // roomInfo liveId both match the requested room id; a null, empty or
                            // different liveId is logged as an error instead.
                            if (presenter.roomViewModel.roomName == roomParams.roomId()) {
                                val currentRoomID = LiveTicketPanel.currentLiveId
                                val fetchedRoomID = presenter.roomViewModel.roomInfo.value?.liveId
                                if (!fetchedRoomID.isNullOrEmpty() && roomParams.roomId() == fetchedRoomID) {
                                    Logger.info(TAG, decode("toetievm: dkc ldIeil") + fetchedRoomID)
                                    // Reuses a cached entity with the same liveId if one exists,
                                    // otherwise prepareTicket receives null.
                                    val entity = LiveTicketPanel.ticketEntities.find {
                                        it.liveId == fetchedRoomID
                                    }
                                    val ticketVip = roomParams.ticketVip().toInt()
                                    val roomEntity = presenter.prepareTicket(fetchedRoomID, ticketVip, entity)
                                    // The entity is flagged automatic and given its coin amount
                                    // before it is stored and posted, so sticky-event subscribers
                                    // see the final values.
                                    roomEntity.isAuto = true
                                    roomEntity.ticketCoin = roomParams.ticketCoin()
                                    presenter.roomViewModel.ticket = roomEntity
                                    EventBus.postSticky(ValueBox(
                                        4194,
                                        roomEntity)
                                    )

                                    RequestSender.sendQuintupleEight(
                                        decode("th_tswkcoei"),
                                        fetchedRoomID,
                                        presenter.provideRoleLabel(),
                                        presenter.roomViewModel.titleText.value ?: decode(""),
                                        decode("auot")
                                    )
                                } else {
                                    Logger.e(TAG, decode("nreyifve: rit rdIool") + fetchedRoomID + ',' + roomParams.roomId())
                                }
                            }
                        }
                    }
                }
                return
            } catch (ex: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of counting as a failed
                // attempt and being retried.
                if (ex is CancellationException) throw ex
                Logger.info(TAG, decode("cre rrceokh"))
            }
        }
    }

    private companion object {
        private val TAG = decode("xUelocootrrrsteekRhnol-iTsCm")
    }
}
