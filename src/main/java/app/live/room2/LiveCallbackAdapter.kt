/*
 * Forwards RTC engine callbacks to LiveRoomPresenter. Success and failure are posted to the
 * presenter's main handler as tasks; stats, volume and mute callbacks are handled on the calling
 * thread. Stats are logged only once per room through the presenter's statsLogged flag, and loud
 * volume reports go out on the app event bus when nothing else is busy or active.
 */
package app.live.room2

import app.calltask.AppConfig
import app.calltask.SessionManager
import app.core4.ActivityTracker
import app.core4.ErrorLogger
import app.event2.EventBus as AppEvents
import app.live.rtc.RtcManager
import app.live.state.FloatPlayerState
import app.log.ResultLogText
import app.text.LogChain as StatsLogText
import app.text.LogChain as StatsLogWriter
import app.model7.TaggedValueB
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import io.agora.rtc2.IRtcEngineEventHandler
import app.live.room2.RoomActionTask as SuccessEvent
import app.live.room2.ErrorStateTask as ChannelError

class LiveCallbackAdapter(val room: LiveRoomPresenter) : ILiveCallback {
    override fun onRtcAudioVideoStats(source: String, firstStat: Int, secondStat: Int, thirdStat: Int, fourthStat: Int) {
        super.onRtcAudioVideoStats(source, firstStat, secondStat, thirdStat, fourthStat)
        // The first and second stats must both be positive; the flag is set only after logging, so
        // zero stats keep waiting for a later report.
        val hasStats = firstStat > 0 && secondStat > 0
        if (!room.statsLogged && hasStats) {
            val builder = StringBuilder()
            StatsLogText.appendPair("oitedanitusA V=SdctoopyeRt", builder, source, ",ti=b", firstStat)
            StatsLogWriter.appendAndLog(",sp=f", builder, secondStat, ErrorLogger, LiveRoomPresenter.logTag)
            room.statsLogged = true
        }
    }

    override fun onSuccess(code: Int, extra: Int, message: String?) {
        // On the float_live page, success is logged as an error and dropped while an activity is
        // current, the float is suspended, or the float player is active.
        if (room.pageKey() == "float_live") {
            if (ActivityTracker.getCurrentActivity() != null || LiveRoomFlags.floatSuspended || FloatPlayerState.isActive) {
                ErrorLogger.e(
                    LiveRoomPresenter.logTag,
                    ResultLogText.build("osd= auongonS:scitneercci", StringBuilder(), code, ",di=u", extra)
                )
                return
            }
        }
        ErrorLogger.i(
            LiveRoomPresenter.logTag,
            ResultLogText.build("os= Steunonccacis", StringBuilder(), code, ",di=u", extra)
        )
        room.mainHandler.post(SuccessEvent(code, extra, room))
    }

    override fun onAudioVolumeIndication(infos: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?, totalVolume: Int) {
        super.onAudioVolumeIndication(infos, totalVolume)
        // Keeps the highest total volume seen so far; this code never lowers it.
        if (totalVolume > RtcManager.sessionState) {
            RtcManager.sessionState = totalVolume
        }
        // A volume above 15, with AppConfig not busy and no session active, posts the raw infos
        // array in a TaggedValueB tagged 77836.
        if (totalVolume > 15) {
            if (!AppConfig.isBusy()) {
                if (!SessionManager.getInstance().isAnyActive) {
                    AppEvents.post(TaggedValueB(77836, infos))
                }
            }
        }
    }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        // The video-mute callback is routed to onRemoteAudioMuted with the same uid and flag.
        room.onRemoteAudioMuted(uid, muted)
        ErrorLogger.i(
            LiveRoomPresenter.logTag,
            StringDecoder.StringDecoder.decode("oturoe u:desUMidiVne") + uid + StringDecoder.StringDecoder.decode(",muted:") + muted
        )
    }

    override fun onFailed(code: Int, message: String?) {
        // A failure after release is dropped rather than posted.
        if (room.released) return
        room.mainHandler.post(ChannelError(code, room, message))
    }
}
