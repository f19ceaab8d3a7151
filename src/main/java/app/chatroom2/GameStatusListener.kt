/*
 * Game status callback for a SocialGameHost. Sound updates are only logged. Every game event is
 * logged, and only the literal "status_game_init" status builds an analytics event. That event
 * carries the time since the session's startTime, the game id, the current room ids and the live
 * source. The listener then asks the session to schedule a refresh.
 */
package app.chatroom2

import app.analytics4.EventBuilder
import app.core4.Logger
import app.dispatch2.ImageCaptureUtils
import app.eventparams.EventParams
import app.gamestatus.ResultCallback
import app.room.share.RoomStateUtils
import com.prirerex.lib.game.model.status.GameSoundModel
import StringDecoder.StringDecoder
import log.api.Analytics

class GameStatusListener(val gameSession: SocialGameHost) : ResultCallback {
    override fun logGameSound(model: GameSoundModel) {
        Logger.d(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("oaormupadataGPnlSaAt:ses yumi") + model)
    }

    override fun onGameEvent(
        s: String,
        map: Map<String?, Any?>?,
    ) {
        Logger.i(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("oagstensaSsetu:nCmatauthG ") + s + StringDecoder.decode(" prsma:a") + map)
        // Any other status string stops after the log line above.
        if ("status_game_init" == s) {
            // Elapsed milliseconds measured against gameSession.startTime. For example, a
            // startTime of 1000 and a current time of 4500 give 3500.
            val currentTimeMillis = System.currentTimeMillis() - gameSession.startTime
            Logger.i(StringDecoder.decode("SmllraoarneicGoelCot"), StringDecoder.decode("sa ngdt_t_rsae=tiutmioinau") + currentTimeMillis)
            // Turned into a String because the event parameters are added as text.
            val durationText: String = "" + currentTimeMillis

            val event = EventBuilder(StringDecoder.decode("sa_lgeicmao"))
            EventParams.putParams(
                event,
                ImageCaptureUtils.putAndGetLocalized("leoditam_", event, StringDecoder.decode("tyep"), "game_id"),
                gameSession.gameId,
                "duaoirnt",
                durationText
            )
            event.putParam(StringDecoder.decode("room_id"), RoomStateUtils.getCurrentRoomId())
            event.putParam(StringDecoder.decode("live_id"), RoomStateUtils.getCurrentRoomName())
            event.putParam(StringDecoder.decode("meoeytdp_"), RoomInfo2.currentLiveId())
            event.putParam(StringDecoder.decode("epyet_yntr"), RoomInfo2.defaultSource.toString())
            Analytics.dispatchEvent(event, false, 3)

            // Called only after the init event has been dispatched, and only for the init status.
            gameSession.scheduleRefresh()
        }
    }
}
