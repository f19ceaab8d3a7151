package com.prirerex.lite.vibe.app.internal.dialog

import android.media.MediaPlayer
import java.io.File

/**
 * What the voice record dialog's listeners share: the player that plays the take back (cleared and
 * released by the recorder's dismiss handler), the recorded file, and whether the record click
 * skips its report ([flag]). PlaybackState numbers the button's states in the order the listeners
 * name them.
 */
object VoiceRecordState {

    /** The object itself under the name the Java callers read it by. */
    @JvmField
    val DEFAULT: VoiceRecordState = this

    @JvmField
    var currentPlayer: MediaPlayer? = null

    /** The player as the click listeners read it (the same one as [currentPlayer]). */
    val player: MediaPlayer?
        get() = currentPlayer

    var file: File? = null

    var flag: Boolean = false

    enum class PlaybackState {
        Before,
        Recording,
        Play,
        Playing,
    }
}
