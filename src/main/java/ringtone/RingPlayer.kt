package ringtone

import app.reporting.RingerReporter
import com.netease.nim.base.common.sound.AVChatSoundPlayer

/** Plays the call ringer of a call (RingerReporter's sound with its report). */
object RingPlayer {
    @JvmStatic
    fun play(callId: String?, type: AVChatSoundPlayer.RingerTypeEnum) = RingerReporter.playRingerSound(callId, type)
}
