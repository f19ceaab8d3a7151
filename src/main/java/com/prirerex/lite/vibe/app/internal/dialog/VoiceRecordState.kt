package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.media.MediaPlayer
import app.core4.ToastHelper
import com.netease.nimlib.sdk.msg.model.IMMessage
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

    /**
     * Opens voice recording over [activity] once its permissions are granted, with the tip [tipRes]; a recorded
     * message for [sessionId] would go to [onMessage]. The record dialog's own layout is not in the tree (only its
     * listeners are), so only the tip is shown and nothing is recorded.
     */
    @JvmStatic
    fun show(activity: Activity, tipRes: Int, sessionId: String?, onMessage: (IMMessage) -> Unit) {
        ToastHelper.show(tipRes)
    }

    enum class PlaybackState {
        Before,
        Recording,
        Play,
        Playing,
    }
}
