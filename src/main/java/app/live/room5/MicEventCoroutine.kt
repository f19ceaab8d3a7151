/*
 * Runs as the coroutine body for one room update. It wraps the update's header item and waits for
 * the app context. It then logs and posts the header, waits again, and branches on the change type
 * of the header's change event. Each branch logs the event under the fragment's log tag. Some
 * branches post further events, a few of them only when the change concerns the current user. A
 * null update, header or change type ends the coroutine without branching.
 */
package app.live.room5

import app.common.HashCombiner
import app.context.AppContext
import app.core4.Logger as LogModule
import app.event.EventSender
import app.live.action.EventMessage
import app.chat.item.HeaderItem
import app.live.update.RoomUpdate
import app.user3.UserManager

import kotlinx.coroutines.CoroutineScope

class MicEventCoroutine(
    private val roomUpdate: RoomUpdate?,
    private val host: LiveRoomChatFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * This is launched in the fragment's lifecycle scope, so the scope's cancellation also stops
     * it at either awaitReady suspension.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val update = roomUpdate ?: return
        val item = HeaderItem(update.headerItem)
        AppContext.awaitReady()
        LogModule.d(host.getLogTag(), StringDecoder.StringDecoder.decode("liegmciNsviMM=") + item.header)
        // The header is posted even when it is null, before any change type is checked.
        EventSender.post(EventMessage(77835, item.header))
        AppContext.awaitReady()

        val event = item.header
        val changeType = event?.changeEvent?.changeType
        if (event != null && changeType != null) {
            val logTag = host.getLogTag()
            // The change type is compared with decoded constants; a value matching none of them
            // does nothing.
            when (changeType) {
                StringDecoder.StringDecoder.decode("taek") -> {
                    LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMOeCTvIeTi_I=ACANE eK_c") + event)
                    // This is posted only when HashCombiner.isSelf accepts the change event's user
                    // id.
                    if (HashCombiner.isSelf(UserManager, event.changeEvent?.changeUid)) {
                        EventSender.post(EventMessage(77825, event))
                    }
                    val micList = event.micList
                    if (micList != null) {
                        // Takes the first mic entry whose uid equals the current uid. The posted
                        // flag is true for any sound status other than "on", including null.
                        val mine = micList.firstOrNull { UserManager.currentUid() == it.uid }
                        if (mine != null) {
                            EventSender.post(EventMessage(77828, mine.soundStatus != "on"))
                        }
                    }
                }
                StringDecoder.StringDecoder.decode("bna") -> {
                    LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMOIeICIBeTeCc_ MAA_N_viNC=") + event)
                    EventSender.post(EventMessage(77831, event))
                    if (HashCombiner.isSelf(UserManager, event.changeEvent?.changeUid)) {
                        // This posts true on code 77828, while the recover branch posts false on
                        // the same code for the same condition.
                        EventSender.post(EventMessage(77828, true))
                        EventSender.post(EventMessage(77833, null))
                    }
                }
                StringDecoder.StringDecoder.decode("ulcnko") -> LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMOoC_eAC_NiTrO=_ NcNCCCIK_I Mv eTIO_KOALCIULe") + event)
                StringDecoder.StringDecoder.decode("recover") -> {
                    LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMOEc_ECIR=AVv_eNiOCIRITCM e_Ce") + event)
                    EventSender.post(EventMessage(77831, event))
                    if (HashCombiner.isSelf(UserManager, event.changeEvent?.changeUid)) {
                        EventSender.post(EventMessage(77828, false))
                    }
                }
                StringDecoder.StringDecoder.decode("on") -> LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMON_MeCM OFIIIIiIr_v_AFCMOTCeO_CC_cCAeNI=_o  TN") + event)
                StringDecoder.StringDecoder.decode("off") -> LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMON_MeCM OFIIIIiIr_v_AFCMOTCeO_CC_cCAeNI=_o  TN") + event)
                StringDecoder.StringDecoder.decode("lvaee") -> LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMO=I_eCE_VAcN iAEeeITvLC") + event)
                StringDecoder.StringDecoder.decode("kikc") -> {
                    LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMOeCKvIeTi_I=ICANK eC_c") + event)
                    EventSender.post(EventMessage(77830, event))
                }
                StringDecoder.StringDecoder.decode("lokc") -> LogModule.d(logTag, StringDecoder.StringDecoder.decode("rMOoC_eAC_NiTrO=_ NcNCCCIK_I Mv eTIO_KOALCIULe") + event)
            }
        }
    }
}
