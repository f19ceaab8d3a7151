/*
 * Runs periodically over the shared LiveTicketPanel.ticketEntities and updates each ticket's
 * elapsed wSec against LiveTicketPanel.currentLiveId. Once a ticket reaches fSec, it posts a
 * sticky ValueBox(4192, ticket). The touched tickets are then written to the notify DAO. Ticket
 * fields are mutated in place, so other holders of the list see the new values. After more than
 * three consecutive runs with nothing to save, the task cancels and clears
 * LiveTicketPanel.refreshTimer.
 */
package app.live.room2

import kotlinx.coroutines.withTimeout
import StringDecoder.launchTask
import app.core4.Logger as LogModule
import app.event2.EventPoster as EventDispatcher
import app.live.ctrl.ValueBox
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.TicketEntity
import java.util.TimerTask

internal class TicketCheckTask : TimerTask() {
    /**
     * Counts consecutive empty runs. It is reset to 0 only inside the launched task, after tickets
     * are saved.
     */
    var retryCount = 0

    override fun run() {
        val allTicketEntities = ArrayList<TicketEntity>()
        for (ticketEntity in LiveTicketPanel.ticketEntities) {
            if (ticketEntity.isInvalid) {
                LogModule.d(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.StringDecoder.decode("invalid"))
            } else {
                // A ticket with sFlag whose liveId is no longer the current room is closed out:
                // sFlag is cleared, its final wSec is recorded, and it is saved.
                val shouldSave = if (ticketEntity.sFlag && ticketEntity.liveId != LiveTicketPanel.currentLiveId) {
                    ticketEntity.sFlag = false
                    ticketEntity.wSec = (System.currentTimeMillis() - ticketEntity.lastStartTs).toInt()
                    true
                } else {
                    // Active means flagged or in the current room, and neither handled nor
                    // destroyed.
                    val isActive = (ticketEntity.sFlag || ticketEntity.liveId == LiveTicketPanel.currentLiveId) &&
                        !ticketEntity.handle && !ticketEntity.destroy
                    if (isActive) {
                        ticketEntity.wSec = (System.currentTimeMillis() - ticketEntity.lastStartTs).toInt()
                    }
                    // Example: lastStartTs 9000 ms ago and fSec 8000 give wSec 9000, so the ticket
                    // is marked handle. Because handle makes it inactive afterwards, the event
                    // fires only once.
                    if (isActive && ticketEntity.wSec >= ticketEntity.fSec) {
                        ticketEntity.handle = true

                        EventDispatcher.postSticky(ValueBox(4192, ticketEntity))

                        LogModule.log(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"),                            StringDecoder.StringDecoder.decode("rsu no :ctue") + ticketEntity.wSec + StringDecoder.StringDecoder.decode(",lvdIi:e") + ticketEntity.liveId
                        )
                    }
                    isActive
                }
                if (shouldSave) {
                    allTicketEntities.add(ticketEntity)
                }
            }
        }

        LogModule.d(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.StringDecoder.decode("drgim :toil tse") + allTicketEntities.size + StringDecoder.StringDecoder.decode(",ga:t") + retryCount)

        // 连续多次没有需要保存的票据时停止定时器
        if (allTicketEntities.isEmpty() && retryCount < 3) {
            retryCount++
        } else if (allTicketEntities.isEmpty()) {
            LiveTicketPanel.refreshTimer?.cancel()
            LiveTicketPanel.refreshTimer = null
            LogModule.log(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.StringDecoder.decode("dry gsm oroiedtte"))
            return
        }

        launchTask {
            withTimeout(2000L) {
                runCatching {
                    if (allTicketEntities.isNotEmpty()) {
                        retryCount = 0
                        LogModule.log(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"),                              StringDecoder.StringDecoder.decode("ionLrlot  aesct ") + allTicketEntities.joinToString { ticket ->
                                StringDecoder.StringDecoder.decode("liveId:") + ticket.liveId + StringDecoder.StringDecoder.decode(",Scw:e") + ticket.wSec
                            }
                        )

                        val ticketDao = DatingDataBase.getInstance().getNotifyDao()
                        // A null DAO throws here, and runCatching passes that to the logging
                        // onFailure.
                        ticketDao!!.insertTickets(allTicketEntities)
                    }
                }.onFailure { e ->
                    LogModule.e(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.StringDecoder.decode("sa lvroeroale  rc") + e.message)
                }
            }.onFailure {
                LogModule.e(StringDecoder.StringDecoder.decode("xUelocootrrrsteekRhnol-iTsCm"), StringDecoder.StringDecoder.decode("sauct eetollmvai o"))
            }
        }
    }
}
