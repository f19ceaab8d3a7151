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

/**
 * Suspend block that LiveEventDispatcher launches for code 5 in the fragment's lifecycle scope.
 */
class MicEventCoroutine(
    private val roomUpdate: RoomUpdate?,
    private val host: LiveRoomChatFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null update ends the block before anything is posted.
        val update = roomUpdate ?: return
        val item = HeaderItem(update.headerItem)
        // AppContext is awaited before the header event is posted, and again before the
        // change-type handling.
        AppContext.awaitReady()
        LogModule.d(host.logTag, KoV.aoG.WF("liegmciNsviMM=") + item.header)
        EventSender.post(EventMessage(77835, item.header))
        AppContext.awaitReady()

        val event = item.header
        val changeType = event?.changeEvent?.changeType
        // Both the header and its changeType are required. Change types matching no branch are
        // ignored.
        if (event != null && changeType != null) {
            val logTag = host.logTag
            when (changeType) {
                KoV.aoG.WF("taek") -> {
                    LogModule.d(logTag, KoV.aoG.WF("rMOeCTvIeTi_I=ACANE eK_c") + event)
                    // Only changes to the current user's own uid post 77825.
                    if (HashCombiner.isSelf(UserManager, event.changeEvent?.changeUid)) {
                        EventSender.post(EventMessage(77825, event))
                    }
                    val micList = event.micList
                    if (micList != null) {
                        val mine = micList.firstOrNull { UserManager.currentUid() == it.uid }
                        if (mine != null) {
                            // Posts true when the user's own soundStatus is anything other than
                            // "on", including null.
                            EventSender.post(EventMessage(77828, mine.soundStatus != "on"))
                        }
                    }
                }
                KoV.aoG.WF("bna") -> {
                    LogModule.d(logTag, KoV.aoG.WF("rMOIeICIBeTeCc_ MAA_N_viNC=") + event)
                    // 77831 is posted for every change of this type, not only the user's own.
                    EventSender.post(EventMessage(77831, event))
                    if (HashCombiner.isSelf(UserManager, event.changeEvent?.changeUid)) {
                        // For the user's own change, 77828 (true) is posted before 77833.
                        EventSender.post(EventMessage(77828, true))
                        EventSender.post(EventMessage(77833, null))
                    }
                }
                KoV.aoG.WF("ulcnko") -> LogModule.d(logTag, KoV.aoG.WF("rMOoC_eAC_NiTrO=_ NcNCCCIK_I Mv eTIO_KOALCIULe") + event)
                KoV.aoG.WF("recover") -> {
                    LogModule.d(logTag, KoV.aoG.WF("rMOEc_ECIR=AVv_eNiOCIRITCM e_Ce") + event)
                    EventSender.post(EventMessage(77831, event))
                    if (HashCombiner.isSelf(UserManager, event.changeEvent?.changeUid)) {
                        // Same code as above with false, for the user's own change.
                        EventSender.post(EventMessage(77828, false))
                    }
                }
                KoV.aoG.WF("on") -> LogModule.d(logTag, KoV.aoG.WF("rMON_MeCM OFIIIIiIr_v_AFCMOTCeO_CC_cCAeNI=_o  TN") + event)
                KoV.aoG.WF("off") -> LogModule.d(logTag, KoV.aoG.WF("rMON_MeCM OFIIIIiIr_v_AFCMOTCeO_CC_cCAeNI=_o  TN") + event)
                KoV.aoG.WF("lvaee") -> LogModule.d(logTag, KoV.aoG.WF("rMO=I_eCE_VAcN iAEeeITvLC") + event)
                KoV.aoG.WF("kikc") -> {
                    LogModule.d(logTag, KoV.aoG.WF("rMOeCKvIeTi_I=ICANK eC_c") + event)
                    EventSender.post(EventMessage(77830, event))
                }
                KoV.aoG.WF("lokc") -> LogModule.d(logTag, KoV.aoG.WF("rMOoC_eAC_NiTrO=_ NcNCCCIK_I Mv eTIO_KOALCIULe") + event)
            }
        }
    }
}
