/*
 * Turns a live-end result into the settlement screen and an analytics event. invoke marks the
 * controller's isLiveEnded, then builds a LiveCallEndInfo from the current user, the result's
 * gift, viewer and duration fields, and the current live id. It adds a SettleFragment carrying
 * that info unless a fragment is already showing. The analytics event is dispatched every time,
 * after the fragment step.
 */
package app.live.room3

import android.os.Bundle
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties
import com.prirerex.lite.vibe.app.lib_commons.model.live.FinishFrom
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveCallEndInfo
import app.core4.ErrorLogger
import app.country2.SpecieSettleScene as SettleSceneTypes
import app.listing.SettleFragment
import app.liveroom.model.StreamStatsInfo as LiveResult
import app.live.listeners.SessionTracker as LiveReporter
import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import log.api.Analytics.EventDispatcher
import app.user3.UserManager
import app.ui12.ActivityHelper
import app.ui12.FragmentUtil
import com.prirerex.lite.vibe.app.R

/**
 * 收到直播结束结果后，展示结算页并上报
 */
class LiveCallEndHandler(private val anchor: AnchorLiveController) : (LiveResult) -> Unit {
    override fun invoke(result: LiveResult) {
        // Set first, so a later showEndLiveDialog outside enhanced mode leaves directly instead of
        // asking again.
        anchor.isLiveEnded = true
        ErrorLogger.log(AnchorLiveController.TAG, StringDecoder.decode("sEiwoLe dvhn") + anchor.endReason)
        val info = LiveCallEndInfo()
        info.setUid(UserManager.getUid())
        val user: UserProperties? = UserManager.getCurrentUser()
        val avatar = user?.avatarUrl ?: StringDecoder.decode("")
        info.setAvatar(avatar)
        info.setGiftSpecie(result.giftSpecie.toString())
        info.setViewerCnt(result.viewerCount)
        info.setLiveCallDuration(result.durationSec.toLong())
        val from = FinishFrom.LiveFinish
        info.setFrom(from)
        // Audio-only rooms are flagged as party rooms in the info.
        info.setPartyRoom(anchor.isAudioOnly())
        val currentLive = anchor.roomViewModel7.currentLive.value
        val liveId: String? = currentLive?.liveId
        info.setLiveId(liveId ?: StringDecoder.decode(""))
        if (!ActivityHelper.isFragmentShowing(anchor.host)) {
            // rankCount 0, 1 and 2 map to the comm, game and chat scenes; null or any other value
            // keeps SCENE_NONE. Example: rankCount 2 gives the chat scene.
            var scene = SettleSceneTypes.SPECIE_SETTLE_SCENE_NONE
            val rankCount = anchor.roomViewModel.rankCount.value
            when (rankCount) {
                0 -> scene = SettleSceneTypes.SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE
                1 -> scene = SettleSceneTypes.SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE
                2 -> scene = SettleSceneTypes.SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE
            }
            val settleFragment: SettleFragment = SettleFragment.Factory.newInstance(
                scene,
                info.getLiveId(),
                from,
                anchor.roomViewModel.isLoaded
            )
            // Keeps whatever arguments newInstance already set and adds the info under a fixed
            // key, so the fragment receives both.
            val args = settleFragment.arguments ?: Bundle()
            args.putSerializable(StringDecoder.decode("KE_TAYAD"), info)
            settleFragment.arguments = args
            FragmentUtil.addFragment(
                anchor.host.supportFragmentManager,
                R.id.ol0,
                settleFragment
            )
        }
        // Reported even when no settlement fragment was added.
        val viewerCount: Int = result.viewerCount
        val event = EventBuilder(StringDecoder.decode("pmuhorso_"))
        event.putParam(StringDecoder.decode("tyep"), StringDecoder.decode("cmhtorao_"))
        event.putParam(StringDecoder.decode("sgaet"), StringDecoder.decode("unutec_sor"))
        event.putParam(StringDecoder.decode("unutec_sor"), viewerCount.toString())
        event.putParam(StringDecoder.decode("aiudcron_h"), LiveReporter.ownerId)
        event.putParam(StringDecoder.decode("roIodm"), LiveReporter.roomId)
        event.putParam(StringDecoder.decode("live_id"), LiveReporter.liveId)
        event.putParam(StringDecoder.decode("meoeytdp_"), LiveReporter.stateCode.toString())
        event.putParam(StringDecoder.decode("leieytvp_"), LiveReporter.clientType)
        event.putParam(StringDecoder.decode("reomytop_"), LiveReporter.roomKey)
        EventDispatcher.dispatch(event)
    }

}
