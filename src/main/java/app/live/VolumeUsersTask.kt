package app.live

import app.live.room2.LiveRoomRtcPresenter
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Runs when the room's mic seats were reloaded because [speakers] were heard while on no seat (and
 * not the anchor): a speaker who now holds a taken seat is heard, one who still holds none has their
 * remote audio muted.
 */
class VolumeUsersTask(
    private val speakers: List<IRtcEngineEventHandler.AudioVolumeInfo>,
) : (List<LiveMicUserInfo>?) -> Unit {

    override fun invoke(micList: List<LiveMicUserInfo>?) {
        for (speaker in speakers) {
            val onMic = micList?.any { it.isTaken && it.uid == speaker.uid.toString() } == true
            LiveRoomRtcPresenter.muteRemoteAudio(speaker.uid, !onMic)
        }
    }
}
